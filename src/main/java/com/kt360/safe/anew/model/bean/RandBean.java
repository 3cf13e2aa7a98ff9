/*
 * Holds one check record as strings: type, checked organisation name, number, status, name, id and
 * creator code. Each sits behind a plain getter and setter pair.
 */
package com.kt360.safe.anew.model.bean;

public class RandBean {


    /**
     * checkNo : 检查单编号222
     * checkId : HR680000000000a00f2fs-558155b8-b5d8-4e98-8bd8-40b3a9aaa471
     */

    private String checkType;
    private String checkedOrgName;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCheckedOrgName() {
        return checkedOrgName;
    }

    public void setCheckedOrgName(String checkedOrgName) {
        this.checkedOrgName = checkedOrgName;
    }

    private String checkNo;
    /**
     * A code kept as text, so compare it with equals, which stays false rather than throwing when
     * the field is unset.
     */
    private String status;
    private String checkNm;
    private String checkId;
    private String createUserCode;

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckNm() {
        return checkNm;
    }

    public void setCheckNm(String checkNm) {
        this.checkNm = checkNm;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }
}
