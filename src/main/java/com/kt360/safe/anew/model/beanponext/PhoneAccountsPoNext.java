package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PhoneAccountsNewPo;

/**
 * Wraps a PhoneAccountsNewPo on its own: the token travels inside the payload, so nothing is added beside it.
 */
public class PhoneAccountsPoNext {
    public PhoneAccountsNewPo data;

    public PhoneAccountsPoNext(PhoneAccountsNewPo data) {
        this.data = data;
    }
}
