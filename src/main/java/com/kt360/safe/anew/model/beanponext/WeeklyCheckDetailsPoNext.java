/*
 * Wraps a WeeklyCheckDetailsPo payload together with a token and user code; the constructor stores
 * each argument unchanged in a public field.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyCheckDetailsPo;

public class WeeklyCheckDetailsPoNext {
    public WeeklyCheckDetailsPo data;
    public String token;
    public String userCode;

    public WeeklyCheckDetailsPoNext(WeeklyCheckDetailsPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
