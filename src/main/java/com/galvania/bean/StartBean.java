package com.galvania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Launch advert; type 2 opens linkUrl in a web page. Each picUrl entry has a second picture for tall
 * screens.
 */
public class StartBean implements Serializable {
    private int type;
    private String title;
    private String linkUrl;
    private List<PicUrlBean> picUrl;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<PicUrlBean> getPicUrl() {
        return picUrl;
    }

    public static class PicUrlBean implements Serializable {
        private String picUrl;
        private String secondPicUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getSecondPicUrl() {
            return secondPicUrl;
        }
    }
}
