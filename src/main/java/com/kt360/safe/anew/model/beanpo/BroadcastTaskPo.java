/*
 * Carries datetime, deviceid and infotype as strings, which the constructor assigns to public
 * fields in that order.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadcastTaskPo {

    public String datetime;
    public String deviceid;
    public String infotype;

    public BroadcastTaskPo(String datetime, String deviceid, String infotype) {
        this.datetime = datetime;
        this.deviceid = deviceid;
        this.infotype = infotype;
    }
}
