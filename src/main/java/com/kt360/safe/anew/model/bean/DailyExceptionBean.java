/*
 * A record of one entry with creation time, user, file, point and norm fields plus content text,
 * all private Strings with getter and setter pairs. Declarations and accessors are interleaved, so
 * datalength, picpath and normid appear between methods rather than at the top. No accessor
 * transforms its value.
 */
package com.kt360.safe.anew.model.bean;

public class DailyExceptionBean {

    /**
     * The creation time is text; no date parsing happens here.
     */
    private String createtime;

    private String headphoto;
    /**
     * filename, filepath and picpath are separate fields; setting one leaves the others unchanged.
     */
    private String filename;
    private String filepath;
    private String pointid;
    private String normname;
    private String usercode;
    private String contentInfo;

    private String username;

    /**
     * Held as text like the other fields, so any numeric use requires parsing and a null check.
     */
    private String datalength;

    public String getDatalength() {
        return datalength;
    }

    public void setDatalength(String datalength) {
        this.datalength = datalength;
    }

    private String picpath;

    public String getPicpath() {
        return picpath;
    }

    /**
     * normid sits beside normname, but the class does not keep the id and the name consistent.
     */
    private String normid;

    public String getNormid() {
        return normid;
    }

    public void setNormid(String normid) {
        this.normid = normid;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getNormname() {
        return normname;
    }

    public void setNormname(String normname) {
        this.normname = normname;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
