package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ControlDevicePo;

/**
 * Wraps a ControlDevicePo with the token, the userCode and the sid (the school id), like the Broad wrappers.
 */
public class ControlDevicePoNext {
    public ControlDevicePo data;
    public String token;
    public String userCode;
    public String sid;

    /**
     * The argument order is data, token, userCode, then sid. All four are stored unchecked, so
     * nulls are kept.
     */
    public ControlDevicePoNext(ControlDevicePo data, String token, String userCode, String sid) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
        this.sid = sid;
    }
}
