package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ClassStudentPo;

/**
 * Holds the ClassStudentPo payload together with the token and the userCode.
 */
public class ClassStudentPoNext {
    public ClassStudentPo data;
    public String token;
    public String userCode;

    /**
     * Takes data, token and userCode in that order and stores each without any check.
     */
    public ClassStudentPoNext(ClassStudentPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
