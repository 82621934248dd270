/*
 * Describes one pickup store in a list: identity, picture, contact, hours, distance text, stock
 * shortage and map position, exposed only through getters.
 */
package com.galvania.bean;

/**
 * A store; lackFlag marks one short of some of the goods, lackFlagDesc tells which.
 */
public class StoresSelfExtractionBean {
    private int id;
    private String name;
    private String picUrl;
    private String address;
    private String phone;
    private String businessTime;
    /**
     * distince is a preformatted String, so it is shown as sent and cannot be sorted numerically
     * without parsing.
     */
    private String distince;
    /**
     * lackFlag defaults to false, so a store sent without it counts as fully stocked.
     */
    private boolean lackFlag;
    private String lackFlagDesc;
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getDistince() {
        return distince;
    }

    public boolean isLackFlag() {
        return lackFlag;
    }

    public String getLackFlagDesc() {
        return lackFlagDesc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
