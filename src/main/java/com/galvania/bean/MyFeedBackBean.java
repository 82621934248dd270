/*
 * Mutable record of one feedback entry and its reply, with getters and setters only: text, dates,
 * an id and three flags.
 */
package com.galvania.bean;

public class MyFeedBackBean {

    private boolean isOpened;//是否打开回复

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * The parameter name differs from the field, which is why the assignment needs no this
     * qualifier. All three boolean flags default to false until set.
     */
    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    private String replyTime;

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public boolean isReplyRead() {
        return replyRead;
    }

    public void setReplyRead(boolean replyRead) {
        this.replyRead = replyRead;
    }

    /**
     * replyFlag : true
     * id : 16
     * reply : 您的问题已经收到，我们会尽快处理
     */

    private String feedBack;
    private boolean replyRead;
    private String feedBackDate;
    /**
     * Separate from replyRead and isOpened. No flag is derived from another or from whether reply
     * is null, so each must be set on its own.
     */
    private boolean replyFlag;
    private int id;
    private String reply;

    public String getFeedBackDate() {
        return feedBackDate;
    }

    public void setFeedBackDate(String feedBackDate) {
        this.feedBackDate = feedBackDate;
    }

    public boolean isReplyFlag() {
        return replyFlag;
    }

    public void setReplyFlag(boolean replyFlag) {
        this.replyFlag = replyFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
