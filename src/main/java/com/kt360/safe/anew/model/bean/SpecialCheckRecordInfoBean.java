/*
 * Holds the detail of one check record: check and rectify user codes, status, rectifyCont,
 * standard score and score, planStartTime, startTime and endTime, the record name, startUserName,
 * organisation names, and the isScored flag. Fields are strings with plain getters and setters,
 * and only isScored carries a Gson name mapping.
 */
package com.kt360.safe.anew.model.bean;

import com.google.gson.annotations.SerializedName;

public class SpecialCheckRecordInfoBean {
    /**
     * Only user codes are held here, not user names, whereas SpecialCheckInfoParentBeanList
     * carries both.
     */
    private String checkUserCode;
    private String rectifyUserCode;
    private String status;
    private String rectifyCont;
    /**
     * score and standardScore are strings; any comparison between them needs parsing and null
     * handling first.
     */
    private String standardScore;
    private String endTime;
    /**
     * checkedOrgName and orgName are independent strings.
     */
    private String checkedOrgName;
    private String startTime;
    private String name;
    private String startUserName;
    /**
     * planStartTime is a separate field from startTime; nothing here copies or compares them.
     */
    private String planStartTime;
    private String orgName;
    private String score;
    /**
     * As in SpecialCheckInfoParentBeanList, Gson maps the JSON key isMarked onto isScored, so the
     * Java name and the JSON key differ.
     */
    @SerializedName("isMarked")
    private String isScored;

    public String getCheckUserCode() {
        return checkUserCode;
    }

    public void setCheckUserCode(String checkUserCode) {
        this.checkUserCode = checkUserCode;
    }

    public String getRectifyUserCode() {
        return rectifyUserCode;
    }

    public void setRectifyUserCode(String rectifyUserCode) {
        this.rectifyUserCode = rectifyUserCode;
    }

    public String getIsScored() {
        return isScored;
    }

    public void setIsScored(String isScored) {
        this.isScored = isScored;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStandardScore() {
        return standardScore;
    }

    public void setStandardScore(String standardScore) {
        this.standardScore = standardScore;
    }

    public String getRectifyCont() {
        return rectifyCont;
    }

    public void setRectifyCont(String rectifyCont) {
        this.rectifyCont = rectifyCont;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
