package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangeListPo;

/**
 * Holds the SpecialChangeListPo payload together with the token and the userCode.
 */
public class SpecialChangeListPoNext {
    public SpecialChangeListPo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument as given; a null payload, token or userCode passes through without
     * check.
     */
    public SpecialChangeListPoNext(SpecialChangeListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
