/*
 * Holds one service: its int id and title, and uploadWorkFlag, which is text rather than a
 * boolean.
 */
package com.galvania.bean;

public class MakerProjectBean {
    private int serviceId;
    private String serviceTitle;
    private String uploadWorkFlag;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getUploadWorkFlag() {
        return uploadWorkFlag;
    }
}
