package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;

/**
 * Holds the SpecialChangeHandlePo payload together with the token and the userCode.
 */
public class SpecialChangeHandlePoNext {
    public SpecialChangeHandlePo data;
    public String token;
    public String userCode;

    /**
     * All three fields stay public and assignable; nothing here validates the payload, token or
     * userCode.
     */
    public SpecialChangeHandlePoNext(SpecialChangeHandlePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
