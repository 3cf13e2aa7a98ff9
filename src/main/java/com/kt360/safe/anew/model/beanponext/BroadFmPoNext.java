/*
 * Wraps a BroadFmPo with token and userCode only; unlike most Broad wrappers here it has no sid
 * field.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadFmPo;

public class BroadFmPoNext {
    public BroadFmPo data;
    public String token;
    public String userCode;

    public BroadFmPoNext(BroadFmPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
