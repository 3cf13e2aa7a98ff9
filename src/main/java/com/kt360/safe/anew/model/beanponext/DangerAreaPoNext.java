package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.DangerAreaPo;

/**
 * Holds the DangerAreaPo payload together with the token and the userCode.
 */
public class DangerAreaPoNext {
    public DangerAreaPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned directly, with no
     * validation.
     */
    public DangerAreaPoNext(DangerAreaPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
