/*
 * Holds a product's property data as one summary, a list of attribute groups and a list of SKU
 * entries, all filled through setters and read through getters with no checks. After attrs is set,
 * preProcess must be called once before any AttrsBean's attrValues list is read. That list starts
 * empty and is filled only by AttrsBean.preProcess from the group's plain values strings. Prices
 * are kept as strings throughout, while stock counts, ids and flags are ints. The AttrValue state
 * and the AttrsBean checked flag are mutable fields kept beside the data, starting at 0 and false.
 */
package com.galvania.bean;

import java.util.ArrayList;
import java.util.List;

public class PropertyBean {
    /**
     * Single summary for the whole product, kept separate from the per-SKU entries in skus.
     */
    private SummaryBean summary;
    /**
     * Attribute groups; this must be non-null before preProcess runs, because the loop there
     * iterates it directly.
     */
    private List<AttrsBean> attrs;
    private List<SkusBean> skus;
    private String productName;
    
    /**
     * Delegates to each attribute group in list order, so every group builds its attrValues from
     * its values. A null attrs list throws NullPointerException, and an empty one does nothing.
     * Each call appends again, so calling it twice gives every group two AttrValue entries per
     * value string.
     */
    public void preProcess() {
        for (AttrsBean attrsBean : attrs) {
            attrsBean.preProcess();
        }
    }
    
