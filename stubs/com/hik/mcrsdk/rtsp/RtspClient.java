// Stands in for com.hik.mcrsdk.rtsp.RtspClient of a video platform's streaming SDK (not served by any
// registry here; it builds stream URLs from a platform session this build cannot have). No live URL is
// generated: generateLiveUrl returns null.
package com.hik.mcrsdk.rtsp;

public class RtspClient {
    private static final RtspClient INSTANCE = new RtspClient();

    public static RtspClient getInstance() {
        return INSTANCE;
    }

    public String generateLiveUrl(LiveInfo liveInfo) {
        return null;
    }
}
