/*
 * Read-only holder for a refund record: status, comments, amount, payment type, reason, refund
 * number and three date strings. Renaming a field such as refoundAmount or refoudDate changes the
 * key that a name-matching parser like Gson looks for.
 */
package com.galvania.bean;

public class AllRefundBean {
    private int status;
    private String comments;
    private String refoundAmount;
    private String paymentType;
    /**
     * Dates stay strings; nothing in this class parses them.
     */
    private String refoudDate;
    private String refundReason;
    private String refundNum;
    private String createDate;
    private String auditDate;

    public int getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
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

    public String getRefundNum() {
        return refundNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAuditDate() {
        return auditDate;
    }
}
