/*
 * Stores type, module and userCode as public strings in constructor order; nothing is checked, so
 * nulls pass through.
 */
package com.kt360.safe.anew.model.beanpo;

public class StaticsPersonSendPo {
    public StaticsPersonSendPo(String type, String module, String userCode) {
        this.type = type;
        this.module = module;
        this.userCode = userCode;
    }

    public String type;
    public String module;
    public String userCode;
}
