/*
 * A mutable holder of four public fields (a numeric result flag, a result message, a status string
 * and an id), each with a plain getter and setter that store and return the value unchanged.
 */
package com.kt360.safe.anew.model.bean;

public class ClassEditBean {
    /**
     * Integer rather than int, so the flag stays null until set.
     */
    public Integer resultFlag;
    public String resultInfo;
    public String checkinginStatus;
    public String id;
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
    public String getCheckinginStatus() {
        return checkinginStatus;
    }
    public void setCheckinginStatus(String checkinginStatus) {
        this.checkinginStatus = checkinginStatus;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }


}
