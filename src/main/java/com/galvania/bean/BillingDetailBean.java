/*
 * Read-only detail of one billing entry: amount, user and store names, store address, service
 * title, order number and two dates, all kept as strings.
 */
package com.galvania.bean;

public class BillingDetailBean {
    private String amount;
    private String userName;
    private String storeName;
    /**
     * storeAdress keeps this spelling; renaming it changes the key that a name-matching parser
     * such as Gson expects.
     */
    private String storeAdress;
    private String serviceTitle;
    private String orderNum;
    private String bookDate;
    private String createDate;

    public String getAmount() {
        return amount;
    }

    public String getUserName() {
        return userName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAdress() {
        return storeAdress;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getCreateDate() {
        return createDate;
    }
}
