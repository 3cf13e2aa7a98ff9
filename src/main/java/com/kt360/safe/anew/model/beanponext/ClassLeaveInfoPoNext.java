/*
 * Wraps a ClassLeaveInfoPo with token and userCode; the constructor takes them in field order:
 * data, token, userCode.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassLeaveInfoPo;

public class ClassLeaveInfoPoNext {
    public ClassLeaveInfoPo data;
    public String token;
    public String userCode;

    public ClassLeaveInfoPoNext(ClassLeaveInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
