/*
 * Carries a pointid and a type string, both public and set by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyExceptionPo{
    public String pointid;
    public String type;

    public DailyExceptionPo(String pointid, String type) {
       this.pointid = pointid;
       this.type = type;
    }
}
