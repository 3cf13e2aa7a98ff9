package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.AuthCodePo;

/**
 * Wraps a AuthCodePo on its own: these requests carry no token beside it.
 */
public class AuthCodePoNext {
    public AuthCodePo data;

    /**
     * The payload is stored as given, so a null data is not rejected.
     */
    public AuthCodePoNext(AuthCodePo data) {
        this.data = data;
    }
}
