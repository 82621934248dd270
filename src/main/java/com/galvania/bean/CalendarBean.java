package com.galvania.bean;

/**
 * One day of a date picker, day as 2018-11-01.
 */
public class CalendarBean {
    private String day;

    public CalendarBean(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }
}
