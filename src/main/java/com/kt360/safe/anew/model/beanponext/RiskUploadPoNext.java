package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.RiskUploadPo;

/**
 * Holds the RiskUploadPo payload together with the token and the userCode.
 */
public class RiskUploadPoNext {
    public RiskUploadPo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument as given; a null payload or token is accepted without check.
     */
    public RiskUploadPoNext(RiskUploadPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
