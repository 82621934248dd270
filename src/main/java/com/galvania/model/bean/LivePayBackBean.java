/*
 * Holds a list of playback entries. Each PayBackList entry stores counts, an id, texts, URLs, a
 * sign-up flag and a stage, all exposed through plain getters and setters with no checks or
 * conversion. Entries implement MultiItemEntity so they can be handed to a multi-type list adapter
 * from that library, and each returns the same fixed item type.
 */
package com.galvania.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LivePayBackBean {

    /**
     * Stays null until setPayBackList is called; the getter hands back the stored reference
     * itself, so a caller that changes the list changes this bean's list.
     */
    private List<PayBackList> payBackList;

    public void setPayBackList(List<PayBackList> payBackList) {
        this.payBackList = payBackList;
    }

    public List<PayBackList> getPayBackList() {
        return payBackList;
    }

    /**
     * A non-static inner class, so each entry holds a reference to an enclosing LivePayBackBean,
     * and code outside creates one as outer.new PayBackList().
     */
    public class PayBackList  implements MultiItemEntity {

        /**
         * clicks, collects, liveId and stage are ints and read as 0 until set, so 0 cannot be told
         * apart from a value that was never set.
         */
        private int clicks;
        private int collects;
        private int liveId;
        private String name;
        private String picUrl;
        private String playBackUrl;
        private boolean signUpStatus;
        private int stage;
        /**
         * The three time fields are plain strings in whatever format they were set with; nothing
         * here parses them or checks their order.
         */
        private String teachEndTime;
        private String teachStartTime;
        private String teachTime;
        private String title;
        private String undetermined;

        public void setTeachTime(String teachTime) {
            this.teachTime = teachTime;
        }

        public String getTeachTime() {
            return teachTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getStage() {
            return stage;
        }

        public void setTeachStartTime(String teachStartTime) {
            this.teachStartTime = teachStartTime;
        }

        public String getTeachStartTime() {
            return teachStartTime;
        }

        public void setSignUpStatus(boolean signUpStatus) {
            this.signUpStatus = signUpStatus;
        }

        /**
         * Reads false until set, because signUpStatus is a primitive boolean.
         */
        public boolean getSignUpStatus() {
            return signUpStatus;
        }

        public void setUndetermined(String undetermined) {
            this.undetermined = undetermined;
        }

        public String getUndetermined() {
            return undetermined;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPlayBackUrl(String playBackUrl) {
            this.playBackUrl = playBackUrl;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        public void setTeachEndTime(String teachEndTime) {
            this.teachEndTime = teachEndTime;
        }

        public String getTeachEndTime() {
            return teachEndTime;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getClicks() {
            return clicks;
        }
        public void setCollects(int collects) {
            this.collects = collects;
        }

        public int getCollects() {
            return collects;
        }

        @Override
        public int getItemType() {
            // A constant, so every entry maps to the same view type when a multi-type adapter
            // matches this value against the layouts registered for it.
            return 2;
        }
    }
}
