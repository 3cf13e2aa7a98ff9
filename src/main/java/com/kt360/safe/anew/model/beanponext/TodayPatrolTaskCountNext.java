/*
 * Bundles a PhoneAccountsPo payload with a token and user code into one object; the constructor
 * sets all three public fields.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.PhoneAccountsPo;

public class TodayPatrolTaskCountNext {
    public PhoneAccountsPo data;
    public String token;
    public String userCode;

    public TodayPatrolTaskCountNext(PhoneAccountsPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
