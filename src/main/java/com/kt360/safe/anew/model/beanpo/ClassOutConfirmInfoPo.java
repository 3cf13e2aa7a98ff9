/*
 * Carries an out confirmation: a description, a checkingInLeaveId, the confirming user's code, and
 * image, video and audio references together with their lengths.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassOutConfirmInfoPo {

    public String outDescription;
    public String checkingInLeaveId;
    public String outConfirmUserCode;
    public String images;
    public String videoLength;
    public String videoImgUrl;
    public String videoUrl;
    public String audioLength;
    public String audioUrl;

    /**
     * The nine String parameters must keep this exact order: videoLength, videoImgUrl and videoUrl
     * in sequence, then audioLength and audioUrl. A swapped pair still compiles.
     */
    public ClassOutConfirmInfoPo(String outDescription, String checkingInLeaveId, String outConfirmUserCode, String images,
                                 String videoLength, String videoImgUrl, String videoUrl, String audioLength, String audioUrl) {
        this.outDescription = outDescription;
        this.checkingInLeaveId = checkingInLeaveId;
        this.outConfirmUserCode = outConfirmUserCode;
        this.images = images;
        this.videoLength = videoLength;
        this.videoImgUrl = videoImgUrl;
        this.videoUrl = videoUrl;
        this.audioLength = audioLength;
        this.audioUrl = audioUrl;
    }

}
