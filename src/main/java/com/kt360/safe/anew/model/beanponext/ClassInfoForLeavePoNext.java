/*
 * Wraps a ClassInfoForLeavePo with token and userCode; all three are public and assigned
 * unchecked, so nulls are kept.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassInfoForLeavePo;

public class ClassInfoForLeavePoNext {

    public ClassInfoForLeavePo data;
    public String token;
    public String userCode;

    public ClassInfoForLeavePoNext(ClassInfoForLeavePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
