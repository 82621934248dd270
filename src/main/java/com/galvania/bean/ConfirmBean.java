package com.galvania.bean;

/**
 * Created order; zeroOrder marks an order with nothing left to pay.
 */
public class ConfirmBean {
    private long orderId;
    private String orderNum;
    private String paidAmount;
    private boolean zeroOrder;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public boolean getZeroOrder() {
        return zeroOrder;
    }
}
