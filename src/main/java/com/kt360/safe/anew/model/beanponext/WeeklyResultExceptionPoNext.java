/*
 * Wraps a WeeklyResultExceptionPo payload together with a token and user code; the constructor
 * stores each of the three arguments as given.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyResultExceptionPo;

public class WeeklyResultExceptionPoNext {

    public WeeklyResultExceptionPo data;
    public String token;
    public String userCode;

    public WeeklyResultExceptionPoNext(WeeklyResultExceptionPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }


}
