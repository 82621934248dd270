/*
 * Holds a refund request: its status, the refunded product, the amount, pay type and date, the
 * reason and comments, the return address and contact, its number and dates, and picture URLs.
 * ProductInfoBean carries the product line shown with it. All fields have getters only, so they
 * stay null or 0 unless filled reflectively.
 */
package com.galvania.bean;

import java.util.List;

public class RefundOrderBean {
    private int status;
    /**
     * Null when never filled; check it before calling its getters.
     */
    private ProductInfoBean productInfo;
    /**
     * Spelled refoundAmount, like refoudDate below, and the getters keep the same spelling.
     */
    private String refoundAmount;
    private String paymentType;
    private String refoudDate;
    private String refundReason;
    private String applyComment;
    private String acceptAddress;
    private String acceptName;
    private String acceptPhone;
    private String comments;
    private String refundNum;
    private String createDate;
    private String auditDate;
    /**
     * Null, not empty, when never filled; check before iterating.
     */
    private List<String> refundPicUrls;

    public int getStatus() {
        return status;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public String getRefoundAmount() {
        return refoundAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRefoudDate() {
        return refoudDate;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getApplyComment() {
        return applyComment;
    }

    public String getAcceptAddress() {
        return acceptAddress;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public String getAcceptPhone() {
        return acceptPhone;
    }

    public String getComments() {
        return comments;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public List<String> getRefundPicUrls() {
        return refundPicUrls;
    }

    public static class ProductInfoBean {
        private String thumbnail;
        private String price;
        private String productName;
        /**
         * Text kept apart from productName.
         */
        private String caption;
        /**
         * Attribute strings for the product; null when never filled.
         */
        private List<String> attributeValue;
        /**
         * 0 when never set.
         */
        private int count;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getCaption() {
            return caption;
        }

        public List<String> getAttributeValue() {
            return attributeValue;
        }

        public int getCount() {
            return count;
        }
    }
}
