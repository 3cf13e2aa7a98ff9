/*
 * Pairs a device token with a user code and a phone brand; the constructor stores the three
 * strings unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//登录PUSH token注册
public class PhoneTokenRegisterPo {


    public String deviceToken;
    public String userCode;
    public String phoneBrand;

    public PhoneTokenRegisterPo(String deviceToken, String userCode, String phoneBrand) {
        this.deviceToken = deviceToken;
        this.userCode = userCode;
        this.phoneBrand = phoneBrand;
    }
}
