/*
 * Wraps a BroadcastTaskPo with token, userCode and sid; it differs from BroadCommTaskPoNext only
 * in the type of data.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadcastTaskPo;

public class BroadcastTaskPoNext {

    public BroadcastTaskPo data;
    public String token;
    public String userCode;
    public String sid;

    public BroadcastTaskPoNext(BroadcastTaskPo data, String token, String userCode, String sid) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
        this.sid = sid;
    }
}
