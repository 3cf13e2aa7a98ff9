/*
 * Plain data holder for one weekly change item: an id, check content, a description, audio, image
 * and video references with a video thumbnail, and a processing flag. Every value is a string,
 * including the audio and video lengths, and the getters and setters pass values through
 * unchanged.
 */
package com.kt360.safe.anew.model.bean;

public class WeeklyChangeBean {

    private String id;
    private String checkcontent;
    private String audioUrl;
    /**
     * images is a single string rather than a list; any splitting into several items happens
     * outside this class.
     */
    private String images;
    /**
     * Lengths are kept as strings, so convert them before comparing or summing, e.g. "9" sorts
     * after "10" as text.
     */
    private String videoLength;
    private String videoUrl;
    private String videoImgUrl;
    private String description;
    private String audioLength;
    /**
     * This is a String, not a boolean, so compare its value with equals rather than treating it as
     * true or false.
     */
    private String isDealwith; //是否处理

    public String getCheckcontent() {
        return checkcontent;
    }

    public void setCheckcontent(String checkcontent) {
        this.checkcontent = checkcontent;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDealwith() {
        return isDealwith;
    }

    public void setIsDealwith(String isDealwith) {
        this.isDealwith = isDealwith;
    }
}
