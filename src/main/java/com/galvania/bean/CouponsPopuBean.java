package com.galvania.bean;

/**
 * Data holder for one coupon row: amount, threshold price, name, receive status, id and effective
 * date. Amount and threshold are boxed Double values, so they are null until set.
 */
public class CouponsPopuBean {
    /**
     * Boxed, so it is null when unset; unboxing it into a double at that point throws
     * NullPointerException. The same applies to targetPrice.
     */
    private Double couponAmount;
    private Double targetPrice;
    private String name;
    /**
     * Plain int status, 0 when unset, with no range check.
     */
    private int receiveStatus;

    public Double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Double getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(Double targetPrice) {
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

    /**
     * Declared after its accessors; it is still an ordinary field, 0 until set.
     */
    private int couponId;


    /**
     * 优惠券的可用日期
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Kept as a raw string with no date parsing.
     */
    private String effectiveDate;

}
