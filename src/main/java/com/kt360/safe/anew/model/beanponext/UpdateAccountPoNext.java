/*
 * Carries an UpdateAccountPo payload along with a token and user code, all three set once by the
 * constructor.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.UpdateAccountPo;

public class UpdateAccountPoNext {
    public UpdateAccountPo data;
    public String token;
    public String userCode;

    public UpdateAccountPoNext(UpdateAccountPo data, String token, String userCode){
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
