/*
 * Describes one check record in a list: name, checkTemplateId, flag, type label, status, start and
 * end time, startUserName, checkedOrgName, and the creating organisation's code, name and type.
 * All fields are strings with plain getters and setters. SpecialCheckRecordBeanList holds these in
 * checkRecordLst.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialCheckRecordBean {
    private String typeLabelName;
    private String checkFlg;
    /**
     * Unlike SpecialCheckBean, which names a check with checkNm and checkId, this class uses name
     * and checkTemplateId. The two classes share no supertype.
     */
    private String name;
    private String checkTemplateId;
    private String startUserName;
    private String createOrgName;
    /**
     * Times are strings and are not parsed or ordered here.
     */
    private String endTime;
    private String startTime;
    private String createOrgType;
    /**
     * status and checkFlg are strings; this class gives their values no meaning.
     */
    private String status;
    /**
     * checkedOrgName and createOrgName are set independently.
     */
    private String checkedOrgName;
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

    public String getCreateOrgType() {
        return createOrgType;
    }

    public void setCreateOrgType(String createOrgType) {
        this.createOrgType = createOrgType;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(String checkFlg) {
        this.checkFlg = checkFlg;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public String getCheckTemplateId() {
        return checkTemplateId;
    }

    public void setCheckTemplateId(String checkTemplateId) {
        this.checkTemplateId = checkTemplateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCheckedOrgName() {
        return checkedOrgName;
    }

    public void setCheckedOrgName(String checkedOrgName) {
        this.checkedOrgName = checkedOrgName;
    }
}
