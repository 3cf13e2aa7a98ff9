package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PhoneLogin;

/**
 * Wraps a PhoneLogin on its own: the token travels inside the payload, so nothing is added beside it.
 */
public class PhoneLoginNext {
    public PhoneLogin data;

    public PhoneLoginNext(PhoneLogin data) {
        this.data = data;
    }
}
