/*
 * Holds one patrol task as nine text fields with plain getters and setters. These are the date
 * split into day, month and week, the site's id and name, the patrolling user, an image url, and a
 * status with its display name.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One patrol task of the patrol task list.
 */
public class PatrolTaskBean {

    /**
     * day, month and week are stored apart rather than as one date. Nothing here checks that they
     * describe the same date.
     */
    private String day;
    private String imgUrl;
    private String month;
    private String patrolSiteId;
    private String patrolSiteName;
    private String patrolUserName;
    /**
     * status holds the raw value and statusName its label. They are set separately, so they can
     * disagree if only one is updated.
     */
    private String status;
    private String statusName;
    private String week;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPatrolSiteId() {
        return patrolSiteId;
    }

    public void setPatrolSiteId(String patrolSiteId) {
        this.patrolSiteId = patrolSiteId;
    }

    public String getPatrolSiteName() {
        return patrolSiteName;
    }

    public void setPatrolSiteName(String patrolSiteName) {
        this.patrolSiteName = patrolSiteName;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
