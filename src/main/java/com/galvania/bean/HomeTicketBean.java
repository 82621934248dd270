/*
 * Mutable record of one coupon offer, with getters and setters only. Amounts are stored as text,
 * and nothing here computes or checks them.
 */
package com.galvania.bean;

/**
 * 首页优惠券
 */
public class HomeTicketBean {


    /**
     * couponAmount : 0.0
     * targetPrice : 1.0
     * name : 20
     * receiveStatus : 1
     * couponId : 319
     */

    private String couponAmount;
    /**
     * The sample above has couponAmount 0.0 and targetPrice 1.0, but the class keeps no relation
     * between the two, so any threshold check must be done by the caller after parsing both.
     */
    private String targetPrice;
    private String name;
    private int receiveStatus;
    private int couponId;
    /**
     * Not listed in the sample block; null until set.
     */
    private String effectiveDate;


    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
