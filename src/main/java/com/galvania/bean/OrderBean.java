/*
 * Holds one order row and its product lines. The order fields carry the id, number, status and
 * type codes, delivery mode, store name and money amounts as text. Each OrderProductInfoListBean
 * is one product line with its attributes, prices and refund counts. All fields have getters only,
 * so they stay null or 0 unless filled reflectively.
 */
package com.galvania.bean;

import java.util.List;

/**
 * Order row: delivermode 1 is pick-up in a store.
 */
public class OrderBean {
    private int id;
    private String orderNum;
    private int status;
    private int orderType;
    /**
     * Compared as an int; 0 when never set, which is not the store pick-up value.
     */
    private int delivermode;
    private String storeName;
    /**
     * Money is kept as text, so sums need parsing first, e.g. new BigDecimal("12.50").
     */
    private String totalAmount;
    private String freightAmount;
    /**
     * Null when never filled; check before iterating over the product lines.
     */
    private List<OrderProductInfoListBean> orderProductInfoList;

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getStatus() {
        return status;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getDelivermode() {
        return delivermode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public List<OrderProductInfoListBean> getOrderProductInfoList() {
        return orderProductInfoList;
    }

    /**
     * productType 0 is a bought item, 1 a gift.
     */
    public static class OrderProductInfoListBean {
        private int productId;
        private int orderItemId;
        private String productName;
        private String thumbnail;
        /**
         * Attribute value strings for this line; null when never filled.
         */
        private List<String> attributeValue;
        private int count;
        private String price;
        /**
         * basePrice and deductPrice are kept as text like price, and this class does not tie them
         * to each other.
         */
        private String basePrice;
        private String deductPrice;
        private int productType;
        /**
         * refundCount and refundableNumber are separate ints, and this class has no rule tying
         * them to count, so neither is derived from the others here.
         */
        private int refundCount;
        private int refundableNumber;

        public int getProductId() {
            return productId;
        }

        public int getOrderItemId() {
            return orderItemId;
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

        public int getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public String getDeductPrice() {
            return deductPrice;
        }

        public int getProductType() {
            return productType;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public int getRefundableNumber() {
            return refundableNumber;
        }
    }
}
