/*
 * Wraps a single orgCode string supplied to the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class NoticeGroupPo{
    public String orgCode;

    public NoticeGroupPo(String orgCode){
        this.orgCode = orgCode;
    }
}
