/*
 * A status snapshot of one device: a numeric result flag and message plus identity, network, disk
 * and per-channel status fields, all public. Statuses are plain Strings, so the class fixes no set
 * of allowed values and callers compare text. Because the fields are public, code can read or
 * write them directly as well as through the accessors.
 */
package com.kt360.safe.anew.model.bean;

public class DeviceInfo {
    /**
     * This is an Integer, so a missing flag is null. Comparing two Integers with == compares
     * references outside the small cached range, so compare with equals or after unboxing instead.
     */
    public Integer resultFlag;
    public String resultInfo;
    public String status;
    public String gsmStatus;
    public String soundStatus;
    public String deviceId;
    public String deviceName;
    public String deviceCode;
    /**
     * diskInfo is one String, so any structure inside it is left to the caller to interpret.
     */
    public String diskInfo;
    public String fmStatus;
    /**
     * The address is kept as given, with no format check.
     */
    public String ip;
    public String netType;
    public String micStatus;

    public String getMicStatus() {
        return micStatus;
    }

    public void setMicStatus(String micStatus) {
        this.micStatus = micStatus;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getFmStatus() {
        return fmStatus;
    }

    public void setFmStatus(String fmStatus) {
        this.fmStatus = fmStatus;
    }

    public Integer getResultFlag() {
        return resultFlag;
    }
    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getDeviceCode() {
        return deviceCode;
    }
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
    public String getDiskInfo() {
        return diskInfo;
    }
    public void setDiskInfo(String diskInfo) {
        this.diskInfo = diskInfo;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getDeviceName() {
        return deviceName;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public String getResultInfo() {
        return resultInfo;
    }
    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
    public String getGsmStatus() {
        return gsmStatus;
    }
    public void setGsmStatus(String gsmStatus) {
        this.gsmStatus = gsmStatus;
    }
    public String getSoundStatus() {
        return soundStatus;
    }
    public void setSoundStatus(String soundStatus) {
        this.soundStatus = soundStatus;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }


}
