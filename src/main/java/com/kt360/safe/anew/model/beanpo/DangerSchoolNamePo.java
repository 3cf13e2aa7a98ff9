/*
 * Holds areaCode, orgName, orgCode, userCode and page as public strings. The constructor takes
 * them in exactly that order, with page last.
 */
package com.kt360.safe.anew.model.beanpo;

public class DangerSchoolNamePo{
    public String areaCode;
    public String orgName;
    public String orgCode;
    public String userCode;
    public String page;

    public DangerSchoolNamePo(String areaCode,String orgName,String orgCode,String userCode,String page){
        this.areaCode = areaCode;
        this.orgName = orgName;
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.page = page;
    }
}
