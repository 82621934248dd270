/*
 * One prize record: a winner's name and a time, both kept as text.
 */
package com.galvania.bean;

public class WinningRecordBean {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
