/*
 * Process-wide holder for the last login ServInfo and the selected CameraInfo, which are shared
 * through one instance created eagerly.
 */
package com.kt360.safe.player.hkplayer.data;

import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.ServInfo;

public final class TempData {

    /**
     * This object is created when the class loads and getIns always returns it; both fields stay
     * null until set.
     */
    private static TempData ins = new TempData();

    public static TempData getIns(){
        return ins;
    }

    // 登录的信息
    private ServInfo loginData;

    public void setLoginData(ServInfo loginData) {
        this.loginData = loginData;
    }

    public ServInfo getLoginData() {
        return this.loginData;
    }

    // 摄像机信息
    private CameraInfo cameraInfo;

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }

}
