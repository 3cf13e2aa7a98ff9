// Stands in for com.hikvision.vmsnetsdk.CameraInfoEx of a video management platform's client SDK (not
// served by any registry here): the camera a live view is asked for.
package com.hikvision.vmsnetsdk;

public class CameraInfoEx {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Fixed 0 in this stub, unlike the library.
     */
    public int getDeviceNetId() {
        return 0;
    }

    public int getCascadeFlag() {
        return 0;
    }
}
