/*
 * Wraps a ClassLeavePo with token and userCode; it has the same three-field shape as the other
 * Class wrappers.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassLeavePo;

public class ClassLeavePoNext {

    public ClassLeavePo data;
    public String token;
    public String userCode;

    public ClassLeavePoNext(ClassLeavePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
