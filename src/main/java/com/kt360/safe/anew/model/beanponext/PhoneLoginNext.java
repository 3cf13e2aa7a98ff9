package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PhoneLogin;

/**
 * Wraps a PhoneLogin on its own: these requests carry no token beside it.
 */
public class PhoneLoginNext {
    public PhoneLogin data;

    /**
     * The payload is stored as given, so a null data is not rejected.
     */
    public PhoneLoginNext(PhoneLogin data) {
        this.data = data;
    }
}
