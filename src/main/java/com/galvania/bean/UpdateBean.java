/*
 * Holds one uploaded tutorial video for editing: id, video and cover URLs, title, intro and a
 * two-level category. It keeps only the second level's id but both levels' titles.
 */
package com.galvania.bean;

public class UpdateBean {
    private int id;
    private String videoUrl;
    private String coverUrl;
    private String videoTitle;
    private String videoIntro;
    /**
     * secondCategoryId is 0 when absent; no first-level id is kept here, only its title.
     */
    private int secondCategoryId;
    private String firstCategoryTitle;
    private String secondCategoryTitle;

    public int getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getFirstCategoryTitle() {
        return firstCategoryTitle;
    }

    public String getSecondCategoryTitle() {
        return secondCategoryTitle;
    }
}
