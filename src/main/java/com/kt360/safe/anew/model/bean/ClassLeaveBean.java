/*
 * Mutable holder of one leave record. Every field is a String with a plain getter and setter,
 * nothing is parsed or validated, and fields left unset stay null.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One leave record of a student: who, which class, the period and the attendance flags (text).
 */
public class ClassLeaveBean {

    private String checkingInStatus;
    private String className;
    /**
     * Start and end times are kept as text in whatever form they were set, and no order between
     * them is checked.
     */
    private String endTime;
    /**
     * Flag kept as text, not boolean, so callers must compare strings and handle null.
     */
    private String isOutConfirm;
    private String startTime;
    private String stuName;
    /**
     * Id of the leave record; ClassStudentBean carries a field of the same name.
     */
    private String checkingInLeaveId;

    public String getCheckingInStatus() {
        return checkingInStatus;
    }

    public void setCheckingInStatus(String checkingInStatus) {
        this.checkingInStatus = checkingInStatus;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsOutConfirm() {
        return isOutConfirm;
    }

    public void setIsOutConfirm(String isOutConfirm) {
        this.isOutConfirm = isOutConfirm;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getCheckingInLeaveId() {
        return checkingInLeaveId;
    }

    public void setCheckingInLeaveId(String checkingInLeaveId) {
        this.checkingInLeaveId = checkingInLeaveId;
    }
}
