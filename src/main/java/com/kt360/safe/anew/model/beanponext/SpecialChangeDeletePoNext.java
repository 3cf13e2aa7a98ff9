package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangeDeletePo;

/**
 * Holds the SpecialChangeDeletePo payload together with the token and the userCode.
 */
public class SpecialChangeDeletePoNext {
    public SpecialChangeDeletePo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument unchanged; an empty or null token and userCode are accepted without
     * complaint.
     */
    public SpecialChangeDeletePoNext(SpecialChangeDeletePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
