/*
 * Holds one message row: id, title, time as text, and ifRead as an int flag rather than a boolean.
 */
package com.galvania.bean;

public class MsgDetailBean {
    private int id;
    private String title;
    private String time;
    private int ifRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getIfRead() {
        return ifRead;
    }
}
