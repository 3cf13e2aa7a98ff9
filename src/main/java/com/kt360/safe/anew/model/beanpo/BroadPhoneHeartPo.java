/*
 * Holds schoolid and deviceid; the constructor assigns the public fields declared below it.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadPhoneHeartPo {
    public BroadPhoneHeartPo(String schoolid, String deviceid) {
        this.schoolid = schoolid;
        this.deviceid = deviceid;
    }

    public String schoolid;
    public String deviceid;

}
