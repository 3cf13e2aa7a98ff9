/*
 * Carries a result flag and message plus two lists of ClassIllTypeBean, one under illType and one
 * under symptom. The getters return the stored list itself, and the setters keep the caller's list
 * as given.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class ClassIllListBean {
    public Integer resultFlag;
    public String resultInfo;
    /**
     * Both lists are null until set; nothing here creates an empty list in their place.
     */
    public List<ClassIllTypeBean> illType;
    public List<ClassIllTypeBean> symptom;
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
    public List<ClassIllTypeBean> getIllType() {
        return illType;
    }
    public void setIllType(List<ClassIllTypeBean> illType) {
        this.illType = illType;
    }
    public List<ClassIllTypeBean> getSymptom() {
        return symptom;
    }
    public void setSymptom(List<ClassIllTypeBean> symptom) {
        this.symptom = symptom;
    }


}
