package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PlanInfoListPo;

/**
 * Holds the PlanInfoListPo payload together with the token and the userCode.
 */
public class PlanInfoListPoNext {
    public PlanInfoListPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned directly, with no
     * validation.
     */
    public PlanInfoListPoNext(PlanInfoListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
