// Stands in for com.company.PlaySDK.IPlaySDK, the video platform's native stream player (not served by
// any registry here; it decodes through a native library this build does not have). No port is handed
// out and every call reports failure (0 in this player's convention, where non-zero means success).
package com.company.PlaySDK;

import android.view.SurfaceView;

public class IPlaySDK {

    /** No free play port: -1. */
    public static int PLAYGetFreePort() {
        return -1;
    }

    public static int PLAYOpenStream(int nPort, byte[] pFileHeadBuf, int nSize, int nBufPoolSize) {
        return 0;
    }

    public static int PLAYPlay(int nPort, SurfaceView surface) {
        return 0;
    }

    public static int PLAYInputData(int nPort, byte[] pBuf, int nSize) {
        return 0;
    }

    public static int PLAYCatchPicEx(int nPort, String fileName, int type) {
        return 0;
    }

    public static int PLAYStop(int nPort) {
        return 0;
    }

    public static int PLAYStopSoundShare(int nPort) {
        return 0;
    }

    public static int PLAYCloseStream(int nPort) {
        return 0;
    }

    public static int InitSurface(int nPort, SurfaceView surface) {
        return 0;
    }

    public static int PLAYSurfaceChange(int nPort, SurfaceView surface) {
        return 0;
    }
}
