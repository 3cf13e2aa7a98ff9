/*
 * Holds a single pageIndex, kept as a String and stored unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//隐患上报列表
public class ReportListPo {


    public String pageIndex;

    public ReportListPo(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
