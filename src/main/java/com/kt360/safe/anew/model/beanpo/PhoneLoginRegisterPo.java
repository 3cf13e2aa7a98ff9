/*
 * Holds a user code together with OS, OS version, uuid, machine code, sVersion, network and
 * resolution, all as strings that the constructor stores unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//登录PUSH注册设备信息
public class PhoneLoginRegisterPo {


    public String os;
    public String userCode;
    public String osVersion;
    public String uuid;
    public String machineCode;
    public String sVersion;
    public String network;
    public String resolution;

    /**
     * All eight parameters are Strings, so a swapped pair compiles without error; follow the field
     * order above.
     */
    public PhoneLoginRegisterPo(String os, String userCode, String osVersion, String uuid, String machineCode, String sVersion, String network, String resolution) {
        this.os = os;
        this.userCode = userCode;
        this.osVersion = osVersion;
        this.uuid = uuid;
        this.machineCode = machineCode;
        this.sVersion = sVersion;
        this.network = network;
        this.resolution = resolution;
    }
}
