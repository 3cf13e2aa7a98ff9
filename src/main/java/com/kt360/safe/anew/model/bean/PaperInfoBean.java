/*
 * Holds one paper's name, time, author code, author name and photo, plus a list of
 * PaperContentMapPo entries. Every value is stored and returned as given.
 */
package com.kt360.safe.anew.model.bean;

import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;
import java.util.List;

/**
 * One safety daily paper with its author and its content map.
 */
public class PaperInfoBean {

    /**
     * Held by reference: the getter returns the same list the setter received, so edits through
     * either side show in both. The list is null until set.
     */
    private List<PaperContentMapPo> contentMapList;
    /**
     * Author is kept as a code and a name side by side; nothing here checks that they belong
     * together.
     */
    private String createUserCode;
    private String createUserName;
    private String headPhoto;
    private String name;
    /**
     * Time kept as text in whatever format it was set.
     */
    private String time;

    public List<PaperContentMapPo> getContentMapList() {
        return contentMapList;
    }

    public void setContentMapList(List<PaperContentMapPo> contentMapList) {
        this.contentMapList = contentMapList;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
