/*
 * Serializable record for one makeup pre-order: store and dresser details, booking date, amount,
 * order number, service name and status, with getters and setters only. Status, levels and amount
 * are strings, so the class neither maps status codes nor parses money.
 */
package com.galvania.bean;

import java.io.Serializable;

public class MakeupPreOrderBean implements Serializable {

    /**
     * dresserLevel : 0
     * status : 待接单
     * amount : 100.0
     * id : 4
     * orderNum : S19041116HQVBA
     * serviceName : 队
     * orderCanceledTime : 1
     */

    private String storeName;
    private String dresserName;
    /**
     * Text, even though the sample value is 0; parse it before any numeric use.
     */
    private String dresserLevel;
    /**
     * The sample holds a display label rather than a numeric code, so any check on it is a string
     * comparison.
     */
    private String status;
    private String bookDate;
    private String amount;
    /**
     * Numeric id, separate from the text orderNum; setting one does not change the other.
     */
    private int id;
    private String orderNum;
    private String serviceName;
    /**
     * An int with sample value 1. It starts at 0 if never set, so 0 cannot be told apart from an
     * absent value.
     */
    private int orderCanceledTime;


    private String storePic;
    private String dresserPicture;

    public String getStoreLevel() {
        return storeLevel;
    }

    public void setStoreLevel(String storeLevel) {
        this.storeLevel = storeLevel;
    }

    /**
     * Declared after its accessors; like the other strings it is null until set.
     */
    private String storeLevel;

    public String getDresserPicture() {
        return dresserPicture;
    }

    public void setDresserPicture(String dresserPicture) {
        this.dresserPicture = dresserPicture;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getOrderCanceledTime() {
        return orderCanceledTime;
    }

    public void setOrderCanceledTime(int orderCanceledTime) {
        this.orderCanceledTime = orderCanceledTime;
    }

    public String getDresserLevel() {
        return dresserLevel;
    }

    public void setDresserLevel(String dresserLevel) {
        this.dresserLevel = dresserLevel;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDresserName() {
        return dresserName;
    }

    public void setDresserName(String dresserName) {
        this.dresserName = dresserName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
