/*
 * Holds list query values: an org code and page, plus an optional date range and four filters.
 */
package com.kt360.safe.anew.model.beanpo;

//检查列表
public class SpecialCheckTemplateLstPo {

    public String orgCode;
    public String page;
    public String startDate;
    public String endDate;
    /**
     * The four filters start as empty strings, so the two-argument constructor leaves them empty,
     * not null; startDate and endDate have no default and stay null there.
     */
    public String status = "";
    public String checkType = "";
    public String checkLevel = "";
    public String checkClass = "";

    /**
     * Overwrites the empty defaults with whatever is passed, so null arguments give null filters.
     */
    public SpecialCheckTemplateLstPo(String orgCode, String page, String startDate, String endDate, String status, String checkType, String checkLevel, String checkClass) {
        this.orgCode = orgCode;
        this.page = page;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.checkType = checkType;
        this.checkLevel = checkLevel;
        this.checkClass = checkClass;
    }

    /**
     * Sets only orgCode and page; the filters keep their empty-string initial values.
     */
    public SpecialCheckTemplateLstPo(String orgCode, String page) {
        this.orgCode = orgCode;
        this.page = page;
    }
}
