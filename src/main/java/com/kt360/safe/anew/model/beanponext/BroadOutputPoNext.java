/*
 * Wraps a BroadOutputDataPo as data with token and userCode; like BroadFmPoNext it carries no sid.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadOutputDataPo;

public class BroadOutputPoNext {
    public BroadOutputDataPo data;
    public String token;
    public String userCode;

    public BroadOutputPoNext(BroadOutputDataPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
