/*
 * Holds one id string in a public field, null allowed.
 */
package com.kt360.safe.anew.model.beanpo;

public class WeeklyHandleInfoPo {
    public WeeklyHandleInfoPo(String id) {
        this.id = id;
    }

    public String id;
}
