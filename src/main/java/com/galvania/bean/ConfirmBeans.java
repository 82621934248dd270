package com.galvania.bean;

/**
 * Holder for an activity amount, stored both as an int and as a separate display string; the
 * setters do not keep the two in step, so each must be set on its own.
 */
public class ConfirmBeans {
    private int    activityAmount;
    private String activityAmountRmbStr;

    public int getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(int activityAmount) {
        this.activityAmount = activityAmount;
    }

    public String getActivityAmountRmbStr() {
        return activityAmountRmbStr;
    }

    public void setActivityAmountRmbStr(String activityAmountRmbStr) {
        this.activityAmountRmbStr = activityAmountRmbStr;
    }
}
