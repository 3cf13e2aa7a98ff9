/*
 * Wraps one checkingInLeaveId set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassLeaveInfoPo {

    public String checkingInLeaveId;

    public ClassLeaveInfoPo(String checkingInLeaveId) {
        this.checkingInLeaveId = checkingInLeaveId;
    }

}
