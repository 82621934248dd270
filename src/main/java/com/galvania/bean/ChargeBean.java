/*
 * A review entry built in code through its constructor, holding a title, sub title, time,
 * evaluation text and a level.
 */
package com.galvania.bean;

public class ChargeBean {
    private String title;
    private String viceTitle;
    private String time;
    private String evaluate;
    private int level;

    /**
     * The parameter order puts level before evaluate, which differs from the field order, so
     * callers must pass the int fourth.
     */
    public ChargeBean(String title, String viceTitle, String time, int level, String evaluate) {
        this.title = title;
        this.viceTitle = viceTitle;
        this.time = time;
        this.level = level;
        this.evaluate = evaluate;
    }

    public String getTitle() {
        return title;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public String getTime() {
        return time;
    }

    public String getEvaluate() {
        return evaluate;
    }
}
