/*
 * Holds deviceCode and filterStatus but, unlike DevicesPartitionPo, carries no userCode.
 */
package com.kt360.safe.anew.model.beanpo;

public class DevicesPartitionNewPo {
    public String deviceCode; //设备编号
    public String filterStatus;

    public DevicesPartitionNewPo(String deviceCode,String filterStatus){
        this.deviceCode = deviceCode;
        this.filterStatus = filterStatus;
    }
}
