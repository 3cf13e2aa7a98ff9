// Stands in for com.dh.DpsdkCore.Get_RealStream_Info_t of the video platform's native SDK (not served
// by any registry here): which camera stream a live-view request asks for.
package com.dh.DpsdkCore;

public class Get_RealStream_Info_t {
    public byte[] szCameraId = new byte[64];
    public int nMediaType;
    public int nRight;
    public int nStreamType;
    public int nTransType;
}
