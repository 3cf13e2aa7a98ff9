/*
 * Pairs an infoId with a user code; the constructor sets both public strings.
 */
package com.kt360.safe.anew.model.beanpo;

//园所应急预案备案
public class PlanSafetyInfoStatusPo {


    public String infoId;
    public String userCode;

    public PlanSafetyInfoStatusPo(String infoId, String userCode) {
        this.infoId = infoId;
        this.userCode = userCode;
    }
}
