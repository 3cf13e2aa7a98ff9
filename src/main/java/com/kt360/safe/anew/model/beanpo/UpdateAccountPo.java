/*
 * Holds five strings, himg through userCode, in public fields; each is assigned unchanged, so a
 * null argument leaves that field null.
 */
package com.kt360.safe.anew.model.beanpo;

public class UpdateAccountPo {

    public UpdateAccountPo(String himg, String nickname, String signature, String sex, String userCode) {
        this.himg = himg;
        this.nickname = nickname;
        this.signature = signature;
        this.sex = sex;
        this.userCode = userCode;
    }

    public String himg;
    public String nickname;
    public String signature;
    public String sex;
    public String userCode;
}
