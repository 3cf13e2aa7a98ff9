/*
 * Holds one patrol record as strings: an image reference, the walker's name and code, distance,
 * duration, id, and begin and end times. Getter and setter pairs store and return the values
 * unchanged.
 */
package com.kt360.safe.anew.model.bean;

public class PatrolBean {

    /**
     * patrolImg : PAT2020051311474731761bjO
     * patrolDistance : 0.00
     * patrolTimeLong : 61
     * id : PAT2020051311474731761bjO
     * beginTime : 2020-05-13 11:46:46
     * endTime : 2020-05-13 11:47:47
     */

    private String patrolImg;
    /**
     * patrolUserName and patrolUserCode are not among the keys in the sample above, so code that
     * reads them should allow for null.
     */
    private String patrolUserName;
    /**
     * Distance and duration arrive as text such as 0.00 and 61. Any arithmetic needs
     * Double.parseDouble or Integer.parseInt first, and both throw on null or non-numeric text.
     */
    private String patrolDistance;
    private String patrolTimeLong;
    private String id;
    /**
     * In the sample, 11:46:46 to 11:47:47 is 61 seconds, which matches patrolTimeLong there, but
     * nothing here checks that the times and the duration agree.
     */
    private String beginTime;
    private String endTime;
    private String patrolUserCode;

    public String getPatrolImg() {
        return patrolImg;
    }

    public void setPatrolImg(String patrolImg) {
        this.patrolImg = patrolImg;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    public String getPatrolDistance() {
        return patrolDistance;
    }

    public void setPatrolDistance(String patrolDistance) {
        this.patrolDistance = patrolDistance;
    }

    public String getPatrolTimeLong() {
        return patrolTimeLong;
    }

    public void setPatrolTimeLong(String patrolTimeLong) {
        this.patrolTimeLong = patrolTimeLong;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPatrolUserCode() {
        return patrolUserCode;
    }

    public void setPatrolUserCode(String patrolUserCode) {
        this.patrolUserCode = patrolUserCode;
    }
}
