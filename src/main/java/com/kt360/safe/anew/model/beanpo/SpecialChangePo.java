/*
 * Holds fifteen strings for one problem: the problem text, score, images, audio and video with
 * their lengths and a video image URL, an isRectify flag, a rectify deadline, the checking user,
 * and the ids scoreId, checkContentId, checkTemplateId and checkedOrgCode.
 */
package com.kt360.safe.anew.model.beanpo;

//整改
public class SpecialChangePo {


    public String rectifyLimitTime;
    public String checkUserCode;
    public String checkContentId;
    public String videoUrl;
    public String scoreId;
    public String checkedOrgCode;
    public String videoLength;
    public String checkTemplateId;
    public String audioLength;
    public String problemContent;
    public String images;
    /**
     * score is a String, so no numeric range is enforced here.
     */
    public String score;
    public String videoImgUrl;
    public String audioUrl;
    public String isRectify;

    /**
     * The order interleaves ids and media fields; all are Strings, so a swapped argument compiles
     * without error.
     */
    public SpecialChangePo(String rectifyLimitTime, String checkUserCode, String checkContentId, String videoUrl, String scoreId, String checkedOrgCode, String videoLength, String checkTemplateId, String audioLength, String problemContent, String images, String score, String videoImgUrl, String audioUrl, String isRectify) {
        this.rectifyLimitTime = rectifyLimitTime;
        this.checkUserCode = checkUserCode;
        this.checkContentId = checkContentId;
        this.videoUrl = videoUrl;
        this.scoreId = scoreId;
        this.checkedOrgCode = checkedOrgCode;
        this.videoLength = videoLength;
        this.checkTemplateId = checkTemplateId;
        this.audioLength = audioLength;
        this.problemContent = problemContent;
        this.images = images;
        this.score = score;
        this.videoImgUrl = videoImgUrl;
        this.audioUrl = audioUrl;
        this.isRectify = isRectify;
    }
}
