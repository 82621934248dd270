/*
 * Read-only holder for a live course page: title, lecturer, introduction, carousel images, click
 * count, live status, prices, enrolment start, sign-up contact, sign-up and favourite flags, and
 * share and QR code urls. Prices and dates are strings shown as received, while the count and
 * status are ints.
 */
package com.galvania.bean;

import java.util.List;

/**
 * Live course detail.
 */
public class ClassroomTeacherBean {
    private String title;
    private String lecturer;
    private String introduction;
    /**
     * Null unless the data supplies it, and getCarousel returns the same list.
     */
    private List<String> carousel;
    private int clicks;
    /**
     * An int whose values this class does not interpret.
     */
    private int liveStatus;
    private String price;
    private String marketPrice;
    private String undetermined;
    private String enrollStartTime;
    private String signUpPhone;
    private String signUpUsername;
    /**
     * Both booleans use bean-style getters, isSignUpStatus and isCollectStatus.
     */
    private boolean signUpStatus;
    private boolean collectStatus;
    private String shareUrl;
    private String qrCodeUrl;

    public String getTitle() {
        return title;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public int getClicks() {
        return clicks;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getUndetermined() {
        return undetermined;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public String getSignUpPhone() {
        return signUpPhone;
    }

    public String getSignUpUsername() {
        return signUpUsername;
    }

    public boolean isSignUpStatus() {
        return signUpStatus;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
