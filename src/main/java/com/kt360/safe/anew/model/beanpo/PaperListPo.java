/*
 * Pairs orgCode with page, set in that order.
 */
package com.kt360.safe.anew.model.beanpo;

public class PaperListPo{
    public String orgCode;
    public String page;

    public PaperListPo(String orgCode,String page){
        this.orgCode = orgCode;
        this.page = page;
    }
}
