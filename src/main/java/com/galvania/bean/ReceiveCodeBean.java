/*
 * Holds a pick-up ticket: the pick-up code, how many orders it covers and their total, the store's
 * name, address, phone and hours, the picker's name and phone, and the order number.
 */
package com.galvania.bean;

public class ReceiveCodeBean {
    private String pickUpCode;
    /**
     * An int count; 0 when never set.
     */
    private int orderCount;
    /**
     * Money is kept as text.
     */
    private String totalAmount;
    private String storeName;
    private String storeAddr;
    private String storePhone;
    private String businessTime;
    private String pickUpUser;
    private String pickUpPhone;
    private String orderNum;

    public String getPickUpCode() {
        return pickUpCode;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getPickUpUser() {
        return pickUpUser;
    }

    public String getPickUpPhone() {
        return pickUpPhone;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
