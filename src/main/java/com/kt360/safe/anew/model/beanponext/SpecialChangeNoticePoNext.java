package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SpecialChangeNoticePo;

/**
 * Holds the SpecialChangeNoticePo payload together with the token and the userCode.
 */
public class SpecialChangeNoticePoNext {
    public SpecialChangeNoticePo data;
    public String token;
    public String userCode;

    /**
     * All three fields are public and mutable, so any caller may overwrite them after
     * construction.
     */
    public SpecialChangeNoticePoNext(SpecialChangeNoticePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
