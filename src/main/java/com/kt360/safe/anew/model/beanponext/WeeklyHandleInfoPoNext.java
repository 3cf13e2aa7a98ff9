/*
 * Bundles a WeeklyHandleInfoPo payload with a token and user code; the constructor copies each
 * argument into a public field.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyHandleInfoPo;

public class WeeklyHandleInfoPoNext {
    public WeeklyHandleInfoPo data;
    public String token;
    public  String userCode;

    public WeeklyHandleInfoPoNext(WeeklyHandleInfoPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }

}
