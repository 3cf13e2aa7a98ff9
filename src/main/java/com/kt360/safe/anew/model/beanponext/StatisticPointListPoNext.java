package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.StatisticPointListPo;

/**
 * Holds the StatisticPointListPo payload together with the token and the userCode.
 */
public class StatisticPointListPoNext {
    public StatisticPointListPo data;
    public String token;
    public String userCode;

    /**
     * All three fields stay public and assignable; the constructor performs no validation of any
     * argument.
     */
    public StatisticPointListPoNext(StatisticPointListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
