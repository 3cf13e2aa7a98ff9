package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialCheckRecordInfoPo;

/**
 * Holds the SpecialCheckRecordInfoPo payload together with the token and the userCode.
 */
public class SpecialCheckRecordInfoPoNext {
    public SpecialCheckRecordInfoPo data;
    public String token;
    public String userCode;

    /**
     * The payload is kept by reference, not rebuilt, so any later change to it shows through this
     * wrapper.
     */
    public SpecialCheckRecordInfoPoNext(SpecialCheckRecordInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
