/*
 * Holds one booking: id, the customer's realname, phone and auatar, plus the store, service,
 * booked date and amount, with every field as text.
 */
package com.galvania.bean;

public class PreOrderBean {
    /**
     * Text, unlike the int ids of most classes here, so compare with equals, not ==.
     */
    private String id;
    private String realname;
    private String phone;
    private String auatar;
    private String storeName;
    private String serviceTitle;
    private String bookDate;
    private String amount;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAuatar() {
        return auatar;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getAmount() {
        return amount;
    }
}
