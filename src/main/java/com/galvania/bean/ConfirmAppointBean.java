/*
 * Read-only summary for confirming an appointment: the artist's picture, name, level and order
 * count, the store name, address and phone, the total, service name, booked date, order number and
 * dresserId. Every field is private and has only a getter.
 */
package com.galvania.bean;

public class ConfirmAppointBean {
    private String pic;
    private String name;
    private String levelName;
    private int orderCount;
    private String introduction;
    private String storeName;
    private String address;
    private String phone;
    /**
     * The total stays a string as received; this class does no arithmetic on it.
     */
    private String totalAmount;
    private String serviceName;
    private String bookDate;
    private String orderNum;
    /**
     * dresserId is an int, while orderNum is a string.
     */
    private int dresserId;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getDresserId() {
        return dresserId;
    }
}
