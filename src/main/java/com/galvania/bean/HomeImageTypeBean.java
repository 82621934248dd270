/*
 * Pairs an ImageViewAndId with a HomeActivityBean.ItemsBean so the two travel together as one
 * entry.
 */
package com.galvania.bean;

/**
 * 首页活动分类
 */

public class HomeImageTypeBean {
    private ImageViewAndId imageViewAndId;
    private HomeActivityBean.ItemsBean itemsBean;


    /**
     * This is the only constructor, so both parts must be supplied up front; the references are
     * stored as given, with no null check.
     */
    public HomeImageTypeBean(ImageViewAndId imageViewAndId, HomeActivityBean.ItemsBean itemsBean) {
        this.imageViewAndId = imageViewAndId;
        this.itemsBean = itemsBean;
    }

    public ImageViewAndId getImageViewAndId() {
        return imageViewAndId;
    }

    public void setImageViewAndId(ImageViewAndId imageViewAndId) {
        this.imageViewAndId = imageViewAndId;
    }

    public HomeActivityBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(HomeActivityBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
