/*
 * Holds one teaching video entry: id, title, cover picture, category title, creation date, a
 * count, a points price and a status code.
 */
package com.galvania.bean;

public class MyTeachBean {
    private int id;
    private String videoTitle;
    private String videoPic;
    private String categoryTitle;
    private String createDate;
    private int count;
    /**
     * Points as an int, unlike the text amounts elsewhere; 0 when never set.
     */
    private int exchangeReward;
    private int status;

    public int getId() {
        return id;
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

    public String getCreateDate() {
        return createDate;
    }

    public int getCount() {
        return count;
    }

    public int getExchangeReward() {
        return exchangeReward;
    }

    public int getStatus() {
        return status;
    }
}
