/*
 * An exchanged video row: id, videoId, title, picture, category title, exchange date and the
 * deleted int, plus remove, the tick set on the client.
 */
package com.galvania.bean;

/**
 * Exchanged video; remove is the edit-mode tick, set on the client.
 */
public class ExchangeVideoBean {
    private int id;
    /**
     * id and videoId are separate fields with separate getters.
     */
    private int videoId;
    private String videoTitle;
    private String videoPic;
    private String categoryTitle;
    private String exchangeDate;
    /**
     * deleted is an int, not a boolean.
     */
    private int deleted;
    private boolean remove;

    public int getId() {
        return id;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getExchangeDate() {
        return exchangeDate;
    }

    public int getDeleted() {
        return deleted;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
