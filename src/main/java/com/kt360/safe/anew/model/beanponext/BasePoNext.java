/*
 * Pairs a token with a userCode; sibling wrappers redeclare both fields instead of extending this
 * class.
 */
package com.kt360.safe.anew.model.beanponext;

public class BasePoNext {
    public String token;
    public String userCode;

    public BasePoNext(String token, String userCode) {
        this.token = token;
        this.userCode = userCode;
    }
}
