/*
 * Holds a ClassOutConfirmInfoPo with token and userCode, storing each argument exactly as passed,
 * null included.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassOutConfirmInfoPo;

public class ClassOutConfirmInfoPoNext {
    public ClassOutConfirmInfoPo data;
    public String token;
    public String userCode;


    public ClassOutConfirmInfoPoNext(ClassOutConfirmInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
