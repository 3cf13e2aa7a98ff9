// Stands in for com.hikvision.vmsnetsdk.CameraInfo of a video management platform's client SDK (not
// served by any registry here): a camera of the platform; only held by the callers.
package com.hikvision.vmsnetsdk;

public class CameraInfo {
}
