// Stands in for com.hikvision.vmsnetsdk.VMSNetSDK, the client SDK of a video management platform (not
// served by any registry here; it needs the platform's servers and a native library). Login always
// fails and no play token is handed out.
package com.hikvision.vmsnetsdk;

public class VMSNetSDK {
    private static final VMSNetSDK INSTANCE = new VMSNetSDK();

    public static VMSNetSDK getInstance() {
        return INSTANCE;
    }

    /** Fails: returns false and leaves servInfo as it was. */
    public boolean login(String serverUrl, String userName, String password, String macAddress,
                         ServInfo servInfo, String domainAddress) {
        return false;
    }

    /** No token: returns null. */
    public String getPlayToken(String sessionId) {
        return null;
    }
}