    public List<SkusBean> getSkus() {
        return skus;
    }
    
    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }
    
    public List<AttrsBean> getAttrs() {
        return attrs;
    }
    
    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }
    
    public SummaryBean getSummary() {
        return summary;
    }
    
    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public String getProductName() {
        return productName;
    }
    
    /**
     * Product-wide figures: the minimum of several price kinds, a thumbnail, total stock and a
     * bargain marker. Each is kept as given, with no derivation from the SKU list here.
     */
    public static class SummaryBean {
        /**
         * minSkuPrice : 600
         * totalStock : 1673
         * minMarketPrice : 888
         */
        private String minSkuPrice;
        private String thumbnail;
        private String minBargainPrice;
        private String minNewPrice;
        /**
         * Stock is an int while the prices beside it are strings, so any numeric work on prices
         * needs parsing by the caller.
         */
        private int totalStock;
        private String minMarketPrice;
        private String minLevelPrice;
        /**
         * Int marker that is stored and returned as set; this class interprets none of its values.
         */
        private int isBargainProduct;
        
        public String getMinBargainPrice() {
            return minBargainPrice;
        }
        
        public void setMinBargainPrice(String minBargainPrice) {
            this.minBargainPrice = minBargainPrice;
        }
        
        public int getIsBargainProduct() {
            return isBargainProduct;
        }
        
        public void setIsBargainProduct(int isBargainProduct) {
            this.isBargainProduct = isBargainProduct;
        }
        
        public String getThumbnail() {
            return thumbnail;
        }
        
        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
        
        public int getTotalStock() {
            return totalStock;
        }
        
        public void setTotalStock(int totalStock) {
            this.totalStock = totalStock;
        }
        
        public String getMinSkuPrice() {
            return minSkuPrice;
        }
        
        public void setMinSkuPrice(String minSkuPrice) {
            this.minSkuPrice = minSkuPrice;
        }
        
        public String getMinMarketPrice() {
            return minMarketPrice;
        }
        
        public void setMinMarketPrice(String minMarketPrice) {
            this.minMarketPrice = minMarketPrice;
        }
        
        public String getMinLevelPrice() {
            return minLevelPrice;
        }
        
        public void setMinLevelPrice(String minLevelPrice) {
            this.minLevelPrice = minLevelPrice;
        }
        
        public String getMinNewPrice() {
            return minNewPrice;
        }
        
        public void setMinNewPrice(String minNewPrice) {
            this.minNewPrice = minNewPrice;
        }
    }
    
    /**
     * One attribute group: a name and id, the raw values strings, a checked flag, and the
     * AttrValue objects that preProcess builds from values.
     */
    public static class AttrsBean {
        /**
         * name : 版权
         * id : 1
         * values : ["原创设计","独家经营"]
         */
        private String name;
        private int id;
        private List<String> values;
        /**
         * Starts false for every new group, and only setChecked changes it.
         */
        private boolean isChecked = false;
        /**
         * Derived from values by preProcess; setAttrValues replaces the list outright, dropping
         * anything preProcess has added.
         */
        private List<AttrValue> attrValues;
        
        {
            // The instance initializer gives every group an empty list before any setter runs, so
            // preProcess can append without a null check even when attrValues is never set.
            attrValues = new ArrayList<>();
        }
        
        /**
         * Wraps each values string in a new AttrValue with state 0 and appends it, keeping the
         * order of values. Example: values ["a","b"] on a fresh group yields two attrValues
         * entries, named "a" and "b". A null values list throws NullPointerException, and a null
         * entry becomes an AttrValue with a null name.
         */
        public void preProcess() {
            for (String value : values) {//预处理一下
                attrValues.add(new AttrValue(value));
            }
        }
        
        public boolean isChecked() {
            return isChecked;
        }
        
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        
        public String getName() {
            return name;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public int getId() {
            return id;
        }
        
        public void setId(int id) {
            this.id = id;
        }
        
        public List<String> getValues() {
            return values;
        }
        
        public void setValues(List<String> values) {
            this.values = values;
        }
        
        public List<AttrValue> getAttrValues() {
            return attrValues;
        }
        
        public void setAttrValues(List<AttrValue> attrValues) {
            this.attrValues = attrValues;
        }
        
        
        /**
         * Per-value holder pairing a name with an int state; the constructor sets only the name,
         * so state stays 0 until setState is called.
         */
        public static class AttrValue {
            private int state = 0;
            private String name;
            
            public AttrValue(String name) {
                this.name = name;
            }
            
            public String getName() {
                return name;
            }
            
            public void setName(String name) {
                this.name = name;
            }
            
            
            public int getState() {
                return state;
            }
            
            public void setState(int state) {
                this.state = state;
            }
        }
    }
    
    /**
     * One SKU: an id, a mapping string, stock, a limit count, a set of price strings and several
     * int flags, all stored as set.
     */
    public static class SkusBean {
        /**
         * id : 1
         * skuPrice : 600
         * mapping : 1_1
         * stock : 888
         * marketPrice : 888
         */
        private int bargainFlag;
        private String bargainPrice;
        private String basePrice;
        private String deductPrice;
        private String levelPrice;
        private String thumbnail;
        private String newPrice;
        private String togetherPrice;
        private int id;
        private int isBargainProduct;
        private String skuPrice;
        /**
         * Kept as one string; this class does no parsing of it.
         */
        private String mapping;
        private int stock;
        private String marketPrice;
        private String rewardPrice;
        private String communityCommPrice;
        private int reward;
        private int limitCount;
        
        public int getIsBargainProduct() {
            return isBargainProduct;
        }
        
        public void setIsBargainProduct(int isBargainProduct) {
            this.isBargainProduct = isBargainProduct;
        }
        
        public int getBargainFlag() {
            return bargainFlag;
        }
        
        public void setBargainFlag(int bargainFlag) {
            this.bargainFlag = bargainFlag;
        }
        
        public String getCommunityCommPrice() {
            return communityCommPrice;
        }
        
        public void setCommunityCommPrice(String communityCommPrice) {
            this.communityCommPrice = communityCommPrice;
        }
        
        public String getBargainPrice() {
            return bargainPrice;
        }
        
        public String getDeductPrice() {
            return deductPrice;
        }
        
        public void setDeductPrice(String deductPrice) {
            this.deductPrice = deductPrice;
        }
        
        public String getBasePrice() {
            return basePrice;
        }
        
        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }
        
        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }
        
        /**
         * Returns an empty string in place of null, so callers can concatenate or display it
         * without a null check. getLevelPrice follows the same rule, while the other price getters
         * return null as stored.
         */
        public String getRewardPrice() {
            return rewardPrice == null ? "" : rewardPrice;
        }
        
        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }
        
        public int getReward() {
            return reward;
        }
        
        public void setReward(int reward) {
            this.reward = reward;
        }
        
        public String getLevelPrice() {
            return levelPrice == null ? "" : levelPrice;
        }
        
        public void setLevelPrice(String levelPrice) {
            this.levelPrice = levelPrice;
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
        
        public String getMapping() {
            return mapping;
        }
        
        public void setMapping(String mapping) {
            this.mapping = mapping;
        }
        
        public String getSkuPrice() {
            return skuPrice;
        }
        
        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }
        
        public int getId() {
            return id;
        }
        
        public void setId(int id) {
            this.id = id;
        }
        
        public int getStock() {
            return stock;
        }
        
        public void setStock(int stock) {
            this.stock = stock;
        }
        
        public String getNewPrice() {
            return newPrice;
        }
        
        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }
        
        public String getTogetherPrice() {
            return togetherPrice;
        }
        
        public void setTogetherPrice(String togetherPrice) {
            this.togetherPrice = togetherPrice;
        }
        
        public int getLimitCount() {
            return limitCount;
        }
        
        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }
    }
}
