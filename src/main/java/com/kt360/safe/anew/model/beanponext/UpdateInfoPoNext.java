/*
 * Pairs an UpdateInfoPo payload with a token and user code in public fields that the constructor
 * fills.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.UpdateInfoPo;

public class UpdateInfoPoNext {
    public UpdateInfoPo data;
    public String token;
    public String userCode;

    public UpdateInfoPoNext(UpdateInfoPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
