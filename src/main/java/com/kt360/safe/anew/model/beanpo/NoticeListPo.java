/*
 * Holds searchType, currentPage, searchDate and notifyType as strings, set by the constructor in
 * declaration order.
 */
package com.kt360.safe.anew.model.beanpo;

public class NoticeListPo{
    public String searchType;
    public String currentPage;
    public String searchDate;
    public String notifyType;

    public NoticeListPo(String searchType,String currentPage,String searchDate,String notifyType){
        this.searchType = searchType;
        this.currentPage = currentPage;
        this.searchDate = searchDate;
        this.notifyType = notifyType;
    }
}
