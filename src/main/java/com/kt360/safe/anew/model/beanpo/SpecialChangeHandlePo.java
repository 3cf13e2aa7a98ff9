/*
 * Holds thirteen strings for one handling submission: rectifyFlg, description, images, and audio
 * and video URLs with their lengths and a video image URL. It also carries the ids that tie it to
 * a check: checkRecityId, checkContentId, checkTemplateId, checkedOrgCode and scoreId.
 */
package com.kt360.safe.anew.model.beanpo;

//整改
public class SpecialChangeHandlePo {


    public String rectifyFlg;
    public String images;
    public String videoLength;
    public String videoImgUrl;
    public String description;
    public String checkRecityId;
    public String checkContentId;
    public String videoUrl;
    public String checkTemplateId;
    public String audioLength;
    public String audioUrl;
    public String checkedOrgCode;
    public String scoreId;

    /**
     * Every parameter is a String and the order mixes media fields with ids, so callers must match
     * it exactly; a swapped pair still compiles.
     */
    public SpecialChangeHandlePo(String rectifyFlg, String images, String videoLength, String videoImgUrl, String description, String checkRecityId, String checkContentId, String videoUrl, String checkTemplateId, String audioLength, String audioUrl, String checkedOrgCode, String scoreId) {
        this.rectifyFlg = rectifyFlg;
        this.images = images;
        this.videoLength = videoLength;
        this.videoImgUrl = videoImgUrl;
        this.description = description;
        this.checkRecityId = checkRecityId;
        this.checkContentId = checkContentId;
        this.videoUrl = videoUrl;
        this.checkTemplateId = checkTemplateId;
        this.audioLength = audioLength;
        this.audioUrl = audioUrl;
        this.checkedOrgCode = checkedOrgCode;
        this.scoreId = scoreId;
    }
}
