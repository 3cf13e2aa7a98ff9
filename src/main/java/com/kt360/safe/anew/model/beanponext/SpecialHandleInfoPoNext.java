package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialHandleInfoPo;

/**
 * Holds the SpecialHandleInfoPo payload together with the token and the userCode.
 */
public class SpecialHandleInfoPoNext {
    public SpecialHandleInfoPo data;
    public String token;
    public String userCode;

    /**
     * All three fields stay public and assignable; nothing here validates the payload, token or
     * userCode.
     */
    public SpecialHandleInfoPoNext(SpecialHandleInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
