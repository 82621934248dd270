/*
 * Holds one cart or order line: ids (id, productId, skuId, activyId), display text, prices kept as
 * strings, and flags set on the client. The constructors form a chain that ends in the
 * ten-argument one, the only one that assigns the common fields; the others add miniLivePrice,
 * type and activyId, or deductPrice and basePrice, on top. Fields without setters, such as valid,
 * stock or the bargain fields, stay at their defaults unless filled reflectively.
 */
package com.galvania.bean;

import java.io.Serializable;

/**
 * One line of a cart group or an order being confirmed. type is "cartItem", "giveProduct" (a gift of
 * activity activyId), "activity", "noactivity" or "invalid"; checked and showGifBtn are set on the
 * client. reward comes in as points and is kept as text, as the price lines show it.
 */
public class ItemsBean implements Serializable {
    private String thumbnail;
    private int productId;
    /**
     * Money amounts are text throughout, so arithmetic needs parsing first, e.g. new
     * BigDecimal(price).
     */
    private String price;
    private String miniLivePrice;
    private int count;
    private String desc;
    private String name;
    private String rewardPrice;
    /**
     * Kept as text, though every constructor takes reward as an int and converts it.
     */
    private String reward;
    private int skuId;
    private int id;
    private String type;
    private int activyId;
    private boolean showGifBtn;
    private int source;
    private int tradeType;
    /**
     * False on a new instance, so no line starts ticked.
     */
    private boolean checked;
    /**
     * No setter; false when never set.
     */
    private boolean valid;
    private int actType;
    private int nowTarget;
    private int isBargainProduct;
    private int bargainFlag;
    private String bargainPrice;
    private String deductPrice;
    private String basePrice;
    private int stock;

    /**
     * Leaves every field at its default: null text, 0 ids and false flags.
     */
    public ItemsBean() {
    }

    /**
     * An item bought straight from a detail page: it has no cart line, so its sku id stands in for
     * the id.
     */
    public ItemsBean(String thumbnail, int productId, String price, int count, String desc, String name,
                     String rewardPrice, int reward, int skuId) {
        this(thumbnail, productId, price, count, desc, name, rewardPrice, reward, skuId, skuId);
    }

    public ItemsBean(String thumbnail, int productId, String price, int count, String desc, String name,
                     String rewardPrice, int reward, int skuId, int id) {
        this.thumbnail = thumbnail;
        this.productId = productId;
        this.price = price;
        this.count = count;
        this.desc = desc;
        this.name = name;
        this.rewardPrice = rewardPrice;
        // String.valueOf turns the int into text, e.g. 150 becomes "150".
        this.reward = String.valueOf(reward);
        this.skuId = skuId;
        this.id = id;
    }

    /**
     * A points-deduction item bought straight from its detail page: deductPrice is paid in
     * deduction points, basePrice in cash.
     */
    public ItemsBean(String thumbnail, int productId, String price, int count, String desc, String name,
                     String rewardPrice, int reward, int skuId, String deductPrice, String basePrice) {
        // Runs the nine-argument constructor, so id is also skuId here, then adds the two split
        // prices.
        this(thumbnail, productId, price, count, desc, name, rewardPrice, reward, skuId);
        this.deductPrice = deductPrice;
        this.basePrice = basePrice;
    }

    public ItemsBean(String thumbnail, int productId, String price, String miniLivePrice, int count, String desc,
                     String name, String rewardPrice, int reward, int id, int skuId) {
        // This constructor takes id before skuId, but the ten-argument one takes skuId before id,
        // so the arguments are swapped here; e.g. id 7 and skuId 3 forward as (..., 3, 7), giving
        // skuId 3 and id 7.
        this(thumbnail, productId, price, count, desc, name, rewardPrice, reward, skuId, id);
        this.miniLivePrice = miniLivePrice;
    }

    public ItemsBean(String thumbnail, int productId, String price, String miniLivePrice, int count, String desc,
                     String name, String rewardPrice, int reward, int id, int skuId, String type, int activyId) {
        // Builds through the miniLivePrice constructor, keeping its id and skuId order, then sets
        // type and activyId.
        this(thumbnail, productId, price, miniLivePrice, count, desc, name, rewardPrice, reward, id, skuId);
        this.type = type;
        this.activyId = activyId;
    }

    public boolean isShowGifBtn() {
        return showGifBtn;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMiniLivePrice() {
        return miniLivePrice;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public String getReward() {
        return reward;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getActivyId() {
        return activyId;
    }

    public void setActivyId(int activyId) {
        this.activyId = activyId;
    }

    public boolean getShowGifBtn() {
        return showGifBtn;
    }

    public void setShowGifBtn(boolean showGifBtn) {
        this.showGifBtn = showGifBtn;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isValid() {
        return valid;
    }

    public int getActType() {
        return actType;
    }

    public int getNowTarget() {
        return nowTarget;
    }

    public int getIsBargainProduct() {
        return isBargainProduct;
    }

    public int getBargainFlag() {
        return bargainFlag;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public String getDeductPrice() {
        return deductPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public int getStock() {
        return stock;
    }
}
