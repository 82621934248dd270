package com.megvii.makeup.sdk.config;

import java.util.List;

/**
 * One makeup product. Its id is the key of its effect config; the custom fields hold what the
 * app stored with the product (the first one holds the app's sku id).
 */
public class Item {

    private String id;

    private String name;

    private String brand;

    private String productColorNo;

    private String productBrand;

    private String customFieldOne;

    private String customFieldTwo;

    private List<Programme> programmes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setProductColorNo(String productColorNo) {
        this.productColorNo = productColorNo;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getCustomFieldOne() {
        return customFieldOne;
    }

    public void setCustomFieldOne(String customFieldOne) {
        this.customFieldOne = customFieldOne;
    }

    public void setCustomFieldTwo(String customFieldTwo) {
        this.customFieldTwo = customFieldTwo;
    }

    public void setProgrammes(List<Programme> programmes) {
        this.programmes = programmes;
    }
}
