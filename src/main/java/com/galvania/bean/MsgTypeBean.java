/*
 * Holds a message type code and its count, both ints.
 */
package com.galvania.bean;

public class MsgTypeBean {
    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
