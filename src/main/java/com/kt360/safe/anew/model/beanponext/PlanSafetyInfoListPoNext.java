package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PlanSafetyInfoListPo;

/**
 * Holds the PlanSafetyInfoListPo payload together with the token and the userCode.
 */
public class PlanSafetyInfoListPoNext {
    public PlanSafetyInfoListPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned as passed, so nulls stay
     * null.
     */
    public PlanSafetyInfoListPoNext(PlanSafetyInfoListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
