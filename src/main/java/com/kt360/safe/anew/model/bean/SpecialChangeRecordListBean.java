/*
 * Pairs a check content's text and id with a list of SpecialChangeProblemBean entries. It has the
 * same shape as SpecialChangeBean, but the list field is named problemList.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialChangeRecordListBean {
    private String checkContent;
    private String checkContentId;
    /**
     * The two classes share no supertype, so moving data between them means copying each field.
     */
    private List<SpecialChangeProblemBean> problemList;

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCheckContentId() {
        return checkContentId;
    }

    public void setCheckContentId(String checkContentId) {
        this.checkContentId = checkContentId;
    }

    public List<SpecialChangeProblemBean> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<SpecialChangeProblemBean> problemList) {
        this.problemList = problemList;
    }
}
