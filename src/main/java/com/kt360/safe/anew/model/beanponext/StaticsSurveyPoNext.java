package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.StaticsSurveyPo;

/**
 * Holds the StaticsSurveyPo payload together with the token and the userCode.
 */
public class StaticsSurveyPoNext {
    public StaticsSurveyPo data;
    public String token;
    public String userCode;

    /**
     * No checks are made here, so a null in any argument is stored as given.
     */
    public StaticsSurveyPoNext(StaticsSurveyPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
