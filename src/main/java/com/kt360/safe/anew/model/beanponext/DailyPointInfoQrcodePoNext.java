package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.DailyPointInfoQrcodePo;

/**
 * Holds the DailyPointInfoQrcodePo payload together with the token and the userCode.
 */
public class DailyPointInfoQrcodePoNext {
    public DailyPointInfoQrcodePo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode, matching the common wrapper shape. Each value
     * is stored without checks.
     */
    public DailyPointInfoQrcodePoNext(DailyPointInfoQrcodePo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
