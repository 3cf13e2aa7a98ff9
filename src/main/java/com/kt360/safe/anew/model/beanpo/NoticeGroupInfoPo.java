/*
 * Wraps a single groupId string supplied to the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class NoticeGroupInfoPo{
    public String groupId;

    public NoticeGroupInfoPo(String groupId){
        this.groupId = groupId;
    }
}
