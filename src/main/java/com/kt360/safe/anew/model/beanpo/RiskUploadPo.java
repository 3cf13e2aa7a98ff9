/*
 * Gathers fifteen strings for one upload: description, type, address, images, handled flag, result
 * description, money and file path, audio and video URLs with their lengths, a video image URL,
 * version and fromPosition.
 */
package com.kt360.safe.anew.model.beanpo;

public class RiskUploadPo {


    public String videoUrl;
    public String riskImages;
    public String riskAddress;
    public String resultDesc;
    public String videoLength;
    public String isHandled;
    public String riskDesc;
    public String riskType;
    public String audioLength;
    /**
     * resultMoney is a String, so this class checks no numeric format or range.
     */
    public String resultMoney;
    public String audioUrl;
    public String videoImgUrl;
    public String resultFilePath;
    public String version;
    public String fromPosition;

    /**
     * The parameter order follows no grouping: video comes first, then images and address. All
     * fifteen are Strings, so mismatched arguments compile without error.
     */
    public RiskUploadPo(String videoUrl, String riskImages, String riskAddress, String resultDesc, String videoLength, String isHandled, String riskDesc, String riskType, String audioLength, String resultMoney, String audioUrl, String videoImgUrl, String resultFilePath, String version, String fromPosition) {
        this.videoUrl = videoUrl;
        this.riskImages = riskImages;
        this.riskAddress = riskAddress;
        this.resultDesc = resultDesc;
        this.videoLength = videoLength;
        this.isHandled = isHandled;
        this.riskDesc = riskDesc;
        this.riskType = riskType;
        this.audioLength = audioLength;
        this.resultMoney = resultMoney;
        this.audioUrl = audioUrl;
        this.videoImgUrl = videoImgUrl;
        this.resultFilePath = resultFilePath;
        this.version = version;
        this.fromPosition = fromPosition;
    }
}
