package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.RandStartPo;

/**
 * Holds the RandStartPo payload together with the token and the userCode.
 */
public class RandStartPoNext {
    public RandStartPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned directly, with no
     * validation.
     */
    public RandStartPoNext(RandStartPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
