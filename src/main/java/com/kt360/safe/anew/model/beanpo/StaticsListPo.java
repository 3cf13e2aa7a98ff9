/*
 * Gathers nine string query values into public mutable fields, unparsed and unchecked.
 */
package com.kt360.safe.anew.model.beanpo;

public class StaticsListPo {
    /**
     * Parameter order puts searchType before userCode and currentPage, unlike the field
     * declarations; callers passing arguments positionally must follow this signature, since all
     * nine are Strings and a swap compiles.
     */
    public StaticsListPo(String dateType, String queryDate, String finishType, String queryType, String typeId,
                         String searchType,
                         String userCode, String currentPage, String searchRange) {
        this.dateType = dateType;
        this.queryDate = queryDate;
        this.finishType = finishType;
        this.queryType = queryType;
        this.typeId = typeId;
        this.userCode = userCode;
        this.currentPage = currentPage;
        this.searchType = searchType;
        this.searchRange = searchRange;
    }

    public String dateType;
    public String queryDate;
    public String finishType;
    public String queryType;
    public String typeId;
    public String userCode;
    public String currentPage;
    public String searchType;
    public String searchRange;
}
