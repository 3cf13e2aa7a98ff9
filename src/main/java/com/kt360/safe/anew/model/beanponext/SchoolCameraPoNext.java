package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.SchoolCameraPo;

/**
 * Holds the SchoolCameraPo payload together with the token and the userCode.
 */
public class SchoolCameraPoNext {
    public SchoolCameraPo data;
    public String token;
    public String userCode;

    /**
     * The payload is held by reference; changes made to it later remain visible here.
     */
    public SchoolCameraPoNext(SchoolCameraPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
