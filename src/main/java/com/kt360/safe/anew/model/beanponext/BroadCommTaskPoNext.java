/*
 * Wraps a BroadCommTaskPo as data together with token, userCode and sid; data holds the caller's
 * reference, so later changes to that object show through here.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadCommTaskPo;

public class BroadCommTaskPoNext {
    public BroadCommTaskPo data;
    public String token;
    public String userCode;
    public String sid;

    public BroadCommTaskPoNext(BroadCommTaskPo data, String token, String userCode, String sid) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
        this.sid = sid;
    }
}
