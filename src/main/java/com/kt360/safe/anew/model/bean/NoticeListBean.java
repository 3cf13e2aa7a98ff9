/*
 * Holds one notice as fourteen text fields covering its title, text, send time, media urls and
 * lengths, read state and counts. Each field has a plain getter and setter, nothing is parsed, and
 * unset fields stay null.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One notice of the notice list: text, media urls, read counts and flags (text).
 */
public class NoticeListBean {

    /**
     * Length is text, so turning it into a duration needs parsing, and its unit is not fixed here.
     */
    private String audioLength;
    private String audioUrl;
    private String content;
    /**
     * A single String, not a list. Any number of images must be packed into this one text by
     * whoever sets it and unpacked by whoever reads it.
     */
    private String images;
    /**
     * Read flag as text, so tests compare strings and must handle null.
     */
    private String isRead;
    private String messageId;
    private String messageTitle;
    private String notifyType;
    private String notifyUrl;
    /**
     * Read and total counts are both text. A ratio such as 3 of 10 needs both parsed, since as
     * strings "10" sorts before "3".
     */
    private String readCount;
    private String sendTime;
    private String totalCount;
    /**
     * Preview image url for the video, separate from videoUrl; either may be null on its own.
     */
    private String videoImgUrl;
    private String videoUrl;

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
