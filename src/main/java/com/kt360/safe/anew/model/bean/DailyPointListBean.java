/*
 * Holds one list row as six text fields with plain getters and setters. Nothing is parsed or
 * checked, and unset fields stay null.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One row of the daily inspection point list.
 */
public class DailyPointListBean {

    private String checkCycle;
    /**
     * A count kept as text, so showing it needs no conversion but arithmetic needs parsing, and
     * null or non-numeric input would fail there.
     */
    private String contentSize;
    private String imageUrl;
    private String patrolSiteName;
    private String principalName;
    /**
     * Status as text; no allowed values are enforced here.
     */
    private String status;

    public String getCheckCycle() {
        return checkCycle;
    }

    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getContentSize() {
        return contentSize;
    }

    public void setContentSize(String contentSize) {
        this.contentSize = contentSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPatrolSiteName() {
        return patrolSiteName;
    }

    public void setPatrolSiteName(String patrolSiteName) {
        this.patrolSiteName = patrolSiteName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
