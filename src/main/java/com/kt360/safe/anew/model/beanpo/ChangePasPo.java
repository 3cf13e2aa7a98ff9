/*
 * Bundles userCode, authCode, newPwd and userPhone; the new password is kept as given in a public
 * string field, and nothing checks it.
 */
package com.kt360.safe.anew.model.beanpo;

public class ChangePasPo {

    public String userCode;
    public String authCode;
    public String newPwd;
    public String userPhone;

    public ChangePasPo(String userCode, String authCode, String newPwd, String userPhone) {
        this.userCode = userCode;
        this.authCode = authCode;
        this.newPwd = newPwd;
        this.userPhone = userPhone;
    }

}
