/*
 * Groups a phoneTokenClearPo payload with a token and user code; the constructor assigns all three
 * public fields straight from its arguments.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.phoneTokenClearPo;

public class phoneTokenClearPoNext {

    public phoneTokenClearPo data;
    public String token;
    public String userCode;

    public phoneTokenClearPoNext(phoneTokenClearPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
