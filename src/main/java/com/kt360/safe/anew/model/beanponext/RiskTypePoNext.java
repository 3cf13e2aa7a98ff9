package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.RiskTypePo;

/**
 * Holds the RiskTypePo payload together with the token and the userCode.
 */
public class RiskTypePoNext {
    public RiskTypePo data;
    public String token;
    public String userCode;

    /**
     * The payload is kept by reference, so later changes to it show through here.
     */
    public RiskTypePoNext(RiskTypePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
