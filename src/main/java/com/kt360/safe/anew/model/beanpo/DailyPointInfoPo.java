/*
 * Holds siteId, userCode and queryDate as public strings, set in that order by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyPointInfoPo{
    public String siteId;
    public String userCode;
    public String queryDate;

    public DailyPointInfoPo(String siteId,String userCode,String queryDate){
        this.siteId = siteId;
        this.userCode = userCode;
        this.queryDate = queryDate;
    }
}
