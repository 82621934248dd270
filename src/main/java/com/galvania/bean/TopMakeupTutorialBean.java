/*
 * Holds one tutorial video card: title, cover, author name and avatar, a count, the price type and
 * the exchange price, all read through getters.
 */
package com.galvania.bean;

/**
 * Makeup tutorial video; priceType 1 prices it in points, else in yuan.
 */
public class TopMakeupTutorialBean {
    private int id;
    private String videoTitle;
    private String videoPic;
    private String nickName;
    private String avatar;
    private int count;
    private int priceType;
    /**
     * exchangeReward is text, and whether it means points or yuan depends on priceType, so the two
     * must be read together.
     */
    private String exchangeReward;

    public int getId() {
        return id;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getExchangeReward() {
        return exchangeReward;
    }
}
