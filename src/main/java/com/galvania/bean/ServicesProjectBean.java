/*
 * Carries one makeup artist row: picture, name, level name, order count and the booking id.
 * Nothing in the class writes a field, since there are no setters and no constructor, so every
 * value arrives from outside.
 */
package com.galvania.bean;

/**
 * A makeup artist; serviceOrderId comes back when one is booked.
 */
public class ServicesProjectBean {
    private int id;
    private String pic;
    private String name;
    private String leverName;
    private int orderCount;
    private int serviceOrderId;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getLeverName() {
        return leverName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getServiceOrderId() {
        return serviceOrderId;
    }
}
