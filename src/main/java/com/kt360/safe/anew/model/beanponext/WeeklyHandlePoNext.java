/*
 * Carries a WeeklyHandlePo payload along with a token and user code, all set once by the
 * constructor.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.WeeklyHandlePo;

public class WeeklyHandlePoNext {
    public WeeklyHandlePo data;
    public String token;
    public  String userCode;

    public WeeklyHandlePoNext(WeeklyHandlePo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }

}
