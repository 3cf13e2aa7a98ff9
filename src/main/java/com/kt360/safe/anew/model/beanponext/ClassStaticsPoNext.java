package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassStaticsPo;

/**
 * Holds the ClassStaticsPo payload together with the token and the userCode.
 */
public class ClassStaticsPoNext {
    public ClassStaticsPo data;
    public String token;
    public String userCode;

    /**
     * Takes data, token and userCode in that order and stores each without any check.
     */
    public ClassStaticsPoNext(ClassStaticsPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
