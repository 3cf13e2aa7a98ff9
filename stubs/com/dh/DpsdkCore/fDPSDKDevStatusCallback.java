// Stands in for com.dh.DpsdkCore.fDPSDKDevStatusCallback of the video platform's native SDK (not served
// by any registry here): receives device status changes. The stand-in SDK never calls it.
package com.dh.DpsdkCore;

public interface fDPSDKDevStatusCallback {
    void invoke(int enType, byte[] szDeviceInfo, int nNum);
}
