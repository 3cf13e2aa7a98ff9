/*
 * Groups a WeeklyChangeListPo payload with a token and user code; the constructor assigns all
 * three public fields directly.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyChangeListPo;

public class WeeklyChangeListPoNext {

    public WeeklyChangeListPo data;
    public String token;
    public String userCode;

    public WeeklyChangeListPoNext(WeeklyChangeListPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
