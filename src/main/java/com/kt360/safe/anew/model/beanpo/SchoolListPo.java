/*
 * Holds an org code, a user code and two paging values, page and pagecount, all as Strings stored
 * unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//查询园所列表
public class SchoolListPo {


    public String orgCode;
    public String userCode;
    public String page;
    public String pagecount;

    public SchoolListPo(String orgCode, String userCode, String page, String pagecount) {
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.page = page;
        this.pagecount = pagecount;
    }
}
