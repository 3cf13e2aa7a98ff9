/*
 * Holds six public string filters, status, searchTime, siteId, userCode, checkCycle and page, all
 * assigned from the constructor in declaration order. page is a String, not a number.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyListPo{
    public String status;
    public String searchTime;
    public String siteId;
    public String userCode;
    public String checkCycle;
    public String page;

    public DailyListPo(String status,String searchTime,String siteId,String userCode,String checkCycle,String page){
        this.status = status;
        this.searchTime = searchTime;
        this.siteId = siteId;
        this.userCode = userCode;
        this.checkCycle = checkCycle;
        this.page = page;
    }
}
