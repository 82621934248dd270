/*
 * Carries one recharge option: an int id plus donation and recharge amounts held as strings, set
 * and read without conversion or checks.
 */
package com.galvania.bean;

public class RechargeBean {
    
    /**
     * donationAmount : 0
     * rechargeAmount : 10000
     */
    private String donationAmount;
    private String rechargeAmount;
    /**
     * Int id, so it is 0 when never set, whereas the amount strings are null.
     */
    private int rechargeId;
    
    public String getDonationAmount() {
        return donationAmount;
    }
    
    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }
    
    public String getRechargeAmount() {
        return rechargeAmount;
    }
    
    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
    
    public int getRechargeId() {
        return rechargeId;
    }
    
    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }
}
