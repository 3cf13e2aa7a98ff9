package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.bean.PatrolUploadBean;

/**
 * Holds the PatrolUploadBean payload together with the token and the userCode.
 */
public class PatrolDetailNext {
    public PatrolUploadBean data;
    public String token;
    public String userCode;

    /**
     * The payload is a PatrolUploadBean from the bean package, not a beanpo type. Token and
     * userCode follow in that order.
     */
    public PatrolDetailNext(PatrolUploadBean data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
