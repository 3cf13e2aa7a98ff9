/*
 * Holds twelve public strings: video, image and audio references with their lengths, a title,
 * content, sender and recipient codes, orgCode and toType, all set by one constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class NoticeSavePo{
    public String videoUrl;
    public String videoImgUrl;
    public String videoLength;
    public String images;
    public String audioLength;
    public String audioUrl;
    public String messageTitle;
    public String content;
    public String fromUserCode;
    public String toUserCodes;
    public String orgCode;
    public String toType;

    /**
     * toUserCodes is the ninth argument and fromUserCode the tenth, the reverse of their field
     * order. Both are Strings, so swapping them still compiles without any warning.
     */
    public NoticeSavePo(String videoUrl,String videoImgUrl, String videoLength, String images, String audioLength, String audioUrl,String messageTitle,String content,String toUserCodes,String fromUserCode,String orgCode,String toType){
        this.videoUrl = videoUrl;
        this.videoImgUrl = videoImgUrl;
        this.videoLength = videoLength;
        this.images = images;
        this.audioLength = audioLength;
        this.audioUrl = audioUrl;
        this.messageTitle = messageTitle;
        this.content = content;
        this.fromUserCode = fromUserCode;
        this.toUserCodes = toUserCodes;
        this.orgCode = orgCode;
        this.toType = toType;
    }
}
