/*
 * Holds one search result item: names, prices, counts, flags and activity text, each stored
 * through a setter and returned by a getter. Prices are strings, and counts, ids and flags are
 * ints. Only getLevelPrice and getNewPrice change what they return, mapping null to an empty
 * string. Every other getter can return null for an unset string field.
 */
package com.galvania.bean;

public class SearchResultsBean {
    /**
     * Int flag that is 0 until set; this class interprets none of its values.
     */
    private int bargainFlag;
    /**
     * levelPrice : 510
     */
    private String newPrice;
    private int soldCount;
    private String thumbnail;
    private String levelPrice;
    private String marketPrice;
    private String name;
    private String caption;
    private String communityCommPrice;
    /**
     * skuPrice : 600
     * actType : 2
     */
    private String skuPrice;
    /**
     * Kept as a raw int code, with no mapping to a meaning in this class.
     */
    private int actType;
    private int id;
    /**
     * A string, so any numeric rate must be parsed by the caller.
     */
    private String productGoodRate;
    
    public int getBargainFlag() {
        return bargainFlag;
    }
    
    public void setBargainFlag(int bargainFlag) {
        this.bargainFlag = bargainFlag;
    }
    
    /**
     * Returns "" when levelPrice was never set or was set to null, so display code can use it
     * directly; an empty string passed in comes back unchanged.
     */
    public String getLevelPrice() {
        return levelPrice == null ? "" : levelPrice;
    }
    
    public void setLevelPrice(String levelPrice) {
        this.levelPrice = levelPrice;
    }
    
    /**
     * Applies the same null-to-empty rule as getLevelPrice, here to newPrice.
     */
    public String getNewPrice() {
        return newPrice == null ? "" : newPrice;
    }
    
    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }
    
    public int getSoldCount() {
        return soldCount;
    }
    
    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }
    
    public String getThumbnail() {
        return thumbnail;
    }
    
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
    
    public String getMarketPrice() {
        return marketPrice;
    }
    
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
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
    
    public String getSkuPrice() {
        return skuPrice;
    }
    
    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }
    
    public int getActType() {
        return actType;
    }
    
    public void setActType(int actType) {
        this.actType = actType;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getProductGoodRate() {
        return productGoodRate;
    }
    
    public void setProductGoodRate(String productGoodRate) {
        this.productGoodRate = productGoodRate;
    }
    
    /**
     * Declared among the accessors, but like the fields above it is an int that starts at 0 and is
     * stored and returned as given.
     */
    private int source;
    
    public void setSource(int source) {
        this.source = source;
    }
    
    public int getSource() {
        return source;
    }
    
    private int activityFlag;
    
    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }
    
    public int getActivityFlag() {
        return activityFlag;
    }
    
    /**
     * Plain string that is null until set; no empty-string defaulting applies to it.
     */
    private String activityContent;
    
    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }
    
    public String getActivityContent() {
        return activityContent;
    }
    
    public String getCommunityCommPrice() {
        return communityCommPrice;
    }
    
    public void setCommunityCommPrice(String communityCommPrice) {
        this.communityCommPrice = communityCommPrice;
    }
}
