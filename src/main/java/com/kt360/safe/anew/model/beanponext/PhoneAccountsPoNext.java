package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PhoneAccountsNewPo;

/**
 * Wraps a PhoneAccountsNewPo on its own: these requests carry no token beside it.
 */
public class PhoneAccountsPoNext {
    public PhoneAccountsNewPo data;

    /**
     * The payload is stored as given, so a null data is not rejected.
     */
    public PhoneAccountsPoNext(PhoneAccountsNewPo data) {
        this.data = data;
    }
}
