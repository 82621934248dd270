/*
 * Holds the fields a WeChat app payment call needs, all as Strings read through getters.
 */
package com.galvania.bean;

/**
 * WeChat pay request parameters.
 */
public class WxResultBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    /**
     * sign and the other values are handed on as received; nothing in this class builds or checks
     * the signature.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
