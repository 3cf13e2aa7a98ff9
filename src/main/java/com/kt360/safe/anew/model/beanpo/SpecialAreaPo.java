/*
 * Holds org and user codes, a checkedAreaId and a page value; the constructor assigns each string
 * as passed, with no null check.
 */
package com.kt360.safe.anew.model.beanpo;

//专项检查  检查区域
public class SpecialAreaPo {


    public String orgCode;
    public String userCode;
    public String checkedAreaId;
    public String page;

    public SpecialAreaPo(String orgCode, String userCode, String checkedAreaId, String page) {
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.checkedAreaId = checkedAreaId;
        this.page = page;
    }
}
