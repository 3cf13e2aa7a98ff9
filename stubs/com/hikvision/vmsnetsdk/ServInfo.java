// Stands in for com.hikvision.vmsnetsdk.ServInfo of a video management platform's client SDK (not
// served by any registry here): what a login tells about the server. The stand-in login never fills it.
package com.hikvision.vmsnetsdk;

public class ServInfo {
    private final MagServer magServer = new MagServer();

    public String getSessionID() {
        return null;
    }

    public boolean isTokenVerify() {
        return false;
    }

    public boolean isInternet() {
        return false;
    }

    public int getAppNetId() {
        return 0;
    }

    public int getUserAuthority() {
        return 0;
    }

    public MagServer getMagServer() {
        return magServer;
    }

    /** The stream server the platform names; unknown here. */
    public static class MagServer {
        public String getMagStreamSerAddr() {
            return null;
        }

        public int getMagStreamSerPort() {
            return 0;
        }
    }
}
