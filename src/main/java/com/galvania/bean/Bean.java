package com.galvania.bean;

/**
 * Plain holder pairing a string id with an int named rang; the setters store values as given and
 * the getters return them.
 */
public class Bean {
  private String refundNumOrOrderId;
    private int rang;

    public String getRefundNumOrOrderId() {
        return refundNumOrOrderId;
    }

    public void setRefundNumOrOrderId(String refundNumOrOrderId) {
        this.refundNumOrOrderId = refundNumOrOrderId;
    }

    public int getRang() {
        return rang;
    }

    public void setRang(int rang) {
        this.rang = rang;
    }
}
