/*
 * Holds school-wide attendance totals as public Strings, together with a result flag, a message
 * and a per-class list of ClassStudentStaticsBean. The totals here are text while the per-class
 * counts in the list are Integers, so comparing or summing them needs a conversion first.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class ClassSchoolStaticsBean {
    public String stuTotal;
    public String thingCount;
    public String arriveCount;
    public String illCount;
    /**
     * The field name starts with a capital letter. Its accessors are getTruanCount and
     * setTruanCount, and the setter assigns without "this" because the parameter differs only in
     * case.
     */
    public String TruanCount;
    public String getStuTotal() {
        return stuTotal;
    }
    public void setStuTotal(String stuTotal) {
        this.stuTotal = stuTotal;
    }
    public String getThingCount() {
        return thingCount;
    }
    public void setThingCount(String thingCount) {
        this.thingCount = thingCount;
    }
    public String getArriveCount() {
        return arriveCount;
    }
    public void setArriveCount(String arriveCount) {
        this.arriveCount = arriveCount;
    }
    public String getIllCount() {
        return illCount;
    }
    public void setIllCount(String illCount) {
        this.illCount = illCount;
    }
    public String getTruanCount() {
        return TruanCount;
    }
    public void setTruanCount(String truanCount) {
        TruanCount = truanCount;
    }

    public Integer resultFlag;
    public String resultInfo;
    /**
     * Null until set; the getter hands back the stored list itself.
     */
    public List<ClassStudentStaticsBean> classStuList;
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
    public List<ClassStudentStaticsBean> getClassStuList() {
        return classStuList;
    }
    public void setClassStuList(List<ClassStudentStaticsBean> classStuList) {
        this.classStuList = classStuList;
    }


}
