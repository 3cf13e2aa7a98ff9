package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialSchoolNamePo;

/**
 * Holds the SpecialSchoolNamePo payload together with the token and the userCode.
 */
public class SpecialSchoolNamePoNext {
    public SpecialSchoolNamePo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument as given; a null payload, token or userCode passes through without
     * check.
     */
    public SpecialSchoolNamePoNext(SpecialSchoolNamePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
