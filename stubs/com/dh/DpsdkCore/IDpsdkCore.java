// Stands in for com.dh.DpsdkCore.IDpsdkCore, the video platform's native client SDK (not served by any
// registry here; it talks to the platform's servers through a native library this build does not
// have). Every call reports failure (a non-zero code): no session, no login, no stream.
package com.dh.DpsdkCore;

public class IDpsdkCore {
    /** The code every call returns: the SDK is not available. */
    private static final int NOT_AVAILABLE = -1;

    public static int DPSDK_Create(int nType, Return_Value_Info_t pReturnValue) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_Destroy(int nHandle) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_Login(int nHandle, Login_Info_t loginInfo, int nTimeout) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_Logout(int nHandle, int nTimeout) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_SetCompressType(int nHandle, int nType) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_SetDPSDKDeviceStatusCallback(int nHandle, fDPSDKDevStatusCallback callback) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_LoadDGroupInfo(int nHandle, Return_Value_Info_t pReturnValue, int nTimeout) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_GetDGroupStr(int nHandle, byte[] szGroupBuf, int nGroupLen, int nTimeout) {
        return NOT_AVAILABLE;
    }

    public static int DPSDK_GetRealStream(int nHandle, Return_Value_Info_t pReturnValue,
                                          Get_RealStream_Info_t streamInfo, fMediaDataCallback callback,
                                          int nTimeout) {
        return NOT_AVAILABLE;
    }
}
