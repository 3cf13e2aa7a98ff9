/*
 * Combines a WeeklyCheckListPo payload with a token and user code, kept in public fields the
 * constructor sets directly.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyCheckListPo;

public class WeeklyCheckListPoNext {
    public WeeklyCheckListPo data;
    public String token;
    public  String userCode;

    public WeeklyCheckListPoNext(WeeklyCheckListPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }

}
