/*
 * Holds a points balance, availableReward, and a list of goods priced in points. Each item keeps
 * its cash price and rewardPrice as text and its points cost as an int.
 */
package com.galvania.bean;

import java.util.List;

public class IntegralsBean {
    private int availableReward;
    private List<ItemsBean> items;

    public int getAvailableReward() {
        return availableReward;
    }

    /**
     * Null, not empty, when never filled, so check before looping.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private int productId;
        private String name;
        private String thumbnail;
        private String price;
        /**
         * Points are an int here, while the money amounts beside it are text.
         */
        private int reward;
        private String rewardPrice;

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public int getReward() {
            return reward;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }
    }
}
