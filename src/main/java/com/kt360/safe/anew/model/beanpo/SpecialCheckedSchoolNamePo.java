/*
 * Groups eight string values into one object; every field is public and mutable, and nothing is
 * validated, so null or empty input is stored unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialCheckedSchoolNamePo {
    /**
     * Every parameter is a String, so swapping orgName and orgCode still compiles; callers must
     * follow this positional order.
     */
    public SpecialCheckedSchoolNamePo(String countyId, String checkTemplateId, String areaCode, String orgCode,
                                      String userCode,
                                      String orgName, String checkedAreaId, String page) {
        this.countyId = countyId;
        this.checkTemplateId = checkTemplateId;
        this.areaCode = areaCode;
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.orgName = orgName;
        this.checkedAreaId = checkedAreaId;
        this.page = page;
    }

    public String countyId;
    public String checkTemplateId;
    public String areaCode;
    public String orgCode;
    public String userCode;
    public String orgName;
    public String checkedAreaId;
    public String page;
}
