package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialSchoolPo;

/**
 * Holds the SpecialSchoolPo payload together with the token and the userCode.
 */
public class SpecialSchoolPoNext {
    public SpecialSchoolPo data;
    public String token;
    public String userCode;

    /**
     * No checks are made here, so a null in any argument is stored as given.
     */
    public SpecialSchoolPoNext(SpecialSchoolPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
