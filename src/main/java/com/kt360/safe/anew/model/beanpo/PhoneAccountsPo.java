/*
 * Wraps a single user code string; the constructor stores it unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

public class PhoneAccountsPo {


    public String userCode;

    public PhoneAccountsPo(String userCode) {
        this.userCode = userCode;
    }
}
