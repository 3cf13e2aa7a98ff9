/*
 * Holds a ClassLeaveListPo with token and userCode in public fields; nothing is checked, so a null
 * data is stored as is.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassLeaveListPo;

public class ClassLeaveListPoNext {
    public ClassLeaveListPo data;
    public String token;
    public String userCode;

    public ClassLeaveListPoNext(ClassLeaveListPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
