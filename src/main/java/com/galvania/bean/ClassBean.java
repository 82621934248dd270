/*
 * Data holder for one live class: studio and playback URLs, enrollment and teaching times, title,
 * lecturer, stage, live status, counters and sign-up state. Compared with ApplyTeacherBean it adds
 * studioUrl, enrollStartTime and liveStatus and lacks recordId, name and the remove flag. Every
 * accessor stores or returns its field unchanged.
 */
package com.galvania.bean;

public class ClassBean {


    /**
     * All strings, including URLs and times, are kept raw and can be null when unset.
     */
    private String studioUrl;
    /**
     * Unset ints read as 0.
     */
    private int liveId;
    private String enrollStartTime;
    private String teachStartTime;
    private String title;
    private String enrollEndTime;
    private String playBackUrl;
    private String studioOpenTime;
    private int clicks;
    private int collects;
    private String undetermined;
    private String lecturer;



    /**
     * 直播讲师
     */
    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getUndetermined() {
        return undetermined;
    }

    public void setUndetermined(String undetermined) {
        this.undetermined = undetermined;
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

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared between accessors, but it is an ordinary instance field like the others; where a
     * field sits in the class does not change how it is accessed.
     */
    private String picUrl;

    public String getStudioOpenTime() {
        return studioOpenTime;
    }

    public void setStudioOpenTime(String studioOpenTime) {
        this.studioOpenTime = studioOpenTime;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * The stage getter and setter above use this field even though it is declared after them.
     */
    private int stage;

    public String getStudioUrl() {
        return studioUrl;
    }

    public void setStudioUrl(String studioUrl) {
        this.studioUrl = studioUrl;
    }


    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public String getTeachStartTime() {
        return teachStartTime;
    }

    public void setTeachStartTime(String teachStartTime) {
        this.teachStartTime = teachStartTime;
    }

    public String getTeachEndTime() {
        return teachEndTime;
    }

    public void setTeachEndTime(String teachEndTime) {
        this.teachEndTime = teachEndTime;
    }

    /**
     * Paired with teachStartTime; nothing here checks that the end comes after the start.
     */
    private String teachEndTime;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    /**
     * Returns the int as set, or 0 if it was never set.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Plain int status with no range check.
     */
    private int liveStatus;


    public boolean isSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(boolean signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    /**
     * Defaults to false until set.
     */
    private boolean signUpStatus;

}
