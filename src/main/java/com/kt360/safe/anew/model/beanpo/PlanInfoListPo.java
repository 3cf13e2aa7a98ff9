/*
 * Bundles an infoId, a user code and a phaseType string; the constructor stores each argument as
 * passed, including null.
 */
package com.kt360.safe.anew.model.beanpo;

//机构(园所/用户)应急预案列表
public class PlanInfoListPo {


    public String infoId;
    public String userCode;
    public String phaseType;

    public PlanInfoListPo(String infoId, String userCode, String phaseType) {
        this.infoId = infoId;
        this.userCode = userCode;
        this.phaseType = phaseType;
    }
}
