/*
 * Data holder for one teacher-application entry: ids, lecturer and title, stage, counters, URLs
 * and several time strings. Values are stored exactly as set and returned unchanged, with no
 * parsing or checks, and unset fields keep Java defaults.
 */
package com.galvania.bean;

public class ApplyTeacherBean {

    /**
     * Unlike the other fields it has an explicit default of false. The isRemove/setRemove accessor
     * pair names the bean property "remove", while the field itself is called isRemove.
     */
    private boolean isRemove = false;
    /**
     * Unset int fields such as this one, recordId, stage, clicks and collects read as 0, so 0
     * cannot be told apart from a missing value.
     */
    private int liveId;
    private String name;
    private int recordId;
    private String lecturer;
    private int stage;
    private String picUrl;
    /**
     * Times are kept as raw strings; any ordering or formatting between start, end and enrollment
     * times is left to the code that reads them.
     */
    private String teachEndTime;
    private String teachStartTime;
    private String title;
    private String playBackUrl;
    private String studioOpenTime;
    /**
     * Click and favourite counts are plain ints with no bounds or sign checks.
     */
    private int clicks;
    private int collects;
    /**
     * Free string passed through unchanged.
     */
    private String undetermined;
    private String enrollEndTime;
    //签到状态
    private boolean signUpStatus;

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public String getUndetermined() {
        return undetermined;
    }

    public void setUndetermined(String undetermined) {
        this.undetermined = undetermined;
    }

    public String getStudioOpenTime() {
        return studioOpenTime;
    }

    public void setStudioOpenTime(String studioOpenTime) {
        this.studioOpenTime = studioOpenTime;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public boolean isSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(boolean signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getTeachStartTime() {
        return teachStartTime;
    }

    public void setTeachStartTime(String teachStartTime) {
        this.teachStartTime = teachStartTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public String getTeachEndTime() {
        return teachEndTime;
    }

    public void setTeachEndTime(String teachEndTime) {
        this.teachEndTime = teachEndTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }
}
