package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PlanSafetyInfoStatusPo;

/**
 * Holds the PlanSafetyInfoStatusPo payload together with the token and the userCode.
 */
public class PlanSafetyInfoStatusPoNext {
    public PlanSafetyInfoStatusPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode, as in the common wrapper shape. Each value is
     * stored without checks.
     */
    public PlanSafetyInfoStatusPoNext(PlanSafetyInfoStatusPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
