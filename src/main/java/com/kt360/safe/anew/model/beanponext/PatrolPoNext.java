package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PatrolPo;

/**
 * Holds the PatrolPo payload together with the token and the userCode.
 */
public class PatrolPoNext {
    public PatrolPo data;
    public String token;
    public String userCode;

    /**
     * Unlike the sibling wrappers, userCode comes before token here. Callers must pass them in
     * that order.
     */
    public PatrolPoNext(PatrolPo data, String userCode, String token) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
