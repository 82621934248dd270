/*
 * Read-only holder for one product row in an add-on list: id, name, image, description, several
 * price strings, flags and counts. Prices and the good rate stay strings, so they are shown as
 * received, with no formatting or arithmetic in this class. Every field is private and has only a
 * getter.
 */
package com.galvania.bean;

public class AddOnItemBean {
    /**
     * Because it is a boolean, its getter follows bean style and is named isAiFlag.
     */
    private boolean aiFlag;
    private int id;
    private String name;
    private String thumbnail;
    private String desc;
    private String marketPrice;
    private String skuPrice;
    private String bargainPrice;
    /**
     * bargainFlag, activityFlag and tradeType are ints, not booleans, and this class gives no
     * meaning to their values.
     */
    private int bargainFlag;
    private String communityCommPrice;
    private int activityFlag;
    private String activityContent;
    private String productGoodRate;
    private int soldCount;
    private int tradeType;

    public boolean isAiFlag() {
        return aiFlag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDesc() {
        return desc;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public int getBargainFlag() {
        return bargainFlag;
    }

    public String getCommunityCommPrice() {
        return communityCommPrice;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getProductGoodRate() {
        return productGoodRate;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getTradeType() {
        return tradeType;
    }
}
