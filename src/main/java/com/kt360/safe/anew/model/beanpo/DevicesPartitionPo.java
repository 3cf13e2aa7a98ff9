/*
 * Holds deviceCode, userCode and filterStatus as public strings, taken by the constructor in that
 * order.
 */
package com.kt360.safe.anew.model.beanpo;

public class DevicesPartitionPo {
    public String deviceCode;
    public String userCode;
    public String filterStatus;

    public DevicesPartitionPo(String deviceCode,String userCode,String filterStatus){
        this.deviceCode = deviceCode;
        this.userCode = userCode;
        this.filterStatus = filterStatus;
    }
}
