package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangePo;

/**
 * Holds the SpecialChangePo payload together with the token and the userCode.
 */
public class SpecialChangePoNext {
    public SpecialChangePo data;
    public String token;
    public String userCode;

    /**
     * No checks are made here, so a null in any argument is stored as given.
     */
    public SpecialChangePoNext(SpecialChangePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
