package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PlanHistoryListPo;

/**
 * Holds the PlanHistoryListPo payload together with the token and the userCode.
 */
public class PlanHistoryListPoNext {
    public PlanHistoryListPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned as passed, so nulls stay
     * null.
     */
    public PlanHistoryListPoNext(PlanHistoryListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
