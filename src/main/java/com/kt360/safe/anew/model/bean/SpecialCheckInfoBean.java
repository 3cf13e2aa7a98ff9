/*
 * Describes one scored item under a group: the standard text, its standard score, a score and its
 * scoreId, a rectify flag, and the check content text and id. SpecialCheckInfoParentBean holds
 * these in its checkList.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialCheckInfoBean {
    private String standard;
    private String scoreId;
    /**
     * score and standardScore are both strings, so comparing or summing them needs parsing and
     * null handling first.
     */
    private String score;
    /**
     * isRectify is a string flag with no meaning assigned in this class.
     */
    private String isRectify;
    private String checkContent;
    private String checkContentId;
    private String standardScore;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIsRectify() {
        return isRectify;
    }

    public void setIsRectify(String isRectify) {
        this.isRectify = isRectify;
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

    public String getStandardScore() {
        return standardScore;
    }

    public void setStandardScore(String standardScore) {
        this.standardScore = standardScore;
    }
}
