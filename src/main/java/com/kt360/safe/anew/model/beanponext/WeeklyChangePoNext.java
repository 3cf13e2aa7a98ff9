/*
 * Holds a WeeklyChangePo payload plus a token and user code, each assigned as given by the
 * constructor.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyChangePo;

public class WeeklyChangePoNext {

    public WeeklyChangePo data;
    public String token;
    public String userCode;

    public WeeklyChangePoNext(WeeklyChangePo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }

}
