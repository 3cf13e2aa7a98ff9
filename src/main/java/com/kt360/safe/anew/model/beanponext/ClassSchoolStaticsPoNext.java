/*
 * Carries a ClassSchoolStaticsPo with token and userCode; data shares the caller's object, so
 * changes made to it after construction are visible here.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassSchoolStaticsPo;

/**
 * @Description 学校统计
 */
public class ClassSchoolStaticsPoNext {

    public ClassSchoolStaticsPo data;
    public String token;
    public String userCode;

    public ClassSchoolStaticsPoNext(ClassSchoolStaticsPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
