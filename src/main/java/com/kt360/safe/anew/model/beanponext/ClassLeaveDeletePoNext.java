/*
 * Carries a ClassLeaveDeletePo as data beside token and userCode, holding the caller's reference
 * so later edits to it show through.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassLeaveDeletePo;

public class ClassLeaveDeletePoNext {
    public ClassLeaveDeletePo data;
    public String token;
    public String userCode;

    public ClassLeaveDeletePoNext(ClassLeaveDeletePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
