/*
 * Parameter object bundling userCode, phoneIMEI, type and oprateType, all set once by the
 * constructor into public fields that stay mutable.
 */
package com.kt360.safe.anew.model.beanpo;

public class AuthCodePo {

    public String userCode;
    public String phoneIMEI;
    public String type;
    public String oprateType;

    public AuthCodePo(String userCode, String phoneIMEI, String type, String oprateType) {
        this.userCode = userCode;
        this.phoneIMEI = phoneIMEI;
        this.type = type;
        this.oprateType = oprateType;
    }
}
