package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.StaticsListPo;

/**
 * Holds the StaticsListPo payload together with the token and the userCode.
 */
public class StaticsListPoNext {
    public StaticsListPo data;
    public String token;
    public String userCode;

    /**
     * Stores each argument as given; nothing here checks token or userCode for null.
     */
    public StaticsListPoNext(StaticsListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
