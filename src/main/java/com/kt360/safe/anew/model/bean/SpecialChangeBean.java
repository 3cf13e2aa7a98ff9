/*
 * Groups one check content, its text and id, with the SpecialChangeProblemBean entries under it.
 * SpecialChangeBeanList holds these in its checkRectifyLst.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class SpecialChangeBean {
    private String checkContent;
    private String checkContentId;
    private List<SpecialChangeProblemBean> checkProblemList;

    /**
     * Returns the stored list itself, so edits through it change this bean. It is null until set.
     */
    public List<SpecialChangeProblemBean> getCheckProblemList() {
        return checkProblemList;
    }

    public void setCheckProblemList(List<SpecialChangeProblemBean> checkProblemList) {
        this.checkProblemList = checkProblemList;
    }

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
}
