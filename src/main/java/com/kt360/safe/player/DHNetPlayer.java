/*
 * Shows a live camera stream on a SurfaceView by joining one shared DPSDK core session to a
 * IPlaySDK playback port. The core is created by the first DHNetPlayer and destroyed by the last
 * one torn down. The login state, core handle and last error are static and shared by all
 * instances. Calls are expected in order: constructor, setNetInfo, login (which takes a free play
 * port and builds the media callback), setPlayerView and the surface callbacks, then startPlayer,
 * which feeds the requested stream into that port. destoryNetPlayer stops playback and, for the
 * last instance, logs out and destroys the core.
 */
package com.kt360.safe.player;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.company.PlaySDK.IPlaySDK;
import com.dh.DpsdkCore.Get_RealStream_Info_t;
import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Login_Info_t;
import com.dh.DpsdkCore.Return_Value_Info_t;
import com.dh.DpsdkCore.fDPSDKDevStatusCallback;
import com.dh.DpsdkCore.fMediaDataCallback;
import com.kt360.safe.R;

public class DHNetPlayer {

    /**
     * Shared by every instance; m_ReValue.nReturnValue, filled by DPSDK_Create, is passed as the
     * core handle to every later core call.
     */
    static IDpsdkCore dpsdkcore = new IDpsdkCore();
    /**
     * Not an SDK handle: 0 means logged out and 1 means the last login succeeded; login and Logout
     * test it before logging out.
     */
    static long m_loginHandle = 0;
    static int m_nLastError = 0;
    /**
     * Count of live players, changed only under the DHNetPlayer.class lock, so the core is created
     * once and destroyed once.
     */
    private static int s_nInstanceCount = 0;
    static Return_Value_Info_t m_ReValue = new Return_Value_Info_t();
    private SurfaceView surfaceView;
    private Activity context;
    /**
     * Set only by a successful login; until then it stays 0, and the surface and play calls use
     * port 0.
     */
    private int m_nPort = 0;
    private fMediaDataCallback fm;

    private int m_nGroupInfoLen = 0;
    private String m_strDeviceInfos = "";

    /**
     * Connection settings with defaults; port is parsed by StringToInt, and streamType "0" selects
     * stream type 1 in startPlayer.
     */
    public static class NetInfo {
        public String serverIp = "192.168.1.80";
        public String port = "9000";

        public String username = "admin";
        public String password = "admin";

        public String cameraId = "100004$1$0$4";
        public String streamType = "1";
    }

    private NetInfo serverInfo;


    public DHNetPlayer(Activity context) {
        this.context = context;
        synchronized (DHNetPlayer.class) {
            // Post-increment, so only the call that sees the count at 0 creates the core; later
            // instances reuse it.
            if (s_nInstanceCount++ == 0) {
                m_nLastError = dpsdkcore.DPSDK_Create(1, m_ReValue);
            }
        }
    }

