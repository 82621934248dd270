/*
 * Read-only cash record row: type name, status text, amount and creation date, all strings shown
 * as received.
 */
package com.galvania.bean;

public class GetCashRecordBean {
    private String typeName;
    private String statusInfo;
    private String amount;
    private String createDate;

    public String getTypeName() {
        return typeName;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
