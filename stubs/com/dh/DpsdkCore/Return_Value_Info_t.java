// Stands in for com.dh.DpsdkCore.Return_Value_Info_t of the video platform's native SDK (not served by
// any registry here): a value an SDK call hands back. The stand-in SDK never fills it.
package com.dh.DpsdkCore;

public class Return_Value_Info_t {
    public int nReturnValue;
}
