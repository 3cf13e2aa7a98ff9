/*
 * Holds a classId and an orgCode, which the constructor takes in that order.
 */
package com.kt360.safe.anew.model.beanpo;

public class ClassMyCheckinginPo {

    public String classId;
    public String orgCode;

    public ClassMyCheckinginPo(String classId, String orgCode) {
        this.classId = classId;
        this.orgCode = orgCode;
    }

}
