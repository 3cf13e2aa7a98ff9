package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.StaticsPersonSendPo;

/**
 * Holds the StaticsPersonSendPo payload together with the token and the userCode.
 */
public class StaticsPersonSendPoNext {
    public StaticsPersonSendPo data;
    public String token;
    public String userCode;

    /**
     * The payload is kept by reference, so any change made to it afterwards shows through here.
     */
    public StaticsPersonSendPoNext(StaticsPersonSendPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
