/*
 * Holds the same values as SpecialCheckedSchoolNamePo except orgName: seven strings in public
 * fields, stored as passed without checks.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialCheckedSchoolPo {

    /**
     * All seven parameters are Strings, so an out-of-order argument compiles and lands in the
     * wrong field.
     */
    public SpecialCheckedSchoolPo(String countyId, String checkTemplateId, String areaCode, String orgCode, String userCode,String checkedAreaId,String page) {
        this.countyId = countyId;
        this.checkTemplateId = checkTemplateId;
        this.areaCode = areaCode;
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.checkedAreaId = checkedAreaId;
        this.page = page;
    }

    public String countyId;
    public String checkTemplateId;
    public String areaCode;
    public String orgCode;
    public String userCode;
    public String checkedAreaId;
    public String page;
}
