/*
 * Holds one goods entry for an activity as a mutable record, with private fields, matching getters
 * and setters, and no logic, validation or derived values. Prices are kept as text, so any
 * arithmetic or comparison needs the caller to parse them first.
 */
package com.galvania.bean;

/**
 * 活动商品
 */
public class GoodsInfoBean {

    private int id;
    private String skuPrice;
    private String thumbnail;
    /**
     * Reads 0 when never set, and 0 is none of the three codes listed beside it. The setter
     * accepts any int, so code that branches on this value needs a fallback case.
     */
    private int actType;//1限时抢购  2砍价拿  3 拼团购
    /**
     * Plain int with no bounds check; it reads 0 both when nothing is sold and when the value was
     * never set.
     */
    private int soldCount;
    private String marketPrice;
    private String levelPrice;
    private String name;
    private String caption;
    private String actName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getLevelPrice() {
        return levelPrice;
    }

    public void setLevelPrice(String levelPrice) {
        this.levelPrice = levelPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
}
