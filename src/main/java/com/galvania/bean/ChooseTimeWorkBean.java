/*
 * Read-only slot row: table id and table number as strings, and an int state.
 */
package com.galvania.bean;

public class ChooseTimeWorkBean {
    private String tableId;
    private String tableNum;
    private int state;

    public String getTableId() {
        return tableId;
    }

    public String getTableNum() {
        return tableNum;
    }

    public int getState() {
        return state;
    }
}
