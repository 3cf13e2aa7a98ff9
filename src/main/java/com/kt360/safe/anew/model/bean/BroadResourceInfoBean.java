/*
 * Plain holder for one broadcast resource, filled by setters or by deserialization. It does no
 * checks, so fileList stays null when unset and isFavorite can hold any string.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One broadcast resource: id, name, whether it is a favourite ("1") and its files.
 */
public class BroadResourceInfoBean {

    private List<BroadFileBean> fileList;
    private String id;
    /**
     * Kept as a string, so callers compare it as text rather than as a boolean; a missing value
     * stays null.
     */
    private String isFavorite;
    private String name;

    public List<BroadFileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<BroadFileBean> fileList) {
        this.fileList = fileList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
