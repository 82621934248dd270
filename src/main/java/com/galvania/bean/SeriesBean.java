/*
 * Holds a list of series, each with an id, its brand id and a picture URL.
 */
package com.galvania.bean;

import java.util.List;

public class SeriesBean {
    /**
     * Null, not empty, when never filled; check before iterating.
     */
    private List<SeriesListBean> seriesList;

    public List<SeriesListBean> getSeriesList() {
        return seriesList;
    }

    public static class SeriesListBean {
        private int id;
        private int brandId;
        private String picUrl;

        public int getId() {
            return id;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
