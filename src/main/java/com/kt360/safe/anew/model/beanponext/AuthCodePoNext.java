package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.AuthCodePo;

/**
 * Wraps a AuthCodePo on its own: the token travels inside the payload, so nothing is added beside it.
 */
public class AuthCodePoNext {
    public AuthCodePo data;

    public AuthCodePoNext(AuthCodePo data) {
        this.data = data;
    }
}
