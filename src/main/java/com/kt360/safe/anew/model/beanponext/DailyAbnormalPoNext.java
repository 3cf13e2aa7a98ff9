package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.DailyAbnormalPo;

/**
 * Holds the DailyAbnormalPo payload together with the token and the userCode.
 */
public class DailyAbnormalPoNext {
    public DailyAbnormalPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned as passed, with no
     * validation.
     */
    public DailyAbnormalPoNext(DailyAbnormalPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
