package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PatrolListPo;

/**
 * Holds the PatrolListPo payload together with the token and the userCode.
 */
public class PatrolListPoNext {
    public PatrolListPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned directly, with no
     * validation.
     */
    public PatrolListPoNext(PatrolListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
