/*
 * Holds a date string and a deviceCode; the date format is not checked here.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadTaskModelPo {

    public String date;
    public String deviceCode;

    public BroadTaskModelPo(String date, String deviceCode) {
        this.date = date;
        this.deviceCode = deviceCode;
    }

}
