package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialCheckTemplateLstPo;

/**
 * Holds the SpecialCheckTemplateLstPo payload together with the token and the userCode.
 */
public class SpecialCheckTemplateLstPoNext {
    public SpecialCheckTemplateLstPo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument exactly as given; a null payload, token or userCode is accepted without
     * any check.
     */
    public SpecialCheckTemplateLstPoNext(SpecialCheckTemplateLstPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
