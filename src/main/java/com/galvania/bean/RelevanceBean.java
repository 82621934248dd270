/*
 * Holds an account type, its name, and bindStatus, a boolean that is false when never set.
 */
package com.galvania.bean;

/**
 * A linked third-party account.
 */
public class RelevanceBean {
    private String type;
    private String name;
    private boolean bindStatus;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isBindStatus() {
        return bindStatus;
    }
}
