/*
 * Describes one problem entry: its score and score id, text, audio, video and image references, a
 * rectify flag, the checking user and a rectify time limit. All fields are strings with plain
 * getters and setters, including the lengths and the score. Any arithmetic or comparison therefore
 * needs parsing first and must handle null.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialChangeProblemBean {
    /**
     * The same field name scoreId also appears in SpecialChangeSuccessBean and
     * SpecialCheckInfoBean.
     */
    private String scoreId;//检查项id
    private String checkRecityId;
    private String checkUserName;
    private String score;//隐患分值
    private String description;
    /**
     * Media lengths are held as strings; no unit or format is enforced here.
     */
    private String audioLength;
    private String audioUrl;
    /**
     * isRectify is a string flag; this class assigns no meaning to its values.
     */
    private String isRectify;
    private String problemContent;
    private String videoUrl;
    private String videoImgUrl;
    private String videoLength;
    /**
     * checkUserCode and checkUserName are stored apart and never checked against each other.
     */
    private String checkUserCode;
    /**
     * images is a single string, not a list; this class does not split or parse it.
     */
    private String images;
    /**
     * Set separately from the list-level rectifyLimitTime in SpecialChangeBeanList.
     */
    private String rectifyLimitTime;

    public String getRectifyLimitTime() {
        return rectifyLimitTime;
    }

    public void setRectifyLimitTime(String rectifyLimitTime) {
        this.rectifyLimitTime = rectifyLimitTime;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCheckUserCode() {
        return checkUserCode;
    }

    public void setCheckUserCode(String checkUserCode) {
        this.checkUserCode = checkUserCode;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getIsRectify() {
        return isRectify;
    }

    public void setIsRectify(String isRectify) {
        this.isRectify = isRectify;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }


    public String getCheckRecityId() {
        return checkRecityId;
    }

    public void setCheckRecityId(String checkRecityId) {
        this.checkRecityId = checkRecityId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }
}
