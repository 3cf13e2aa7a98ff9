package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialCheckedSchoolPo;

/**
 * Holds the SpecialCheckedSchoolPo payload together with the token and the userCode.
 */
public class SpecialCheckedSchoolPoNext {
    public SpecialCheckedSchoolPo data;
    public String token;
    public String userCode;

    /**
     * The payload is held by reference, so changes made to it after construction remain visible
     * through this wrapper.
     */
    public SpecialCheckedSchoolPoNext(SpecialCheckedSchoolPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
