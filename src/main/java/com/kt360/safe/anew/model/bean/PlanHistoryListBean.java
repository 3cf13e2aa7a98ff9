/*
 * Holds one page of a plan's execution history: the plan and organisation codes, the page number
 * and the list of PlanHistoryBean entries.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class PlanHistoryListBean {

    /**
     * infoId : XF000000000000SY00001d7f
     * orgCode : CZ00000000000000003kfza
     * currentPage : 1
     */

    private String infoId;
    private String orgCode;
    /**
     * Kept as text, like the 1 in the sample above. Parsing 1 and adding one gives 2, but
     * Integer.parseInt throws NumberFormatException on a null or non-numeric value.
     */
    private String currentPage;
    /**
     * Stored and returned by reference with no copy, and null until set.
     */
    private List<PlanHistoryBean> planExecuteInfoList;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public List<PlanHistoryBean> getPlanExecuteInfoList() {
        return planExecuteInfoList;
    }

    public void setPlanExecuteInfoList(List<PlanHistoryBean> planExecuteInfoList) {
        this.planExecuteInfoList = planExecuteInfoList;
    }

}
