package com.galvania.bean;

/**
 * A service category; checked marks the one picked in its column, set on the client.
 */
public class ServiceProjectBean {
    private int id;
    private String title;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
