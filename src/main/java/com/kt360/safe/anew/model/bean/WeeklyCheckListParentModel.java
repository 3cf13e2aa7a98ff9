/*
 * Gathers one weekly check record: identifiers, a date and times, the reorganizer and inspector, a
 * result flag and result text, the issued report and the grouped check items. The fields are
 * public and also have getters and setters, so both routes read and write the same values.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class WeeklyCheckListParentModel {
    public String baseInfoId;
    public String templateId;
    public String date;
    public String times;

    public String reorganizer;

    public String inspector;

    /**
     * resultFlag is a boxed Integer and may be null; unboxing it to an int without a check throws
     * NullPointerException.
     */
    public Integer resultFlag;

    public List<WeeklyCheckParentBean> groupList;

    public String issuedReport;
    public String resultInfo;


    public List<WeeklyCheckParentBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<WeeklyCheckParentBean> groupList) {
        this.groupList = groupList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public Integer getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getIssuedReport() {
        return issuedReport;
    }

    public void setIssuedReport(String issuedReport) {
        this.issuedReport = issuedReport;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getBaseInfoId() {
        return baseInfoId;
    }

    public void setBaseInfoId(String baseInfoId) {
        this.baseInfoId = baseInfoId;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * These accessors read and write the inspector field under the property name inspectorName, so
     * tools that map by JavaBeans property names see inspectorName, not inspector.
     */
    public String getInspectorName() {
        return inspector;
    }

    public void setInspectorName(String inspectorName) {
        this.inspector = inspectorName;
    }

    /**
     * In the same way, the reorganizer field is exposed as reorganizerName through these two
     * accessors.
     */
    public String getReorganizerName() {
        return reorganizer;
    }

    public void setReorganizerName(String reorganizerName) {
        this.reorganizer = reorganizerName;
    }
}
