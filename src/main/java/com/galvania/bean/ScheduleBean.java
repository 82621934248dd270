/*
 * Holds a refund progress row: a status code with its description text, the refund number, a
 * thumbnail and a count.
 */
package com.galvania.bean;

public class ScheduleBean {
    private int status;
    private String statusDesc;
    private String refundNum;
    private String thumbnail;
    private int num;

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getNum() {
        return num;
    }
}
