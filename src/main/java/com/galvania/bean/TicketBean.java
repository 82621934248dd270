/*
 * Holds one coupon entry: an amount, a target price, a name, two int ids and an effective date,
 * each stored through a setter and returned as given. Amount, target price and date stay strings,
 * so an empty or null value passes through unchanged.
 */
package com.galvania.bean;

public class TicketBean {


    /**
     * couponAmount : 1000
     * targetPrice :
     * name : aaa
     * couponId : 8
     * userCouponsId : 101
     * effectiveDate : null
     */
    private String couponAmount;
    private String targetPrice;
    private String name;
    /**
     * couponId and userCouponsId are separate ints, and both are 0 until set.
     */
    private int couponId;
    private int userCouponsId;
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
    
    public int getCouponId() {
        return couponId;
    }
    
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
    
    public int getUserCouponsId() {
        return userCouponsId;
    }
    
    public void setUserCouponsId(int userCouponsId) {
        this.userCouponsId = userCouponsId;
    }
    
    public String getEffectiveDate() {
        return effectiveDate;
    }
    
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
