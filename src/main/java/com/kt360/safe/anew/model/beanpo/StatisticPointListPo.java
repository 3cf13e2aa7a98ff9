/*
 * Holds six string query values in public mutable fields; unlike StaticsListPo it has no userCode,
 * typeId or queryType.
 */
package com.kt360.safe.anew.model.beanpo;

public class StatisticPointListPo {

    /**
     * All six parameters are Strings, so callers must keep this exact order.
     */
    public StatisticPointListPo(String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange) {
        this.searchType = searchType;
        this.dateType = dateType;
        this.queryDate = queryDate;
        this.finishType = finishType;
        this.currentPage = currentPage;
        this.searchRange = searchRange;
    }

    public String searchType;
    public String dateType;
    public String queryDate;
    public String finishType;
    public String currentPage;
    public String searchRange;


}
