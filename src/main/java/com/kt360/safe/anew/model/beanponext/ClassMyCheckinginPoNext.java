/*
 * Wraps a ClassMyCheckinginPo with token and userCode; every field stays public and reassignable
 * after construction.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassMyCheckinginPo;

public class ClassMyCheckinginPoNext {
    public ClassMyCheckinginPo data;
    public String token;
    public String userCode;

    public ClassMyCheckinginPoNext(ClassMyCheckinginPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
