/*
 * Pairs userCode with searchType as public strings assigned in constructor order.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyPointTypePo{
    public String userCode;
    public String searchType;

    public DailyPointTypePo(String userCode,String searchType){
        this.userCode = userCode;
        this.searchType = searchType;
    }
}
