/*
 * Holds just one string field, scoreId, with a getter and setter; it is null until set.
 */
package com.kt360.safe.anew.model.bean;

public class SpecialChangeSuccessBean {
    private String scoreId;

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }
}
