package com.galvania.ui.me.set;

/**
 * One entry of the post menu (TimeMachDetailsPopu): its icon, the action type it reports
 * (0 WeChat friends, 1 save, 2 edit, 3 delete, 4 report) and its label.
 */
public class TimeMachDetailsPopuBean {
    private int imageId;
    private int type;
    private String text;

    public TimeMachDetailsPopuBean(int imageId, int type, String text) {
        this.imageId = imageId;
        this.type = type;
        this.text = text;
    }

    public int getImageId() {
        return imageId;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
