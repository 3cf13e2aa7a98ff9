/*
 * Bundles lessonModel, deviceCode, dateTime, weatherModel and userCode. The constructor comes
 * before the field declarations, which Java permits, and its five String parameters must be passed
 * in the order listed.
 */
package com.kt360.safe.anew.model.beanpo;

/**
 * 模式修改
 */

public class BroadModeUpdatePo {

    public BroadModeUpdatePo(String lessonModel, String deviceCode, String dateTime, String weatherModel, String userCode) {
        this.lessonModel = lessonModel;
        this.deviceCode = deviceCode;
        this.dateTime = dateTime;
        this.weatherModel = weatherModel;
        this.userCode = userCode;
    }

    public String lessonModel;
    public String deviceCode;
    public String dateTime;
    public String weatherModel;
    public String userCode;

}
