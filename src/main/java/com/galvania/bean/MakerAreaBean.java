/*
 * Carries one account's summary figures as a Serializable record with getters and setters and no
 * behaviour: membership fee state, balances, incomes, counts, level, avatar and several status
 * codes. Money values are strings. Int status codes start at 0, and String, Object and list fields
 * start at null until set. Fields are declared in several places between the accessors, which Java
 * allows, so a field's getter and setter may sit above or below it.
 */
package com.galvania.bean;

import java.io.Serializable;
import java.util.List;

public class MakerAreaBean implements Serializable {

    /**
     * membershipFeePayStatus : 1
     * levelName : 铜牌
     * avatar : /files/2ed5cc6ce16a4855958fd115edcd2ee0.png
     * serviceIds : []
     */

    private int membershipFeePayStatus;
    private String levelName;
    private String avatar;
    /**
     * The setter stores the caller's list reference and the getter returns it unchanged, so edits
     * through either side change the same list. The sample shows it empty, but it stays null if
     * never set.
     */
    private List<Integer> serviceIds;

    public int getTrainStatus() {
        return trainStatus;
    }

    public void setTrainStatus(int trainStatus) {
        this.trainStatus = trainStatus;
    }

    /**
     * Defaults to 0, the first of the states listed beside it, so an unset value reads as that
     * first state.
     */
    private int trainStatus;//（网红培训）培训状态（0未报名1待付款2待上课3已完结）

    public String getCertificationUrl() {
        return certificationUrl;
    }

    public void setCertificationUrl(String certificationUrl) {
        this.certificationUrl = certificationUrl;
    }

    private String certificationUrl;//网红认证地址
    /**
     * The default 0 reads as the first of the two listed values.
     */
    private int videoAllowable;//0否 1是 可否视频化妆


    public int getVideoAllowable() {
        return videoAllowable;
    }

    public void setVideoAllowable(int videoAllowable) {
        this.videoAllowable = videoAllowable;
    }



    /**
     * Kept as text like the other money fields; nothing here relates it to balance or checks it
     * against balance.
     */
    private String frozenBalance;//冻结资金


    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }


    /**
     * serviceCount : 0
     * membershipFee : 0.0
     * balance : 0.0
     * membershipFeeExpireDate : null
     * monthIncome : 0.0
     * dailyIncome : 0.0
     * orderCount : 0
     */

    private String realName;
    private int serviceCount;
    private String membershipFee;
    private String balance;
    /**
     * Declared as Object and null in the sample, so a caller must check for null and test the
     * runtime type before reading it as a date or as text.
     */
    private Object membershipFeeExpireDate;
    private String monthIncome;
    private String dailyIncome;
    private int orderCount;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getMembershipFee() {
        return membershipFee;
    }

    public void setMembershipFee(String membershipFee) {
        this.membershipFee = membershipFee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Object getMembershipFeeExpireDate() {
        return membershipFeeExpireDate;
    }

    public void setMembershipFeeExpireDate(Object membershipFeeExpireDate) {
        this.membershipFeeExpireDate = membershipFeeExpireDate;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getDailyIncome() {
        return dailyIncome;
    }

    public void setDailyIncome(String dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getMembershipFeePayStatus() {
        return membershipFeePayStatus;
    }

    public void setMembershipFeePayStatus(int membershipFeePayStatus) {
        this.membershipFeePayStatus = membershipFeePayStatus;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Integer> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(List<Integer> serviceIds) {
        this.serviceIds = serviceIds;
    }
}
