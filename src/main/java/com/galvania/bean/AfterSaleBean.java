package com.galvania.bean;

/**
 * After-sale row: rang 1 is a whole-order refund, 2 a single item.
 */
public class AfterSaleBean {
    private int rang;
    private String refundNum;
    private int orderId;

    public int getRang() {
        return rang;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public int getOrderId() {
        return orderId;
    }
}
