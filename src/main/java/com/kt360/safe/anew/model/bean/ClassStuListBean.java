/*
 * Carries a result flag and message, a query time, one ClassSettingBean, a list of
 * ClassStudentBean and two save-state strings. All fields are public, so callers can bypass the
 * accessors, and none has a default value.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class ClassStuListBean {
    public String queryTime;
    public Integer resultFlag;
    public String resultInfo;
    /**
     * A single nested setting object, null until set.
     */
    public ClassSettingBean setting;
    /**
     * The getter returns the stored list itself, so edits made through it change this bean.
     */
    public List<ClassStudentBean> stuList;
    /**
     * isSaved is a String, not a boolean, and lastSavedTime is text; neither is checked against
     * the other.
     */
    public String isSaved;
    public String lastSavedTime;

    public ClassSettingBean getSetting() {
        return setting;
    }

    public void setSetting(ClassSettingBean setting) {
        this.setting = setting;
    }

    public List<ClassStudentBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<ClassStudentBean> stuList) {
        this.stuList = stuList;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public Integer getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getIsSaved() {
        return isSaved;
    }
    public String getLastSavedTime() {
        return lastSavedTime;
    }
    public void setIsSaved(String isSaved) {
        this.isSaved = isSaved;
    }

    public void setLastSavedTime(String lastSavedTime) {
        this.lastSavedTime = lastSavedTime;
    }

}
