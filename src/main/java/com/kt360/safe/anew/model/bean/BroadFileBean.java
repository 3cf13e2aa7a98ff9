package com.kt360.safe.anew.model.bean;

/**
 * One audio file of a broadcast resource: its server url and its length.
 */
public class BroadFileBean {

    /**
     * The length is a String, so parse it before doing arithmetic with it.
     */
    private String fileLength;
    private String fileUrl;

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
