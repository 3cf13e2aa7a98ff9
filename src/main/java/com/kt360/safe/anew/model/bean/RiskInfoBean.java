/*
 * Holds one reported danger. It carries the reporter, their head photo and org, the creation time,
 * a remark, status, code and counter as text, plus a list of RiskFileBean pictures. It also holds
 * audio and video urls with a video preview image, and a sent flag.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One reported hidden danger with its pictures and media.
 */
public class RiskInfoBean {

    private String audioUrl;
    private String counter;
    private String createtime;
    /**
     * datalength, like counter, is text. Parse it before doing arithmetic, and expect null if its
     * setter was never called.
     */
    private String datalength;
    private String headphoto;
    /**
     * The getter returns the stored list itself, so adding to the result changes this bean. The
     * list is null until setImageUrls runs, so callers must check before iterating.
     */
    private List<RiskFileBean> imageUrls;
    private String orgname;
    private String remark;
    private String status;
    private String username;
    private String videoimgurl;
    private String videopath;
    /**
     * isSend starts false, and its accessors are isSend and setSend. A bean therefore counts as
     * not sent until setSend(true) is called.
     */
    private boolean isSend;
    private String code;
    /**
     * contenturl is stored apart from audioUrl and videopath and is returned exactly as set.
     */
    private String contenturl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDatalength() {
        return datalength;
    }

    public void setDatalength(String datalength) {
        this.datalength = datalength;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public List<RiskFileBean> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<RiskFileBean> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVideoimgurl() {
        return videoimgurl;
    }

    public void setVideoimgurl(String videoimgurl) {
        this.videoimgurl = videoimgurl;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        this.isSend = send;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContenturl() {
        return contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }
}
