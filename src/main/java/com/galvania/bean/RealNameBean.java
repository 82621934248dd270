/*
 * Holds a real-name record of name, idCard, avatar and authDate, all text and null until filled.
 */
package com.galvania.bean;

public class RealNameBean {
    private String name;
    private String idCard;
    private String avatar;
    private String authDate;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthDate() {
        return authDate;
    }
}
