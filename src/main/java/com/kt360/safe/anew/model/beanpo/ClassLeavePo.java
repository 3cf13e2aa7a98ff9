/*
 * Bundles classId, userCode and queryTime; it shares classId and queryTime with ClassLeaveListPo
 * and adds userCode.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassLeavePo {

    public String classId;
    public String userCode;
    public String queryTime;

    public ClassLeavePo(String classId, String userCode, String queryTime) {
        this.classId = classId;
        this.userCode = userCode;
        this.queryTime = queryTime;
    }

}
