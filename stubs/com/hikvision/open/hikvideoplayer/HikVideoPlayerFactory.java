// Stands in for com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory of a video platform's player
// SDK (not served by any registry here): hands out the stand-in player.
package com.hikvision.open.hikvideoplayer;

public class HikVideoPlayerFactory {
    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer();
    }
}
