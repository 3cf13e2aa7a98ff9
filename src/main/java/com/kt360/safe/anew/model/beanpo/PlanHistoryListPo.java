/*
 * Holds an orgCode, an infoId and currentPage; the page value is kept as a String, not an int, and
 * all three are stored as passed.
 */
package com.kt360.safe.anew.model.beanpo;

//查询机构(园所/用户)历史应急预案列表
public class PlanHistoryListPo {


    public String orgCode;
    public String infoId;
    public String currentPage;

    public PlanHistoryListPo(String orgCode, String infoId, String currentPage) {
        this.orgCode = orgCode;
        this.infoId = infoId;
        this.currentPage = currentPage;
    }
}
