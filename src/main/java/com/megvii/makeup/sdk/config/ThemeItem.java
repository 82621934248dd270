/*
 * Bean for one product in a colour theme, filled by ThemeParser from one item_list entry.
 */
package com.megvii.makeup.sdk.config;

public class ThemeItem {

    private String productId;

    private ItemType productType;

    /**
     * Set from optDouble, so an entry without clarity gives NaN.
     */
    private float clarity;

    /**
     * 0 when the entry has no shape.
     */
    private int shape;
    
    /**
     * ThemeParser never sets this, so it stays null for parsed items.
     */
    private String custom;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public float getClarity() {
        return clarity;
    }

    public void setClarity(float clarity) {
        this.clarity = clarity;
    }

    public ItemType getProductType() {
        return productType;
    }

    public void setProductType(ItemType productType) {
        this.productType = productType;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }
}
