/*
 * Bundles eight strings, media references and lengths plus rectify and id, into public mutable
 * fields without parsing or validation.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyHandlePo {
    /**
     * Parameter order differs from WeeklyChangePo: here videoLength and videoImgUrl precede
     * videoUrl, so code building both must not reuse one argument order.
     */
    public WeeklyHandlePo(String images, String videoLength, String videoImgUrl, String videoUrl, String audioLength,
                          String audioUrl, String rectify, String id) {
        this.images = images;
        this.videoLength = videoLength;
        this.videoImgUrl = videoImgUrl;
        this.videoUrl = videoUrl;
        this.audioLength = audioLength;
        this.audioUrl = audioUrl;
        this.rectify = rectify;
        this.id = id;
    }

    public String images;
    public String videoLength;
    public String videoImgUrl;
    public String videoUrl;
    public String audioLength;
    public String audioUrl;
    public String rectify;
    public String id;
}
