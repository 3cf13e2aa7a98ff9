/*
 * Wraps a BroadControlDevicePo with commDesc, token, userCode and sid; data keeps the caller's
 * reference, not a copy.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadControlDevicePo;

public class BroadControlDevicePoNext {
    public BroadControlDevicePo data;
    public String commDesc;
    public String token;
    public String userCode;
    public String sid;

    /**
     * commDesc sits between data and token in this signature.
     */
    public BroadControlDevicePoNext(BroadControlDevicePo data, String commDesc, String token, String userCode, String sid) {
        this.data = data;
        this.commDesc = commDesc;
        this.token = token;
        this.userCode = userCode;
        this.sid = sid;
    }
}
