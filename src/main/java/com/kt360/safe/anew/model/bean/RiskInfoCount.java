/*
 * Holds two counts, newReportCount and unFinishCount, as strings rather than numbers. Callers must
 * parse them and handle null, which is the value until a setter runs.
 */
package com.kt360.safe.anew.model.bean;

public class RiskInfoCount {

    private String newReportCount;
    private String unFinishCount;

    public String getNewReportCount() {
        return newReportCount;
    }

    public void setNewReportCount(String newReportCount) {
        this.newReportCount = newReportCount;
    }

    public String getUnFinishCount() {
        return unFinishCount;
    }

    public void setUnFinishCount(String unFinishCount) {
        this.unFinishCount = unFinishCount;
    }
}
