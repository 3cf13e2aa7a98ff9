/*
 * Bundles fourteen strings covering media references, lengths, text fields and several ids into
 * public mutable fields; nothing is parsed, so the lengths and times remain text.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyChangePo {

    /**
     * With fourteen String parameters, an out-of-order argument, for example videoUrl and audioUrl
     * swapped, compiles and silently lands in the wrong field; callers must match this order
     * exactly.
     */
    public WeeklyChangePo(String orgCode, String videoUrl, String audioUrl, String videoLength, String audioLength, String images, String videoImgUrl, String situation, String id, String description, String templateId, String times, String checkContentId, String baseInfoId) {
        this.orgCode = orgCode;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.videoLength = videoLength;
        this.audioLength = audioLength;
        this.images = images;
        this.videoImgUrl = videoImgUrl;
        this.situation = situation;
        this.id = id;
        this.description = description;
        this.templateId = templateId;
        this.times = times;
        this.checkContentId = checkContentId;
        this.baseInfoId = baseInfoId;
    }

    public String orgCode;
    public String videoUrl;
    public String audioUrl;
    public String videoLength;
    public String audioLength;
    public String images;
    public String videoImgUrl;
    public String situation;
    public String id;
    public String description;
    public String templateId;
    public String times;
    public String checkContentId;
    public String baseInfoId;
}
