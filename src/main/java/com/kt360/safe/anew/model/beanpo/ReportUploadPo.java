/*
 * Gathers one upload: reporter and taker names and phones, duty type, time, flag, description and
 * photo, audio and video URLs with their lengths, a video image URL, and a list of ReportTrackInfo
 * entries.
 */
package com.kt360.safe.anew.model.beanpo;

import com.kt360.safe.anew.model.bean.ReportTrackInfo;

import java.util.List;

//隐患上报
public class ReportUploadPo {


    public String userName;
    public String userPhone;
    public String takeUserName;
    public String takeUserPhone;
    public String dutyType;
    public String dutyTime;
    public String dutyFlag;
    public String dutyDesc;
    public String dutyPhoto;
    /**
     * Media lengths are Strings like every other field, so whoever builds this object decides
     * their units and format.
     */
    public String audioLength;
    public String audioUrl;
    public String videoLength;
    public String videoUrl;
    public String videoImgUrl;
    /**
     * The constructor keeps the list reference it is given and does not copy it, so later changes
     * the caller makes show up here; a null list stays null.
     */
    public List<ReportTrackInfo> trackInfos;

    public ReportUploadPo(String userName, String userPhone, String takeUserName, String takeUserPhone, String dutyType, String dutyTime, String dutyFlag, String dutyDesc, String dutyPhoto, String audioLength, String audioUrl, String videoLength, String videoUrl, String videoImgUrl, List<ReportTrackInfo> trackInfos) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.takeUserName = takeUserName;
        this.takeUserPhone = takeUserPhone;
        this.dutyType = dutyType;
        this.dutyTime = dutyTime;
        this.dutyFlag = dutyFlag;
        this.dutyDesc = dutyDesc;
        this.dutyPhoto = dutyPhoto;
        this.audioLength = audioLength;
        this.audioUrl = audioUrl;
        this.videoLength = videoLength;
        this.videoUrl = videoUrl;
        this.videoImgUrl = videoImgUrl;
        this.trackInfos = trackInfos;
    }
}