    /**
     * Falls back to 9000 for null, empty or unparsable text, e.g. "abc" gives 9000 and "8000"
     * gives 8000.
     */
    private int StringToInt(String tempstring) {
        int ret = 9000;
        try {
            if (tempstring != null && tempstring.length() > 0) {
                ret = Integer.valueOf(tempstring);
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public int login() {
        int ret = -1;
        try {
            // A repeated login first logs out the previous session, since the login state is
            // shared by all instances.
            if (m_loginHandle != 0) {
                dpsdkcore.DPSDK_Logout(m_ReValue.nReturnValue, 10000);
                m_loginHandle = 0;
            }

            Login_Info_t logininfo = new Login_Info_t();
            // serverInfo must be set by setNetInfo first; otherwise the NullPointerException is
            // swallowed below and -1 is returned.
            logininfo.szIp = serverInfo.serverIp.getBytes();
            logininfo.nPort = StringToInt(serverInfo.port);
            logininfo.szUsername = serverInfo.username.getBytes();
            logininfo.szPassword = serverInfo.password.getBytes();
            logininfo.nProtocol = 2;

            //登录dpsdk
            int nRet = dpsdkcore.DPSDK_Login(m_ReValue.nReturnValue, logininfo, 10000);
            if (nRet != 0) {
                Log.e("DpsdkLogin failed:", "" + nRet);
                m_loginHandle = 0;
            } else {
                Log.e("DpsdkLogin success:", "" + nRet);

                dpsdkcore.DPSDK_SetCompressType(m_ReValue.nReturnValue, 1);
                m_loginHandle = 1;
                m_nPort = IPlaySDK.PLAYGetFreePort();
                ret = 0;

                // Built only after a successful login; startPlayer passes it to
                // DPSDK_GetRealStream, so calling startPlayer before login passes a null callback.
                fm = new fMediaDataCallback() {
                    @Override
                    public void invoke(int nHandle, int dwDataType, int nStreamType, byte[] lpHead, int stHeadLen, byte[] lpData, int dwDataLen) {
                        //有数据，就解码播放（LibPlaySDK）
                        if (IPlaySDK.PLAYInputData(m_nPort, lpData, dwDataLen) == 0) {
                            Log.e("xss", "playing success=" + dwDataType + " package size=" + dwDataLen);
                        } else {
                            Log.e("xss", "playing failed=" + dwDataType + " package size=" + dwDataLen);
                        }
                    }
                };
            }
        } catch (Exception e1) {
        }
        return ret;
    }

    private void Logout() {

        // Does nothing when not logged in; the flag is cleared only if the SDK reports the logout
        // succeeded.
        if (0 == m_loginHandle) {
            return;
        }
        int nRet = dpsdkcore.DPSDK_Logout(m_ReValue.nReturnValue, 10000);
        if (0 == nRet) {
            {
                m_loginHandle = 0;
            }
        }
    }

    public void destoryNetPlayer() {

        try {
            // Teardown runs on a new thread so the logout, with its 10 s timeout, and the stop
            // calls do not block the caller; this method returns before they finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StopRealPlay();
                    synchronized (DHNetPlayer.class) {
                        // Only the last instance to be destroyed logs out and destroys the shared
                        // core; earlier ones just stop their own playback.
                        if (--s_nInstanceCount == 0) {
                            Logout();
                            //销毁sdk
                            dpsdkcore.DPSDK_Destroy(m_ReValue.nReturnValue);
                        }
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    public void setNetInfo(NetInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setPlayerView(SurfaceView surfaceView) {
        try {
            this.surfaceView = surfaceView;
        } catch (Exception e) {
        }
    }


    public void surfaceCreated() {
        Log.e("xss", "surfaceCreated");
        // Needs a prior login so that m_nPort names the allocated port.
        IPlaySDK.InitSurface(m_nPort, surfaceView);//对视频区域初始化
    }


    public void surfaceChanged() {
        IPlaySDK.PLAYSurfaceChange(m_nPort, surfaceView);
        Log.e("xss", "surfaceChanged");
    }


    public void surfaceDestroyed() {
        Log.e("xss", "surfaceDestroyed");
    }

    /**
     * Opens the port with a 2 MiB stream buffer, then renders into surfaceView; if play fails the
     * opened stream is closed again. Returns false when no view is set.
     */
    private boolean StartRealPlay() {
        if (surfaceView == null) {
            return false;
        }
        //	先打开播放视窗
        boolean ret = true;
        // IPlaySDK reports success as nonzero here.
        ret = IPlaySDK.PLAYOpenStream(m_nPort, null, 0, 2 * 1024 * 1024) == 0 ? false : true;
        if (ret) {
            //开始播放，传入视频显示控件
            ret = IPlaySDK.PLAYPlay(m_nPort, surfaceView) == 0 ? false : true;
            if (ret) {
                return true;
            } else {
                //失败，关闭取流
                IPlaySDK.PLAYCloseStream(m_nPort);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 开始播放
     */
    public int startPlayer(String cameraId) {
        try {

            //开始播放
            boolean ret = StartRealPlay();
            // Real-time media is requested only once the decoder port is open to receive data from
            // fm.
            if (ret) {
                try {
                    Return_Value_Info_t returnvalue = new Return_Value_Info_t();
                    // Overwrites cameraId in the NetInfo object that was passed to setNetInfo.
                    this.serverInfo.cameraId = cameraId;
                    Get_RealStream_Info_t getRealStream = new Get_RealStream_Info_t();
                    // Copies cameraId.length() bytes into the start of szCameraId.
                    System.arraycopy(cameraId.getBytes(), 0, getRealStream.szCameraId, 0, cameraId.length());
                    getRealStream.nMediaType = 1;
                    getRealStream.nRight = 0;
                    // Defaults to stream type 2; streamType "0" switches the first request to 1.
                    getRealStream.nStreamType = 2;

                    //码流
                    if ("0".equals(serverInfo.streamType)) {
                        //主码流
                        getRealStream.nStreamType = 1;
                    }

                    getRealStream.nTransType = 1;

                    //请求实时媒体
                    int nRet = dpsdkcore.DPSDK_GetRealStream(m_ReValue.nReturnValue, returnvalue, getRealStream, fm, 30000);
                    if (0 == nRet) {
                        Log.e("xss DPSDK_GetRealStream success!", nRet + "");
                        ret = true;
                    } else {
                        Log.e("xss DPSDK_GetRealStream failed!", nRet + "");
                        // On failure the request is retried once with stream type 1; when
                        // streamType was "0" this repeats the same request.
                        getRealStream.nStreamType = 1;
                        nRet = dpsdkcore.DPSDK_GetRealStream(m_ReValue.nReturnValue, returnvalue, getRealStream, fm, 30000);
                        if (0 == nRet) {
                            ret = true;
                        } else {
                            ret = false;
                        }
                    }

                    // The progress view is hidden after either outcome of the request, but not
                    // when StartRealPlay failed.
                    context.findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("xss", e.toString());
                    ret = false;
                }

            } else {
                Log.e("xss", "StartRealPlay failed!");
            }

            // 0 on success, -1 otherwise, including any exception.
            return ret ? 0 : -1;
        } catch (Exception e1) {
            return -1;
        }
    }

    /**
     * 抓拍
     */
    public int snapShot(final String filePath) {

        try {
            // The SDK's own return value is passed through; -1 comes only from an exception.
            return IPlaySDK.PLAYCatchPicEx(m_nPort, filePath, 1);

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 加载数据
     */
    public void loadAllreg() {
        try {
            Return_Value_Info_t returnvalue = new Return_Value_Info_t();

            Log.e("xss", "[m_pDllhandle]" + m_ReValue.nReturnValue);
            //设备事件回调函数设置
            fDPSDKDevStatusCallback fcallback = new fDPSDKDevStatusCallback() {
                @Override
                public void invoke(int nEventType, byte[] szDevCode, int nLen) {
                    //这里可以处理设置的事件

                }
            };
            String strshow = "";
            int nRet = 0;
            strshow += "DPSDK_SetDPSDKDeviceStatusCallback:";
            nRet = dpsdkcore.DPSDK_SetDPSDKDeviceStatusCallback(m_ReValue.nReturnValue, fcallback);
            strshow += nRet + "\n";

            // 60 s timeout; on success returnvalue.nReturnValue holds the group string length,
            // which sizes the buffer below.
            nRet = dpsdkcore.DPSDK_LoadDGroupInfo(m_ReValue.nReturnValue, returnvalue, 2 * 30 * 1000);
            if (nRet == 0) {
                m_nGroupInfoLen = returnvalue.nReturnValue;
            }
            strshow += "DpsdkLoadDGroupInfo : " + nRet + "\n";
            // If loading failed, m_nGroupInfoLen keeps its previous value (0 on the first call),
            // giving a one-byte buffer; the +1 adds a byte beyond the requested length.
            byte bufss[] = new byte[m_nGroupInfoLen + 1];
            nRet = dpsdkcore.DPSDK_GetDGroupStr(m_ReValue.nReturnValue, bufss, m_nGroupInfoLen, 30 * 2 * 1000);
            if (nRet == 0) {
                // The whole buffer, including the extra byte, is decoded as UTF-8; on failure the
                // previous text is kept.
                m_strDeviceInfos = new String(bufss, "utf-8");
            }
            System.out.println(m_strDeviceInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 停止播放
     */
    public void StopRealPlay() {
        try {
            // Audio share is stopped, then playback, then the stream is closed; destoryNetPlayer
            // runs this before the shared core is released.
            IPlaySDK.PLAYStopSoundShare(m_nPort);    //停止音频对讲
            IPlaySDK.PLAYStop(m_nPort);        //停止播放
            IPlaySDK.PLAYCloseStream(m_nPort); //关闭一路视频流。
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
