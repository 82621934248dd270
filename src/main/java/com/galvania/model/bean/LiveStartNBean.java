/*
 * Groups live entries into two lists, startList and notStartList, whose element classes StartList
 * and NotStartList declare the same thirty fields with the same getters and setters. Nothing here
 * validates, parses or converts: times, prices, URLs and some counters are kept as raw strings,
 * other numbers as ints and flags as booleans, and each accessor reads or writes one field
 * directly. The two element classes share no supertype, so code handling both needs separate
 * branches or a field-by-field copy. Both are non-static inner classes, so each instance is tied
 * to an enclosing LiveStartNBean.
 */
package com.galvania.model.bean;

import java.util.List;

public class LiveStartNBean {

    /**
     * Stays null until setStartList is called; getStartList returns the stored reference itself,
     * so a caller that adds to it changes this bean's list.
     */
    private  List<StartList> startList;
    /**
     * Independent of startList; nothing here keeps an entry from appearing in both lists or moves
     * entries from one to the other.
     */
    private List<NotStartList> notStartList;

    /**
     * Replaces the whole list reference; passing null clears it, and later getStartList calls
     * return null.
     */
    public void setStartList(List<StartList> startList) {
        this.startList = startList;
    }

    public List<StartList> getStartList() {
        return startList;
    }

    /**
     * Stores the reference as given, null included, without touching startList.
     */
    public void setNotStartList(List<NotStartList> notStartList) {
        this.notStartList = notStartList;
    }

    public List<NotStartList> getNotStartList() {
        return notStartList;
    }

    /**
     * Each StartList holds a reference to its enclosing LiveStartNBean and is created as outer.new
     * StartList(); it implements no interface.
     */
    public class  StartList  {

        /**
         * artificialClicks is a String while clicks is an int, so a caller that combines the two
         * has to parse this one first.
         */
        private String artificialClicks;
        private String carousel;
        private int clicks;
        private boolean collectStatus;
        private int collects;
        /**
         * Enrollment and teaching times are plain strings in whatever format they were set with;
         * no parsing or ordering check happens here.
         */
        private String enrollEndTime;
        private String enrollStartTime;
        private String introduction;
        private String lecturer;
        /**
         * liveFlag, liveId, liveStatus and stage are ints that read as 0 until set, so 0 cannot be
         * told apart from a value that was never set.
         */
        private int liveFlag;
        private int liveId;
        private int liveStatus;
        /**
         * Both prices are Strings, so any comparison or sum needs parsing by the caller, and
         * either may be null.
         */
        private String marketPrice;
        /**
         * URL fields are stored without checks; a null or malformed value comes back from its
         * getter unchanged.
         */
        private String picUrl;
        private String playBackUrl;
        private String price;
        private String qrCodeUrl;
        private String shareUrl;
        private String showable;
        private String signUpPhone;
        /**
         * Reads false until set, as do both boolean fields in this class.
         */
        private boolean signUpStatus;
        private String signUpUsername;
        private int stage;
        private String studioOpenTime;
        private String studioUrl;
        private String teachEndTime;
        private String teachStartTime;
        private String teachTime;
        private String title;
        private String undetermined;

