package com.kt360.safe.anew.model.beanpo;

/**
 * Request body for the phone accounts lookup that also names the school and the device.
 */
public class PhoneAccountsNewPo {

    public String userCode;
    public String schoolId;
    public String deviceId;

    /**
     * Arguments are stored as given, in the order userCode, schoolId, deviceId, with no checks.
     */
    public PhoneAccountsNewPo(String userCode, String schoolId, String deviceId) {
        this.userCode = userCode;
        this.schoolId = schoolId;
        this.deviceId = deviceId;
    }
}
