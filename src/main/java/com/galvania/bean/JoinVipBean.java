package com.galvania.bean;

/**
 * Payment order; the VIP and the video endpoints name the fields differently.
 */
public class JoinVipBean {
    private String orderNum;
    private String paidAmount;
    private String orderNo;
    private String amount;

    public String getOrderNum() {
        return orderNum;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }
}
