/*
 * Holds one unread message count; it reads 0 until set and accepts any int, negative ones
 * included.
 */
package com.galvania.bean;

public class MessageBean {

    private int unreadMessageCount;


    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
