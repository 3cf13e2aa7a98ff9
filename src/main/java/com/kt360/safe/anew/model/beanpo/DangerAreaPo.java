/*
 * Holds userCode, orgCode and a page string, set in that order by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class DangerAreaPo{
    public String userCode;
    public String orgCode;
    public String page;

    public DangerAreaPo(String userCode,String orgCode,String page){
        this.userCode = userCode;
        this.orgCode = orgCode;
        this.page = page;
    }
}
