/*
 * Holds seven query strings for a paged list: search type, page index, org code, query date, date
 * type, search range and fromPosition.
 */
package com.kt360.safe.anew.model.beanpo;

//隐患列表
public class RiskInfoListPo {


    public String searchType;
    public String pageIndex;
    public String orgCode;
    public String queryDate;
    public String dateType;
    public String searchRange;
    public String fromPosition;


    /**
     * Every parameter is a String, so the call must follow this exact order; swapping queryDate
     * and dateType, for example, compiles without error.
     */
    public RiskInfoListPo(String searchType, String pageIndex, String orgCode, String queryDate, String dateType, String searchRange, String fromPosition) {
        this.searchType = searchType;
        this.pageIndex = pageIndex;
        this.orgCode = orgCode;
        this.queryDate = queryDate;
        this.dateType = dateType;
        this.searchRange = searchRange;
        this.fromPosition = fromPosition;
    }
}
