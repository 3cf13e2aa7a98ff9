/*
 * Pairs an org code with a user code in public string fields, which the constructor stores
 * unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//应急预案类型
public class PlanSafetyInfoTypesPo {


    public String orgCode;
    public String userCode;

    public PlanSafetyInfoTypesPo(String orgCode, String userCode) {
        this.orgCode = orgCode;
        this.userCode = userCode;
    }
}
