/*
 * Holds the products of an order that is waiting for review. Each ProductBean combines data from
 * the server with what the user enters: charge and chargeLevel have setters so the review text and
 * rating can be stored on the item.
 */
package com.galvania.bean;

import java.util.ArrayList;
import java.util.List;

public class ChargeGoodsBean {
    private List<ProductBean> product;

    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * img holds the photo paths the user picks for the review; the server does not send it.
     */
    public static class ProductBean {
        private int orderItemId;
        private String thumbnail;
        private String charge;
        private int chargeLevel;
        /**
         * Starts as an empty list, so paths can be added through getImg without a null check;
         * getImg returns this list itself.
         */
        private List<String> img = new ArrayList<>();

        public int getOrderItemId() {
            return orderItemId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public int getChargeLevel() {
            return chargeLevel;
        }

        public void setChargeLevel(int chargeLevel) {
            this.chargeLevel = chargeLevel;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
