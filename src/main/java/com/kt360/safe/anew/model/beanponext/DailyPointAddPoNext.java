package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.DailyPointAddPo;

/**
 * Holds the DailyPointAddPo payload together with the token and the userCode.
 */
public class DailyPointAddPoNext {
    public DailyPointAddPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned directly, with no
     * validation.
     */
    public DailyPointAddPoNext(DailyPointAddPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
