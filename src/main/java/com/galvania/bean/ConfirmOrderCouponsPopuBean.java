/*
 * A coupon row for an order: id, name, amount, target and validity text from the data, plus
 * selectCoupon, the choice made on the client.
 */
package com.galvania.bean;

/**
 * Coupon usable on an order; selectCoupon is the choice made on the client.
 */
public class ConfirmOrderCouponsPopuBean {
    private int userCouponId;
    private String name;
    /**
     * Amount and target stay strings shown as received.
     */
    private String couponAmount;
    private String couponTarget;
    private String validDate;
    private boolean selectCoupon;

    public int getUserCouponId() {
        return userCouponId;
    }

    public String getName() {
        return name;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponTarget() {
        return couponTarget;
    }

    public String getValidDate() {
        return validDate;
    }

    public boolean isSelectCoupon() {
        return selectCoupon;
    }

    public void setSelectCoupon(boolean selectCoupon) {
        // This is the only writer of selectCoupon, which stays false until it is called.
        this.selectCoupon = selectCoupon;
    }
}
