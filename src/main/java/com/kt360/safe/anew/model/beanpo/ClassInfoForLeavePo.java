/*
 * Holds a selDate string and an orgCode; the constructor validates neither.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassInfoForLeavePo {

    public String selDate;
    public String orgCode;

    public ClassInfoForLeavePo(String selDate, String orgCode) {
        this.selDate = selDate;
        this.orgCode = orgCode;
    }
}
