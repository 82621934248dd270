/*
 * Holds one delivery address. It is Serializable, so it can be written out with standard Java
 * serialization.
 */
package com.galvania.bean;

import java.io.Serializable;

/**
 * Delivery address; deft 1 marks the default one, idcard is needed for cross-border orders.
 */
public class ReceiptPlaceBean implements Serializable {
    private int id;
    private String name;
    private String phone;
    private String provinceCity;
    private String addressDetail;
    private int areaId;
    /**
     * Null when never filled.
     */
    private String idcard;
    /**
     * 0 when never set, so an address counts as the default only when the value is 1.
     */
    private int deft;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getDeft() {
        return deft;
    }
}