        /**
         * Accepts any int, including 0 and negative values; nothing enforces uniqueness within or
         * across the two lists.
         */
        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        /**
         * Returns null when never set; callers that display it must handle that.
         */
        public String getLecturer() {
            return lecturer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Kept separately from teachStartTime; the two are never compared or kept in step here.
         */
        public void setStudioOpenTime(String studioOpenTime) {
            this.studioOpenTime = studioOpenTime;
        }

        public String getStudioOpenTime() {
            return studioOpenTime;
        }

        /**
         * Any int is stored as is; no range is checked.
         */
        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getStage() {
            return stage;
        }

        public void setStudioUrl(String studioUrl) {
            this.studioUrl = studioUrl;
        }

        public String getStudioUrl() {
            return studioUrl;
        }

        /**
         * Can be set whatever liveStatus holds; the bean keeps no link between the two.
         */
        public void setPlayBackUrl(String playBackUrl) {
            this.playBackUrl = playBackUrl;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        /**
         * Nothing checks that this value comes before enrollEndTime.
         */
        public void setEnrollStartTime(String enrollStartTime) {
            this.enrollStartTime = enrollStartTime;
        }

        public String getEnrollStartTime() {
            return enrollStartTime;
        }

        public void setEnrollEndTime(String enrollEndTime) {
            this.enrollEndTime = enrollEndTime;
        }

        public String getEnrollEndTime() {
            return enrollEndTime;
        }

        public void setTeachStartTime(String teachStartTime) {
            this.teachStartTime = teachStartTime;
        }

        public String getTeachStartTime() {
            return teachStartTime;
        }

        /**
         * Stored alongside teachStartTime and teachEndTime with no check that it agrees with them.
         */
        public void setTeachTime(String teachTime) {
            this.teachTime = teachTime;
        }

        public String getTeachTime() {
            return teachTime;
        }

        public void setTeachEndTime(String teachEndTime) {
            this.teachEndTime = teachEndTime;
        }

        public String getTeachEndTime() {
            return teachEndTime;
        }

        /**
         * Stored verbatim, with no length limit or trimming.
         */
        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Stored as given, so a value such as "99.00" keeps its formatting and trailing zeros.
         */
        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * carousel is a single String rather than a list; this class does no splitting of it.
         */
        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public String getCarousel() {
            return carousel;
        }

        /**
         * Any string is accepted, including null and values in any format.
         */
        public void setSignUpPhone(String signUpPhone) {
            this.signUpPhone = signUpPhone;
        }

        public String getSignUpPhone() {
            return signUpPhone;
        }

        public void setSignUpUsername(String signUpUsername) {
            this.signUpUsername = signUpUsername;
        }

        public String getSignUpUsername() {
            return signUpUsername;
        }

        /**
         * Any int is accepted; this class defines no set of allowed values.
         */
        public void setLiveFlag(int liveFlag) {
            this.liveFlag = liveFlag;
        }

        public int getLiveFlag() {
            return liveFlag;
        }

        /**
         * Independent of liveFlag and stage; setting one never updates the others.
         */
        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setSignUpStatus(boolean signUpStatus) {
            this.signUpStatus = signUpStatus;
        }

        public boolean getSignUpStatus() {
            return signUpStatus;
        }

        /**
         * showable is a String, not a boolean, so a caller needs a string comparison and must
         * handle null.
         */
        public void setShowable(String showable) {
            this.showable = showable;
        }

        public String getShowable() {
            return showable;
        }

        /**
         * No clamp or overflow check: storing clicks + 1 when clicks is Integer.MAX_VALUE stores
         * Integer.MIN_VALUE.
         */
        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getClicks() {
            return clicks;
        }

        public void setArtificialClicks(String artificialClicks) {
            this.artificialClicks = artificialClicks;
        }

        public String getArtificialClicks() {
            return artificialClicks;
        }

        /**
         * Does not update collectStatus; the count and the flag are set independently.
         */
        public void setCollects(int collects) {
            this.collects = collects;
        }

        public int getCollects() {
            return collects;
        }

        public void setCollectStatus(boolean collectStatus) {
            this.collectStatus = collectStatus;
        }

        public boolean getCollectStatus() {
            return collectStatus;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        /**
         * Whatever string is set is returned unchanged.
         */
        public void setUndetermined(String undetermined) {
            this.undetermined = undetermined;
        }

        public String getUndetermined() {
            return undetermined;
        }

    }
    /**
     * Same thirty fields and accessors as StartList but a separate class, so a StartList instance
     * cannot be assigned to this type or passed where it is expected.
     */
    public class  NotStartList {

        private String artificialClicks;
        private String carousel;
        /**
         * clicks and collects are ints here too, read as 0 until set, while artificialClicks stays
         * a String.
         */
        private int clicks;
        private boolean collectStatus;
        private int collects;
        private String enrollEndTime;
        private String enrollStartTime;
        private String introduction;
        private String lecturer;
        private int liveFlag;
        /**
         * Read as 0 until set, so an entry created and never filled reports liveId 0.
         */
        private int liveId;
        private int liveStatus;
        private String marketPrice;
        private String picUrl;
        private String playBackUrl;
        private String price;
        private String qrCodeUrl;
        private String shareUrl;
        private String showable;
        private String signUpPhone;
        private boolean signUpStatus;
        private String signUpUsername;
        private int stage;
        private String studioOpenTime;
        private String studioUrl;
        private String teachEndTime;
        private String teachStartTime;
        private String teachTime;
        private String title;
        private String undetermined;

        /**
         * Accepts any int; no check against ids already present in startList.
         */
        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public String getLecturer() {
            return lecturer;
        }

        /**
         * Returns null until set, like every String getter in this class.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setStudioOpenTime(String studioOpenTime) {
            this.studioOpenTime = studioOpenTime;
        }

        public String getStudioOpenTime() {
            return studioOpenTime;
        }

        /**
         * Stored without a range check, as in StartList.
         */
        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getStage() {
            return stage;
        }

        public void setStudioUrl(String studioUrl) {
            this.studioUrl = studioUrl;
        }

        public String getStudioUrl() {
            return studioUrl;
        }

        /**
         * Can be set on an entry in this list just as on a started one; no rule here forbids it.
         */
        public void setPlayBackUrl(String playBackUrl) {
            this.playBackUrl = playBackUrl;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        public void setEnrollStartTime(String enrollStartTime) {
            this.enrollStartTime = enrollStartTime;
        }

        public String getEnrollStartTime() {
            return enrollStartTime;
        }

        public void setEnrollEndTime(String enrollEndTime) {
            this.enrollEndTime = enrollEndTime;
        }

        public String getEnrollEndTime() {
            return enrollEndTime;
        }

        /**
         * Plain string; nothing orders it against teachEndTime or studioOpenTime.
         */
        public void setTeachStartTime(String teachStartTime) {
            this.teachStartTime = teachStartTime;
        }

        public String getTeachStartTime() {
            return teachStartTime;
        }

        public void setTeachTime(String teachTime) {
            this.teachTime = teachTime;
        }

        public String getTeachTime() {
            return teachTime;
        }

        public void setTeachEndTime(String teachEndTime) {
            this.teachEndTime = teachEndTime;
        }

        public String getTeachEndTime() {
            return teachEndTime;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        /**
         * Stored as text, so "0" and "0.00" are different values to any string comparison.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * Single String with no splitting or parsing applied.
         */
        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public String getCarousel() {
            return carousel;
        }

        public void setSignUpPhone(String signUpPhone) {
            this.signUpPhone = signUpPhone;
        }

        public String getSignUpPhone() {
            return signUpPhone;
        }

        public void setSignUpUsername(String signUpUsername) {
            this.signUpUsername = signUpUsername;
        }

        public String getSignUpUsername() {
            return signUpUsername;
        }

        /**
         * Any int is stored; the bean does not tie it to liveStatus.
         */
        public void setLiveFlag(int liveFlag) {
            this.liveFlag = liveFlag;
        }

        public int getLiveFlag() {
            return liveFlag;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        /**
         * Independent of signUpPhone and signUpUsername, which may stay null while this is true.
         */
        public void setSignUpStatus(boolean signUpStatus) {
            this.signUpStatus = signUpStatus;
        }

        public boolean getSignUpStatus() {
            return signUpStatus;
        }

        public void setShowable(String showable) {
            this.showable = showable;
        }

        public String getShowable() {
            return showable;
        }

        /**
         * Any int is stored, negative values included.
         */
        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getClicks() {
            return clicks;
        }

        public void setArtificialClicks(String artificialClicks) {
            this.artificialClicks = artificialClicks;
        }

        public String getArtificialClicks() {
            return artificialClicks;
        }

        /**
         * Count and collectStatus move independently; raising one leaves the other as it was.
         */
        public void setCollects(int collects) {
            this.collects = collects;
        }

        public int getCollects() {
            return collects;
        }

        public void setCollectStatus(boolean collectStatus) {
            this.collectStatus = collectStatus;
        }

        public boolean getCollectStatus() {
            return collectStatus;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        /**
         * Returns whatever string was set, null when never set.
         */
        public void setUndetermined(String undetermined) {
            this.undetermined = undetermined;
        }

        public String getUndetermined() {
            return undetermined;
        }

    }
}
