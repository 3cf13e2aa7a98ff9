/*
 * Gathers fourteen strings for one leave record, from checkingInStatus through userCode, covering
 * illness details, a file path, the leave reason and start and end times. One constructor sets
 * them all.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassLeaveSavePo {

    public String checkingInStatus;
    public String illTime;
    public String filePath;
    public String resultDataLength;
    public String stuCode;
    public String illType;
    public String symptom;
    public String checkingInLeaveId;
    public String leaveReason;
    public String startTime;
    public String endTime;
    public String diagnoseTime;
    public String orgCode;
    public String userCode;

    /**
     * The fourteen parameters all share one type, so a swapped argument still compiles; e.g.
     * startTime is tenth and endTime eleventh, so keep call sites in this order.
     */
    public ClassLeaveSavePo(String checkingInStatus, String illTime, String filePath, String resultDataLength, String stuCode, String illType, String symptom, String checkingInLeaveId, String leaveReason, String startTime, String endTime, String diagnoseTime, String orgCode, String userCode) {
        this.checkingInStatus = checkingInStatus;
        this.illTime = illTime;
        this.filePath = filePath;
        this.resultDataLength = resultDataLength;
        this.stuCode = stuCode;
        this.illType = illType;
        this.symptom = symptom;
        this.checkingInLeaveId = checkingInLeaveId;
        this.leaveReason = leaveReason;
        this.startTime = startTime;
        this.endTime = endTime;
        this.diagnoseTime = diagnoseTime;
        this.orgCode = orgCode;
        this.userCode = userCode;
    }


}
