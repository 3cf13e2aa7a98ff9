package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.NoticeGroupInfoPo;

/**
 * Holds the NoticeGroupInfoPo payload together with the token and the userCode.
 */
public class NoticeGroupInfoPoNext {
    public NoticeGroupInfoPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Each value is assigned as passed, so nulls stay
     * null.
     */
    public NoticeGroupInfoPoNext(NoticeGroupInfoPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
