/*
 * Holds a ChangePasPo as data with token and userCode, no sid; the reference is kept, not copied.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ChangePasPo;

/**
 * @Description 修改密码
 */
public class ChangePadPoNext {
    public ChangePasPo data;
    public String token;
    public String userCode;

    public ChangePadPoNext(ChangePasPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
