/*
 * A time-limited discount block: a state flag, countdown seconds and a product list. Each
 * ProductsBean row carries id, name, thumbnail, market and bargain prices as strings, and a
 * caption.
 */
package com.galvania.bean;

import java.util.List;

/**
 * Time-limited discount: flag -1 ended, 0 not started, 1 running; seconds is the countdown.
 */
public class DiscountBean {
    private int flag;
    /**
     * A long count of seconds; for example, 3600 means one hour remains.
     */
    private long seconds;
    /**
     * Null unless the data supplies it, and getProducts returns the same list.
     */
    private List<ProductsBean> products;

    public int getFlag() {
        return flag;
    }

    public long getSeconds() {
        return seconds;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private int productId;
        private String productName;
        private String thumbnail;
        private String marketPrice;
        private String bargainPrice;
        private String caption;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public String getCaption() {
            return caption;
        }
    }
}
