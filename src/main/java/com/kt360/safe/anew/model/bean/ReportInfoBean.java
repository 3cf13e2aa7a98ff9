/*
 * Holds the full details of one duty report as fifteen text fields with plain accessors. These
 * cover the two people with their phones, the creator, the description, type name, flag and time,
 * two photo fields, and audio and video urls with a video preview image.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One duty report in detail: people, text, photos (comma separated) and media urls.
 */
public class ReportInfoBean {

    /**
     * audioLength is text, not a number. Code that shows or compares durations has to parse it
     * first and handle null when the field was never set.
     */
    private String audioLength;
    private String audioUrl;
    private String createUserName;
    private String dutyDesc;
    private String dutyFlag;
    /**
     * If dutyPhoto holds comma separated urls, split(",") on "a.jpg,b.jpg" gives two entries. On
     * an empty string it gives one empty entry, so callers must skip blanks, and they must check
     * for null before splitting at all.
     */
    private String dutyPhoto;
    private String dutyTime;
    private String dutyTypeName;
    /**
     * linePhoto is a separate photo field from dutyPhoto and is stored and returned unchanged.
     */
    private String linePhoto;
    private String takeUserName;
    private String takeUserPhone;
    private String userName;
    private String userPhone;
    /**
     * videoImgUrl and videoUrl are independent. Setting one does not set the other, so a report
     * may carry a preview image without a video, or the reverse.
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

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDutyDesc() {
        return dutyDesc;
    }

    public void setDutyDesc(String dutyDesc) {
        this.dutyDesc = dutyDesc;
    }

    public String getDutyFlag() {
        return dutyFlag;
    }

    public void setDutyFlag(String dutyFlag) {
        this.dutyFlag = dutyFlag;
    }

    public String getDutyPhoto() {
        return dutyPhoto;
    }

    public void setDutyPhoto(String dutyPhoto) {
        this.dutyPhoto = dutyPhoto;
    }

    public String getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
    }

    public String getDutyTypeName() {
        return dutyTypeName;
    }

    public void setDutyTypeName(String dutyTypeName) {
        this.dutyTypeName = dutyTypeName;
    }

    public String getLinePhoto() {
        return linePhoto;
    }

    public void setLinePhoto(String linePhoto) {
        this.linePhoto = linePhoto;
    }

    public String getTakeUserName() {
        return takeUserName;
    }

    public void setTakeUserName(String takeUserName) {
        this.takeUserName = takeUserName;
    }

    public String getTakeUserPhone() {
        return takeUserPhone;
    }

    public void setTakeUserPhone(String takeUserPhone) {
        this.takeUserPhone = takeUserPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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
