package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.RisksinfoListCountPo;

/**
 * Holds the RisksinfoListCountPo payload together with the token and the userCode.
 */
public class RisksinfoListCountPoNext {
    public RisksinfoListCountPo data;
    public String token;
    public String userCode;

    /**
     * All three fields stay public and assignable; the constructor performs no validation of any
     * argument.
     */
    public RisksinfoListCountPoNext(RisksinfoListCountPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
