/*
 * Holds six login strings in public fields, which the constructor assigns unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//验证码登录
public class PhoneLogin {


    public String password;
    public String userCode;
    public String authCode;
    public String userPhone;
    public String phoneIMEI;
    public String loginType;

    /**
     * All six parameters are Strings, so a call that swaps two arguments still compiles; match
     * this order exactly.
     */
    public PhoneLogin(String password, String userCode, String authCode, String userPhone, String phoneIMEI, String loginType) {
        this.password = password;
        this.userCode = userCode;
        this.authCode = authCode;
        this.userPhone = userPhone;
        this.phoneIMEI = phoneIMEI;
        this.loginType = loginType;
    }
}
