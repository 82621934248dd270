package com.galvania.bean;

/**
 * Favourite row; remove is the edit-mode tick, set on the client.
 */
public class CollectBean {
    private int productId;
    private int liveId;
    private int selling;
    private boolean remove;

    public int getProductId() {
        return productId;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getSelling() {
        return selling;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
