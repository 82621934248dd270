/*
 * Holds a profile of real name, level name, phone, introduction and address, all text, read
 * through getters only and null until filled.
 */
package com.galvania.bean;

public class MakerInfoBean {
    private String realName;
    private String levelName;
    private String phone;
    private String introduction;
    private String address;

    public String getRealName() {
        return realName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAddress() {
        return address;
    }
}
