package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangeRecordPo;

/**
 * Holds the SpecialChangeRecordPo payload together with the token and the userCode.
 */
public class SpecialChangeRecordPoNext {
    public SpecialChangeRecordPo data;
    public String token;
    public String userCode;

    /**
     * The payload is held by reference, so changes made to it later remain visible here.
     */
    public SpecialChangeRecordPoNext(SpecialChangeRecordPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
