/*
 * Holds the user's profile: a sex code, phone, nickname, avatar and birthday as text.
 */
package com.galvania.bean;

/**
 * sex 0 male, 1 female.
 */
public class PersonInfoBean {
    /**
     * Defaults to 0 when never set, which reads as male.
     */
    private int sex;
    private String phone;
    private String nickname;
    private String avatar;
    private String birthday;

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }
}
