/*
 * Holds a starttime–endtime range with deviceid, sid and infotype, all as strings. Swapping the
 * two times at a call site still compiles, so pass them in order.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadCommTaskPo {

    public String starttime;
    public String endtime;
    public String deviceid;
    public String sid;
    public String infotype;

    public BroadCommTaskPo(String starttime, String endtime, String deviceid, String sid, String infotype) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.deviceid = deviceid;
        this.sid = sid;
        this.infotype = infotype;
    }
}
