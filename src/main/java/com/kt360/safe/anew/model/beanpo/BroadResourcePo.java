/*
 * Holds a schoolid and a deviceid, both public strings set once by the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadResourcePo {

    public String schoolid;
    public String deviceid;

    public BroadResourcePo(String schoolid, String deviceid) {
        this.schoolid = schoolid;
        this.deviceid = deviceid;
    }
}
