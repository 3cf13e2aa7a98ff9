/*
 * Holds the same filters as RiskInfoListPo without searchType and pageIndex: org code, query date,
 * date type, search range and fromPosition, all stored as given.
 */
package com.kt360.safe.anew.model.beanpo;

//收集上报列表接口
public class RisksinfoListCountPo {


    public String orgCode;
    public String queryDate;
    public String dateType;
    public String searchRange;
    public String fromPosition;

    public RisksinfoListCountPo(String orgCode, String queryDate, String dateType, String searchRange, String fromPosition) {
        this.orgCode = orgCode;
        this.queryDate = queryDate;
        this.dateType = dateType;
        this.searchRange = searchRange;
        this.fromPosition = fromPosition;
    }
}
