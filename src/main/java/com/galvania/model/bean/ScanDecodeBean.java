/*
 * Holds one String, checkOrder, null until set, with a plain getter and setter.
 */
package com.galvania.model.bean;

public class ScanDecodeBean {

    private String checkOrder;

    public String getCheckOrder() {
        return checkOrder;
    }

    public void setCheckOrder(String checkOrder) {
        this.checkOrder = checkOrder;
    }
}
