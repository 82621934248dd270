/*
 * Favourite row with product and live ids, selling state, name, thumbnail and price as received.
 * remove is the only field with a setter.
 */
package com.galvania.bean;

/**
 * Favourite row; remove is the edit-mode tick, set on the client.
 */
public class CollectBean {
    private int productId;
    private int liveId;
    /**
     * selling is an int, not a boolean.
     */
    private int selling;
    private boolean remove;
    private String name;
    private String thumbnail;
    private String skuPrice;

    public int getProductId() {
        return productId;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getSelling() {
        return selling;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public boolean isRemove() {
        return remove;
    }

    /**
     * Starts as false and is changed only through this setter.
     */
    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
