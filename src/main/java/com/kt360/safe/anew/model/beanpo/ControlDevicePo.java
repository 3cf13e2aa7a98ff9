/*
 * Bundles three public strings, cmd, deviceid and outputid, which the constructor takes in that
 * order.
 */
package com.kt360.safe.anew.model.beanpo;

public class ControlDevicePo {
    public String cmd;
    public String deviceid;
    public String outputid;

    public ControlDevicePo(String cmd,String deviceid,String outputid){
        this.cmd = cmd;
        this.deviceid = deviceid;
        this.outputid = outputid;
    }
}
