/*
 * Holds one userCode string; references must use the lowercase class name exactly.
 */
package com.kt360.safe.anew.model.beanpo;

public class phoneTokenClearPo {
    public String userCode;

    public phoneTokenClearPo(String userCode) {
        this.userCode = userCode;
    }

}
