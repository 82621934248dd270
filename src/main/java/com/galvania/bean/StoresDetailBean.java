/*
 * Holds the detail of one store: name, logo, picture list, description, hours, phone, address and
 * map coordinates, all read through getters. latitude and longitude are primitives, so a store
 * sent without them reads as 0.0, 0.0 rather than null.
 */
package com.galvania.bean;

import java.util.List;

public class StoresDetailBean {
    private String storeName;
    private String storeLogo;
    private List<String> storePic;
    private String desc;
    private String businessTime;
    private String phone;
    private String address;
    private double latitude;
    private double longitude;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public List<String> getStorePic() {
        return storePic;
    }

    public String getDesc() {
        return desc;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
