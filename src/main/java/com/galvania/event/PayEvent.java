package com.galvania.event;

/**
 * A payment result: 1 paid, -2 cancelled, any other value failed.
 */
public class PayEvent {

    private final int payType;

    public PayEvent(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
