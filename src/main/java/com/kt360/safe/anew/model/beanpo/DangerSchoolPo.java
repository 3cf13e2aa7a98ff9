/*
 * Holds areaCode, orgCode, userCode and page as public strings, which the constructor takes in
 * that order.
 */
package com.kt360.safe.anew.model.beanpo;

public class DangerSchoolPo{
    public String areaCode;
    public String orgCode;
    public String userCode;
    public String page;

    public DangerSchoolPo(String areaCode,String orgCode,String userCode,String page){
        this.areaCode = areaCode;
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.page = page;
    }
}
