// Stands in for com.dh.DpsdkCore.fMediaDataCallback of the video platform's native SDK (not served by
// any registry here): receives stream data. The stand-in SDK never calls it.
package com.dh.DpsdkCore;

public interface fMediaDataCallback {
    void invoke(int nViewID, int nStreamType, int nStreamSet, byte[] szDataInfo, int nInfoLen,
                byte[] pBuffer, int nBufferLen);
}
