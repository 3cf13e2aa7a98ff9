/*
 * Holds one risk row as five text fields with plain getters and setters and no checks.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One risk item of the home page risk list.
 */
public class HomeRiskBean {

    /**
     * The name uses a lower-case u, and its accessors follow it as getContenturl and
     * setContenturl.
     */
    private String contenturl;
    private String dateString;
    /**
     * Kept as text, not boolean; the values it may take are not fixed here.
     */
    private String duplicate;
    private String levelName;
    private String name;

    public String getContenturl() {
        return contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(String duplicate) {
        this.duplicate = duplicate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
