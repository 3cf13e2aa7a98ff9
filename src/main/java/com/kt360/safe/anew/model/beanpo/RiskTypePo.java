/*
 * Pairs a groupId with a user code; the constructor stores both strings as passed.
 */
package com.kt360.safe.anew.model.beanpo;

//隐患类型
public class RiskTypePo {


    public String groupId;
    public String userCode;

    public RiskTypePo(String groupId, String userCode) {
        this.groupId = groupId;
        this.userCode = userCode;
    }
}
