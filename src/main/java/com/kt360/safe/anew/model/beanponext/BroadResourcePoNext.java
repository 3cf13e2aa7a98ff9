/*
 * Wraps a BroadResourcePo with token, userCode and sid; constructor arguments follow the field
 * declaration order exactly.
 */
package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.BroadResourcePo;

public class BroadResourcePoNext {

    public BroadResourcePo data;
    public String token;
    public String userCode;
    public String sid;

    public BroadResourcePoNext(BroadResourcePo data, String token, String userCode, String sid) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
        this.sid = sid;
    }
}
