// Stands in for com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback of a video platform's player
// SDK (not served by any registry here): told how playing went.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {
    enum Status {
        SUCCESS, FAILED, EXCEPTION, FINISH
    }

    void onPlayerStatus(Status status, int errorCode);
}
