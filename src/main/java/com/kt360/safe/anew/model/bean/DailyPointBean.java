/*
 * Holds one inspection point as received: text fields for date, site, map position, names and
 * status, a set of task flags, and the list of DailyPointContentBean check contents. Every value
 * is stored and returned as given, with no parsing or checks, and any field not set stays null.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One daily inspection point: site, position on the map, the people in charge, the task flags
 * ("1" = yes) and its check contents.
 */
public class DailyPointBean {

    /**
     * Date kept as text in whatever format it was set; nothing here parses it.
     */
    private String checkDate;
    /**
     * Held by reference: the getter hands out the same list the setter received, so edits through
     * it change this point.
     */
    private List<DailyPointContentBean> contentList;
    private String imageUrl;
    /**
     * The task flags are text, not booleans, so a test must compare strings and also handle null
     * when the flag was never set.
     */
    private String isHasDayTask;
    private String isHasMonthTask;
    private String isHasTask;
    private String isHasWeekTask;
    private String isMyTask;
    /**
     * Map coordinates are kept as text. A caller plotting the point must parse both values and
     * deal with null or non-numeric input.
     */
    private String mapX;
    private String mapY;
    private String patrolUserName;
    private String principalName;
    private String siteId;
    private String siteName;
    /**
     * Status is text, and no set of allowed values is enforced here.
     */
    private String status;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public List<DailyPointContentBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<DailyPointContentBean> contentList) {
        this.contentList = contentList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsHasDayTask() {
        return isHasDayTask;
    }

    public void setIsHasDayTask(String isHasDayTask) {
        this.isHasDayTask = isHasDayTask;
    }

    public String getIsHasMonthTask() {
        return isHasMonthTask;
    }

    public void setIsHasMonthTask(String isHasMonthTask) {
        this.isHasMonthTask = isHasMonthTask;
    }

    public String getIsHasTask() {
        return isHasTask;
    }

    public void setIsHasTask(String isHasTask) {
        this.isHasTask = isHasTask;
    }

    public String getIsHasWeekTask() {
        return isHasWeekTask;
    }

    public void setIsHasWeekTask(String isHasWeekTask) {
        this.isHasWeekTask = isHasWeekTask;
    }

    public String getIsMyTask() {
        return isMyTask;
    }

    public void setIsMyTask(String isMyTask) {
        this.isMyTask = isMyTask;
    }

    public String getMapX() {
        return mapX;
    }

    public void setMapX(String mapX) {
        this.mapX = mapX;
    }

    public String getMapY() {
        return mapY;
    }

    public void setMapY(String mapY) {
        this.mapY = mapY;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
