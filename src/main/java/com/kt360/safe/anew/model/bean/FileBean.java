package com.kt360.safe.anew.model.bean;

/**
 * Reply of phoneUpload: the id, name and server url of the uploaded file.
 */
public class FileBean {

    /**
     * Three plain strings that stay null until set. Nothing here checks that fileUrl is well
     * formed.
     */
    private String fileId;
    private String fileName;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
