/*
 * Read-only holder for an add-on activity: its status, description, type, time window as strings,
 * countdown, and list of rules. Every field is private and has only a getter, so only
 * reflection-based parsing such as Gson can fill it.
 */
package com.galvania.bean;

import java.util.List;

/**
 * Add-on activity: actType 1 full reduction, 2 discount by count, 3 gift; expiresIn is the countdown in seconds.
 */
public class AddOnDetailBean {
    private int status;
    private String desc;
    private int actType;
    private String startTime;
    private String endTime;
    private long expiresIn;
    /**
     * This field has no initializer, so it is null unless the data sets it, and getRules returns
     * the same list.
     */
    private List<RulesBean> rules;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public int getActType() {
        return actType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    /**
     * A single rule: an int target together with its content text.
     */
    public static class RulesBean {
        private int target;
        private String content;

        public int getTarget() {
            return target;
        }

        public String getContent() {
            return content;
        }
    }
}
