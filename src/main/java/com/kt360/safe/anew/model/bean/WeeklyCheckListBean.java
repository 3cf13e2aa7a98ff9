/*
 * Pairs a check content's text and id with a result's text and id: four strings behind plain
 * accessors.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One check content of a weekly dining check and its result.
 */
public class WeeklyCheckListBean {

    private String checkContent;
    private String checkContentId;
    /**
     * The result text and its id are set separately. Updating only checkResult leaves
     * checkResultId pointing at the old choice, so set both together.
     */
    private String checkResult;
    private String checkResultId;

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

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResultId() {
        return checkResultId;
    }

    public void setCheckResultId(String checkResultId) {
        this.checkResultId = checkResultId;
    }
}
