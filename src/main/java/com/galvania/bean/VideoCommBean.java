/*
 * Holds a tutorial video's detail page: title, cover, price text and type, a count, the access
 * flag, the video URL and a list of comments of the shared ProductComment type.
 */
package com.galvania.bean;

import com.galvania.model.bean.ProductComment;

import java.util.List;

/**
 * Tutorial video detail: flag 1 free, 2 already exchanged, 3 to exchange; priceType 1 prices it in points.
 */
public class VideoCommBean {
    private String videoTitle;
    private String videoPic;
    private String price;
    private int priceType;
    private int count;
    /**
     * flag reads 0 when absent, which matches none of the three codes in the class comment.
     */
    private int flag;
    private String videoUrl;
    private List<ProductComment> commentList;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<ProductComment> getCommentList() {
        return commentList;
    }
}
