package com.kt360.safe.anew.model.bean;

/**
 * One school with its positions in the school and education hierarchies.
 */
public class SchoolBean {

    /**
     * The positions are int, so an unset one reads as 0 and cannot be told apart from a real 0.
     */
    private int eduPosition;
    private String name;
    private int schoolPosition;

    public int getEduPosition() {
        return eduPosition;
    }

    public void setEduPosition(int eduPosition) {
        this.eduPosition = eduPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSchoolPosition() {
        return schoolPosition;
    }

    public void setSchoolPosition(int schoolPosition) {
        this.schoolPosition = schoolPosition;
    }

    /**
     * Org code of the school; SchoolActivity opens its cameras with it.
     */
    private String orgCode;

    /**
     * orgCode has no setter, so no caller can set it. It stays null unless filled by direct field
     * access such as reflection-based parsing.
     */
    public String getOrgCode() {
        return orgCode;
    }
}
