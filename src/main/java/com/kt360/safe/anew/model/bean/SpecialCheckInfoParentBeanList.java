/*
 * Top of the grouped check result. It holds user codes and names for the check and rectify sides,
 * a groupList of SpecialCheckInfoParentBean, and two string flags, isNoticed and isScored. Apart
 * from the Gson name mapping on isScored, the class only stores and returns values.
 */
package com.kt360.safe.anew.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialCheckInfoParentBeanList {
    private String checkUserCode;
    private String checkUserName;
    private String rectifyUserCode;
    private String rectifyUserName;
    private List<SpecialCheckInfoParentBean> groupList;
    private String isNoticed;
    /**
     * Gson reads and writes this field under the JSON key isMarked. Renaming the Java field leaves
     * the key unchanged, while changing the annotation value changes it.
     */
    @SerializedName("isMarked")
    private String isScored;

    public String getIsScored() {
        return isScored;
    }

    public void setIsScored(String isScored) {
        this.isScored = isScored;
    }

    public String getRectifyUserName() {
        return rectifyUserName;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    public String getCheckUserCode() {
        return checkUserCode;
    }

    public void setCheckUserCode(String checkUserCode) {
        this.checkUserCode = checkUserCode;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getRectifyUserCode() {
        return rectifyUserCode;
    }

    public void setRectifyUserCode(String rectifyUserCode) {
        this.rectifyUserCode = rectifyUserCode;
    }

    public List<SpecialCheckInfoParentBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<SpecialCheckInfoParentBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Gson binds fields directly, so the accessor names here do not affect the JSON key.
     */
    public String getisNoticed() {
        return isNoticed;
    }

    public void setisNoticed(String isNoticed) {
        this.isNoticed = isNoticed;
    }
}
