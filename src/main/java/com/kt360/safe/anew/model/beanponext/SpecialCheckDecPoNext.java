package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialCheckDecPo;

/**
 * Holds the SpecialCheckDecPo payload together with the token and the userCode.
 */
public class SpecialCheckDecPoNext {
    public SpecialCheckDecPo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument unchanged; an empty or null token and userCode are accepted as they
     * are.
     */
    public SpecialCheckDecPoNext(SpecialCheckDecPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
