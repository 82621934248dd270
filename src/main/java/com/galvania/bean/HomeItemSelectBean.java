/*
 * Holds one advert or banner. id, type, title and picUrl have setters, while linkUrl and productId
 * have only getters, so they keep null and 0 unless filled reflectively.
 */
package com.galvania.bean;

/**
 * Advert or banner; type picks where a tap leads.
 */
public class HomeItemSelectBean {
    private int id;
    private int type;
    private String title;
    private String picUrl;
    private String linkUrl;
    /**
     * Defaults to 0 when never set, so a 0 here cannot be told apart from an unset value.
     */
    private int productId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getProductId() {
        return productId;
    }
}
