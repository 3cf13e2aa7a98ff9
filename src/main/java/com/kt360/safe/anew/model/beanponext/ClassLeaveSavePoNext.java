/*
 * Carries a ClassLeaveSavePo as data with token and userCode; the data object is referenced, not
 * copied.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassLeaveSavePo;

public class ClassLeaveSavePoNext {
    public ClassLeaveSavePo data;
    public String token;
    public String userCode;

    public ClassLeaveSavePoNext(ClassLeaveSavePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
