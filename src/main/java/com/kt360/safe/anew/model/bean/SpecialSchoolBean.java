/*
 * Holds one school's id and name with its check state, as seven text fields with plain accessors.
 * These are the checking user's name, a checked flag, an icon color, a marked flag and a status.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One school of a special examination with its check state.
 */
public class SpecialSchoolBean {

    private String checkUserName;
    /**
     * checkedOrgFlg and isMarked are flags kept as text rather than booleans. Tests against them
     * must compare strings with equals and treat null as its own case.
     */
    private String checkedOrgFlg;
    /**
     * iconColor is returned exactly as stored; nothing here parses it into a color.
     */
    private String iconColor;
    private String isMarked;
    private String schoolId;
    private String schoolNm;
    private String status;

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCheckedOrgFlg() {
        return checkedOrgFlg;
    }

    public void setCheckedOrgFlg(String checkedOrgFlg) {
        this.checkedOrgFlg = checkedOrgFlg;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIsMarked() {
        return isMarked;
    }

    public void setIsMarked(String isMarked) {
        this.isMarked = isMarked;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolNm() {
        return schoolNm;
    }

    public void setSchoolNm(String schoolNm) {
        this.schoolNm = schoolNm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
