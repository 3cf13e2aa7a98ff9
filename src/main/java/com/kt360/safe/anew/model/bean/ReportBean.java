/*
 * Holds one duty report entry as seven text fields: a flag, the duty time, an id, and a name and
 * phone for two people. One person is under userName and userPhone, the other under takeUserName
 * and takeUserPhone. Each field has a plain getter and setter.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One duty report of the duty report list.
 */
public class ReportBean {

    /**
     * dutyFlag is kept as raw text. Its values are neither checked nor interpreted here, so any
     * meaning is left to the code that reads it.
     */
    private String dutyFlag;
    private String dutyTime;
    private String takeUserName;
    private String takeUserPhone;
    private String userName;
    private String userPhone;
    private String id;

    public String getDutyFlag() {
        return dutyFlag;
    }

    public void setDutyFlag(String dutyFlag) {
        this.dutyFlag = dutyFlag;
    }

    public String getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
    }

    public String getTakeUserName() {
        return takeUserName;
    }

    public void setTakeUserName(String takeUserName) {
        this.takeUserName = takeUserName;
    }

    public String getTakeUserPhone() {
        return takeUserPhone;
    }

    public void setTakeUserPhone(String takeUserPhone) {
        this.takeUserPhone = takeUserPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
