/*
 * Holds paging and filter strings: org code and name, user code, page and pagecount. It matches
 * SchoolListPo plus an orgName field.
 */
package com.kt360.safe.anew.model.beanpo;

//查询园所列表
public class SchoolListNamePo {


    public String orgCode;
    public String orgName;
    public String userCode;
    public String page;
    public String pagecount;

    public SchoolListNamePo(String orgCode, String orgName, String userCode, String page, String pagecount) {
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.userCode = userCode;
        this.page = page;
        this.pagecount = pagecount;
    }
}
