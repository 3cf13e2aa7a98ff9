package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialAreaPo;

/**
 * Holds the SpecialAreaPo payload together with the token and the userCode.
 */
public class SpecialAreaPoNext {
    public SpecialAreaPo data;
    public String token;
    public String userCode;

    /**
     * The payload is kept by reference, so it shares any change made to it afterwards.
     */
    public SpecialAreaPoNext(SpecialAreaPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
