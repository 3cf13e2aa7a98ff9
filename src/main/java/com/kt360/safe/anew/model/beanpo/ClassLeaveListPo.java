/*
 * Holds six string filters: orgCode, settingId, queryTime, checkinginStatus, countType and
 * classId. All constructor parameters share one type, so arguments must follow this exact order.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassLeaveListPo {

    public String orgCode;
    public String settingId;
    public String queryTime;
    public String checkinginStatus;
    public String countType;
    public String classId;

    public ClassLeaveListPo(String orgCode, String settingId, String queryTime, String checkinginStatus, String countType, String classId) {
        this.orgCode = orgCode;
        this.settingId = settingId;
        this.queryTime = queryTime;
        this.checkinginStatus = checkinginStatus;
        this.countType = countType;
        this.classId = classId;
    }


}
