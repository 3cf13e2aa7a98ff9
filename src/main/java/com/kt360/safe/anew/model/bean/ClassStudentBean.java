/*
 * Holds one student of a class. The constructor fills name, code and group, while the leave id and
 * attendance status start null and are filled only through their setters. All fields are text with
 * unchecked getters and setters.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One student of a class with the group it belongs to and its attendance status (text flags).
 */
public class ClassStudentBean {

    private String checkingInLeaveId;
    private String checkingInStatus;
    private String groupName;
    private String stuCode;
    private String stuName;

    /**
     * Parameters come in name, code, group order, unlike the field order. Because all three are
     * Strings, swapping two arguments still compiles but stores the wrong values.
     */
    public ClassStudentBean(String stuName, String stuCode, String groupName) {
        this.stuName = stuName;
        this.stuCode = stuCode;
        this.groupName = groupName;
    }

    public String getCheckingInLeaveId() {
        return checkingInLeaveId;
    }

    public void setCheckingInLeaveId(String checkingInLeaveId) {
        this.checkingInLeaveId = checkingInLeaveId;
    }

    public String getCheckingInStatus() {
        return checkingInStatus;
    }

    public void setCheckingInStatus(String checkingInStatus) {
        this.checkingInStatus = checkingInStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
