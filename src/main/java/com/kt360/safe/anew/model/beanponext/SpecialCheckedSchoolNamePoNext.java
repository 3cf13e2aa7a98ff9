package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialCheckedSchoolNamePo;

/**
 * Holds the SpecialCheckedSchoolNamePo payload together with the token and the userCode.
 */
public class SpecialCheckedSchoolNamePoNext {
    public SpecialCheckedSchoolNamePo data;
    public String token;
    public String userCode;

    /**
     * All three fields are public and mutable, so callers may replace any of them after the
     * constructor returns.
     */
    public SpecialCheckedSchoolNamePoNext(SpecialCheckedSchoolNamePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
