// Stands in for com.hikvision.open.hikvideoplayer.HikVideoPlayer of a video platform's player SDK (not
// served by any registry here; it decodes streams through a native library this build does not have).
// Playing reports FAILED to the callback and snapshots fail.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public class HikVideoPlayer {
    /** The error code reported with FAILED: no player available. */
    private static final int NOT_AVAILABLE = -1;

    /**
     * Ignored in this stub; the library's player draws the stream onto this texture.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    }

    /** Reports FAILED to the callback and returns false: there is no player to play the stream. */
    public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
        if (callback != null) {
            callback.onPlayerStatus(HikVideoPlayerCallback.Status.FAILED, NOT_AVAILABLE);
        }
        return false;
    }

    public void stopPlay() {
    }

    /** Fails: nothing is playing, so no picture is written. */
    public boolean capturePicture(String path) {
        return false;
    }
}
