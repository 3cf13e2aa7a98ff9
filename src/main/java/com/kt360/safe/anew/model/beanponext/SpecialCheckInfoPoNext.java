package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialCheckInfoPo;

/**
 * Holds the SpecialCheckInfoPo payload together with the token and the userCode.
 */
public class SpecialCheckInfoPoNext {
    public SpecialCheckInfoPo data;
    public String token;
    public String userCode;

    /**
     * All three fields stay public and assignable; nothing here validates the payload, token or
     * userCode.
     */
    public SpecialCheckInfoPoNext(SpecialCheckInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
