package com.galvania.bean;

/**
 * One invite poster: urlList is the poster image, qrCode the text of its QR code.
 */
public class InviteBean {
    private String urlList;
    private String qrCode;

    public String getUrlList() {
        return urlList;
    }

    public String getQrCode() {
        return qrCode;
    }
}
