/*
 * Holds currentPage, orgCode and queryTime as strings, set by the constructor in that order.
 */
package com.kt360.safe.anew.model.beanpo;

public class PatrolListPo{
    public String currentPage;
    public String orgCode;
    public String queryTime;

    public PatrolListPo(String currentPage,String orgCode,String queryTime){
        this.currentPage = currentPage;
        this.orgCode = orgCode;
        this.queryTime = queryTime;
    }
}
