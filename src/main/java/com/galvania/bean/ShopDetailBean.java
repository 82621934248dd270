/*
 * Holds what a product detail page shows: product and shop text, brand, activity, a set of price
 * strings, sales and comment counts, banner pages and one review. Only getters are exposed, so
 * pages read the values as delivered. The nested CarouselsBean is the one type here built in code
 * through its constructor. CommentInfoBean is reached only through getCommentInfo.
 */
package com.galvania.bean;

import java.util.List;

/**
 * Product detail as the older Java detail pages read it.
 */
public class ShopDetailBean {
    private int productId;
    private String productName;
    private String caption;
    private String shopName;
    private String shopPhone;
    private String logo;
    private String detailPic;
    private String productParam;
    private String poster;
    private String qrCodeUrl;
    private int brandId;
    private String brandName;
    private String brandCaption;
    /**
     * activityType is a bare int code with no mapping in this class; activityDesc holds the lines
     * that go with it and is null when not supplied.
     */
    private int activityType;
    private List<String> activityDesc;
    private String coupon;
    /**
     * Every price below is kept as a String, so the text is shown as sent. Any sum or comparison
     * needs parsing first, and that parse throws on a null or empty value.
     */
    private String price;
    private String newsPrice;
    private String marketPrice;
    private String levelPrice;
    private String deductPrice;
    private String basePrice;
    private String rewardPrice;
    private int reward;
    private String postage;
    private int soldCount;
    private int selling;
    /**
     * collected defaults to false when not supplied, so a missing value reads as not collected.
     */
    private boolean collected;
    /**
     * commentNum is text, not a count; soldCount and selling above are ints and read 0 when
     * absent.
     */
    private String commentNum;
    /**
     * newShopQq, carousels and commentInfo are null, not empty, when not supplied, so callers must
     * guard before iterating or dereferencing them.
     */
    private List<String> newShopQq;
    private List<CarouselsBean> carousels;
    private CommentInfoBean commentInfo;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCaption() {
        return caption;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getLogo() {
        return logo;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public String getProductParam() {
        return productParam;
    }

    public String getPoster() {
        return poster;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandCaption() {
        return brandCaption;
    }

    public int getActivityType() {
        return activityType;
    }

    public List<String> getActivityDesc() {
        return activityDesc;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPrice() {
        return price;
    }

    public String getNewsPrice() {
        return newsPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getLevelPrice() {
        return levelPrice;
    }

    public String getDeductPrice() {
        return deductPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public int getReward() {
        return reward;
    }

    public String getPostage() {
        return postage;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getSelling() {
        return selling;
    }

    public boolean isCollected() {
        return collected;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public List<String> getNewShopQq() {
        return newShopQq;
    }

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    /**
     * A banner page; viewType 1 is the page the banner adapter shows.
     */
    public static class CarouselsBean {
        private String imgUrl;
        private String videoUrl;
        private int viewType;

        /**
         * The only constructor in the file, used to build a banner page in code. It stores the
         * three values as given, with no check on null URLs or on the viewType range.
         */
        public CarouselsBean(String imgUrl, String videoUrl, int viewType) {
            this.imgUrl = imgUrl;
            this.videoUrl = videoUrl;
            this.viewType = viewType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getViewType() {
            return viewType;
        }
    }

    /**
     * The latest review shown on the detail page.
     */
    public static class CommentInfoBean {
        /**
         * Review fields are read only. picList stays null when the field is not supplied, and
         * replies is text rather than a number.
         */
        private String avatar;
        private String nickname;
        private String comment;
        private String createDate;
        private String attributeValue;
        private int level;
        private List<String> picList;
        private String replies;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public int getLevel() {
            return level;
        }

        public List<String> getPicList() {
            return picList;
        }

        public String getReplies() {
            return replies;
        }
    }
}
