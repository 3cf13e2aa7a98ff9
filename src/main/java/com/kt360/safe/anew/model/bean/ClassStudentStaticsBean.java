/*
 * Holds per-class attendance figures: an id, a name and three counts. The counts are Integer
 * objects rather than int, so an unset count is null, and unboxing it in arithmetic throws
 * NullPointerException.
 */
package com.kt360.safe.anew.model.bean;

public class ClassStudentStaticsBean {
    private String classId;
    /**
     * Nothing relates classArriveCount or classLeaveCount to classCount, and their sum is never
     * checked against it.
     */
    private Integer classCount;
    private Integer classArriveCount;
    private Integer classLeaveCount;
    private String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Integer getClassCount() {
        return classCount;
    }

    public void setClassCount(Integer classCount) {
        this.classCount = classCount;
    }

    public Integer getClassArriveCount() {
        return classArriveCount;
    }

    public void setClassArriveCount(Integer classArriveCount) {
        this.classArriveCount = classArriveCount;
    }

    public Integer getClassLeaveCount() {
        return classLeaveCount;
    }

    public void setClassLeaveCount(Integer classLeaveCount) {
        this.classLeaveCount = classLeaveCount;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }


}
