/*
 * Holds orgCode, page and ledgerSafetyEduType strings, assigned in that order by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewsListPo{
    public String orgCode;
    public String page;
    public String ledgerSafetyEduType;

    public NewsListPo(String orgCode,String page,String ledgerSafetyEduType){
        this.orgCode = orgCode;
        this.page = page;
        this.ledgerSafetyEduType = ledgerSafetyEduType;
    }
}
