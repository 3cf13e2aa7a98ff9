/*
 * Wraps one checkingInLeaveId, the same single field that ClassLeaveInfoPo carries.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassLeaveDeletePo {

    public String checkingInLeaveId;

    public ClassLeaveDeletePo(String checkingInLeaveId) {
        this.checkingInLeaveId = checkingInLeaveId;
    }

}
