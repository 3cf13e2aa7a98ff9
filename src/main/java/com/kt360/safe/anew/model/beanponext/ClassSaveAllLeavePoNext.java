/*
 * Wraps a ClassSaveAllLeavePo as data with token and userCode; there is no sid, unlike most Broad
 * wrappers.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassSaveAllLeavePo;

public class ClassSaveAllLeavePoNext {
    public ClassSaveAllLeavePo data;
    public String token;
    public String userCode;

    public ClassSaveAllLeavePoNext(ClassSaveAllLeavePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
