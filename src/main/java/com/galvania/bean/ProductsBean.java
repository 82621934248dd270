/*
 * Holds one product line for display: thumbnail, name, attribute text, price as text, and outStock
 * as an int flag.
 */
package com.galvania.bean;

public class ProductsBean {
    private String thumbnail;
    private String productName;
    private String attr;
    private String price;
    /**
     * 0 when never set.
     */
    private int outStock;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getProductName() {
        return productName;
    }

    public String getAttr() {
        return attr;
    }

    public String getPrice() {
        return price;
    }

    public int getOutStock() {
        return outStock;
    }
}
