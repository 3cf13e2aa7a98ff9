/*
 * Wraps a BroadNewTaskPo with commDesc, token, userCode and sid, the same field layout as
 * BroadControlDevicePoNext.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadNewTaskPo;

public class BroadNewTaskPoNext {

    public BroadNewTaskPo data;
    public String commDesc;
    public String token;
    public String userCode;
    public String sid;

    /**
     * commDesc is the second argument, right after data.
     */
    public BroadNewTaskPoNext(BroadNewTaskPo data, String commDesc, String token, String userCode, String sid) {
        this.data = data;
        this.commDesc = commDesc;
        this.token = token;
        this.userCode = userCode;
        this.sid = sid;
    }
}
