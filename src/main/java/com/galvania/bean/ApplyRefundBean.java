/*
 * Holds the data for a refund application: the ordered item's detail and the list of reasons
 * offered. Both parts are read-only, with getters only.
 */
package com.galvania.bean;

import java.util.List;

public class ApplyRefundBean {
    private OrderItemDetailBean orderItemDetail;
    /**
     * The reasons are plain strings, and the list is null unless the data supplies it.
     */
    private List<String> reasonList;

    public OrderItemDetailBean getOrderItemDetail() {
        return orderItemDetail;
    }

    public List<String> getReasonList() {
        return reasonList;
    }

    /**
     * An item line: quantity, member price and goods price as strings, name, thumbnail and a list
     * of attribute values.
     */
    public static class OrderItemDetailBean {
        private int count;
        private String memberPrice;
        private String goodsPrice;
        private String productName;
        private String thumbnail;
        private List<String> attributeValue;

        public int getCount() {
            return count;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public List<String> getAttributeValue() {
            return attributeValue;
        }
    }
}
