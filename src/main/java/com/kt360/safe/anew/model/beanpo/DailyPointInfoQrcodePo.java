/*
 * Pairs a qrCode with a userCode, both public strings set at construction.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyPointInfoQrcodePo{
    public String qrCode;
    public String userCode;

    public DailyPointInfoQrcodePo(String qrCode,String userCode){
        this.qrCode = qrCode;
        this.userCode = userCode;
    }
}
