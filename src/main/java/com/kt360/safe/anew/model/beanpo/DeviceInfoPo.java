/*
 * Wraps a single deviceCode string given to the constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class DeviceInfoPo {
    public String deviceCode;//设备编号

    public DeviceInfoPo(String deviceCode){
        this.deviceCode = deviceCode;
    }

}
