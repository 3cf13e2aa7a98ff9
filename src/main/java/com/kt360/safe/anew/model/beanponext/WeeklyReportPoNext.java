/*
 * Pairs a WeeklyReportPo payload with a token and user code in public fields that the constructor
 * fills.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyReportPo;

public class WeeklyReportPoNext {
    public WeeklyReportPo data;
    public String token;
    public  String userCode;

    public WeeklyReportPoNext(WeeklyReportPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }

}
