/*
 * Holds one area choice: an int id and its name.
 */
package com.galvania.bean;

public class SelectAreaBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
