/*
 * Holds one appointment with its table, store, date, hours, status, count and cancel date.
 * registered is the only field with a setter.
 */
package com.galvania.bean;

/**
 * Dresser appointment: signStatus 0 waits, 1 signed in, 2 signed out.
 */
public class RecordListBean {
    private int id;
    private String tableName;
    private String storeName;
    private String bookDate;
    private String businessTime;
    /**
     * An int separate from signStatus; this class does not tie the two together.
     */
    private int status;
    private int appointmentNum;
    private String registered;
    /**
     * 0 when never set, which reads as waiting.
     */
    private int signStatus;
    private String cancelDate;

    public int getId() {
        return id;
    }

    public String getTableName() {
        return tableName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public int getStatus() {
        return status;
    }

    public int getAppointmentNum() {
        return appointmentNum;
    }

    public String getRegistered() {
        return registered;
    }

    /**
     * Lets a caller replace the registered text in place after the row is filled.
     */
    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getCancelDate() {
        return cancelDate;
    }
}
