package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangeInfoPo;

/**
 * Holds the SpecialChangeInfoPo payload together with the token and the userCode.
 */
public class SpecialChangeInfoPoNext {
    public SpecialChangeInfoPo data;
    public String token;
    public String userCode;

    /**
     * The payload is held by reference, so edits to it after construction remain visible here.
     */
    public SpecialChangeInfoPoNext(SpecialChangeInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
