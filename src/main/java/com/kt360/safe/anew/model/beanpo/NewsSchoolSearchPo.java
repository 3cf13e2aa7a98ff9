/*
 * Pairs page with orgName, in that constructor order.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewsSchoolSearchPo{
    public String page;
    public String orgName;

    public NewsSchoolSearchPo(String page,String orgName){
        this.page = page;
        this.orgName = orgName;
    }
}
