/*
 * Plain data holder for one area: three text fields, each with a plain getter and setter and no
 * checks, so any field stays null until its setter runs.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One area of the area list, shown by name.
 */
public class ClassAreaBean {

    private String areaName;
    private String areaCode;
    private String areaId;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
