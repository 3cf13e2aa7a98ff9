/*
 * Describes one check in a list: its id, name (checkNm), flag, type label, checked area, status,
 * start and end time, an isOperated flag, and the creating organisation's code, name and type.
 * Every field is a string with a plain getter and setter. SpecialCheckBeanList holds these in its
 * checkList.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialCheckBean {
    private String typeLabelName;
    /**
     * checkFlg, isOperated and status are strings, so their meaning rests on value comparisons
     * outside this class.
     */
    private String checkFlg;
    private String checkNm;
    /**
     * checkId and checkedAreaId are separate ids; neither is derived from the other.
     */
    private String checkId;
    private String checkedAreaId;
    private String isOperated;
    private String createOrgName;
    /**
     * Times are kept as strings; nothing here parses them or relates startTime to endTime.
     */
    private String endTime;
    private String startTime;
    /**
     * createOrgCode, createOrgName and createOrgType are each set on their own; no code here ties
     * them together.
     */
    private String createOrgType;
    private String status;
    private String createOrgCode;

    public String getCreateOrgCode() {
        return createOrgCode;
    }

    public void setCreateOrgCode(String createOrgCode) {
        this.createOrgCode = createOrgCode;
    }

    public String getTypeLabelName() {
        return typeLabelName;
    }

    public void setTypeLabelName(String typeLabelName) {
        this.typeLabelName = typeLabelName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateOrgType() {
        return createOrgType;
    }

    public void setCreateOrgType(String createOrgType) {
        this.createOrgType = createOrgType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }

    public String getIsOperated() {
        return isOperated;
    }

    public void setIsOperated(String isOperated) {
        this.isOperated = isOperated;
    }

    public String getCheckedAreaId() {
        return checkedAreaId;
    }

    public void setCheckedAreaId(String checkedAreaId) {
        this.checkedAreaId = checkedAreaId;
    }

    public String getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(String checkFlg) {
        this.checkFlg = checkFlg;
    }

    public String getCheckNm() {
        return checkNm;
    }

    public void setCheckNm(String checkNm) {
        this.checkNm = checkNm;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
