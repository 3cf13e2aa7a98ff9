package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.RiskSendPo;

/**
 * Holds the RiskSendPo payload together with the token and the userCode.
 */
public class RiskSendPoNext {
    public RiskSendPo data;
    public String token;
    public String userCode;

    /**
     * All three fields are public and mutable, so callers may replace them after construction.
     */
    public RiskSendPoNext(RiskSendPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
