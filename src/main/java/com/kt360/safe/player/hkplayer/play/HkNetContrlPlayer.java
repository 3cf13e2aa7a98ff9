/*
 * Drives a live camera preview through the VMS SDK. login() runs the SDK login on a worker thread
 * and posts the result as a message code to MsgHandler. MsgHandler passes every code to the
 * optional ProcessCallBack and then acts on it. A successful login builds a LiveControl whose own
 * status codes feed back into the same handler. Playback then starts on another thread, using an
 * RTSP URL built from the ServInfo that login filled and the camera id given to the constructor.
 * Login must succeed before startLive has a LiveControl to use, and before stop or capture do
 * anything.
 */
package com.kt360.safe.player.hkplayer.play;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.hik.mcrsdk.rtsp.LiveInfo;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.LineInfo;
import com.hikvision.vmsnetsdk.RealPlayURL;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.kt360.safe.R;
import com.kt360.safe.player.hkplayer.data.TempData;
import com.kt360.safe.player.hkplayer.util.UIUtil;
import com.kt360.safe.utils.DateUtil;
import com.kt360.safe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HkNetContrlPlayer {

    private Context mContext;
    private ServInfo servInfo;
    private SurfaceView mSurfaceView;

    private String serverUrl;
    private String userName;
    private String passWord;
    private String camreId;
    private CameraInfoEx cameraInfoEx;
    /**
     * The handler is built by the no-argument Handler constructor, so messages run on the looper
     * of the thread that creates the player; that thread must therefore have a looper.
     */
    private MsgHandler handler = new MsgHandler();

    private LiveControl mLiveControl;
    private RtspClient mRtspHandle = null;
    private RealPlayURL mRealPlayURL;
    /**
     * The constructor sets this to 0 or 1, and getPlayUrl uses it as the LiveInfo stream type.
     */
    private int mStreamType = 0;
    private ArrayList<LineInfo> lineInfoList = new ArrayList<>();
    /**
     * Position in lineInfoList, advanced on code 10006 and saved for the device on code 10000.
     */
    private int index = 0;
    private String videodeviceid = "";
    private ProcessCallBack processCallBack;
    /**
     * Only a streamTypeText of exactly "1" after trimming selects stream type 1; anything else
     * gives 0. A null argument throws inside the try, the exception is ignored, and iniNetSdk is
     * skipped, leaving servInfo null.
     */
    public HkNetContrlPlayer(Context context,SurfaceView mySurfaceView, String serverUrl, String username, String password, String cameraIndexCode, String streamTypeText) {
        try {
            this.mContext = context;
            this.serverUrl = serverUrl;
            this.userName = username;
            this.passWord = password;
            this.camreId = cameraIndexCode;
            this.mSurfaceView = mySurfaceView;

            cameraInfoEx = new CameraInfoEx();
            cameraInfoEx.setId(camreId);
            mRtspHandle = RtspClient.getInstance();
            if (streamTypeText.trim().equals("1")) {
                mStreamType = 1;
            } else {
                mStreamType = 0;
            }

            iniNetSdk();
        }catch (Exception ex) {

        }
    }
    public void setDeviceId(String deviceid)
    {
        this.videodeviceid = deviceid;
    }

    public void setProcessCallBack(ProcessCallBack _processCallBack)
    {
        try{
            this.processCallBack = _processCallBack;
        }catch (Exception ex)
        {}
    }

    // 初始化网络库
    public void iniNetSdk() {
        try {
            // This empty ServInfo is filled in by VMSNetSDK.login; getPlayUrl later reads the
            // session, servers and authority from it.
            servInfo = new ServInfo();
        }catch (Exception ex){}
    }


    /**
     * 去掉dialog
     */
    private void cancelProgress() {
        UIUtil.cancelProgressDialog();
    }





    /**
     * 获取线路失败回调函数
     */
    public void onGetLineFailed() {
        cancelProgress();
        UIUtil.showToast(mContext, UIUtil.getErrorDesc());
    }

    private void gotoResourceListActivity() {
    }

    @SuppressWarnings("unchecked")
    private void onGetLineSuccess(List<Object> lineList) {
        cancelProgress();
        if (lineList != null && !lineList.isEmpty()) {

        }
    }

    /**
     * 登录失败回调函数
     */
    public void onLoginFailed() {
        cancelProgress();
        UIUtil.showToast(mContext, UIUtil.getErrorDesc());
    }

    /**
     * 登录成功，开始预览
     */
    public void onLoginSuccess() {
        initData();
    }

    private String clearDomainAddress(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        String re_ip = ip;
        if (ip.contains("http://") || ip.contains("https://")) {
            String[] ipArray = ip.split("//");
            if (ipArray.length >= 2) {
                re_ip = ipArray[1];
            }
        }

        // A port is checked before a path, so "a.b/vms" with no colon reaches the slash branch and
        // also gives "a.b".
        if (re_ip.contains(":")) {
            return re_ip.split(":")[0];
        } else if (!re_ip.contains(":") && re_ip.contains("/")) {
            return re_ip.split("/")[0];
        }
        return re_ip;
    }

    // 登录
    private void loginNow(){
        try {
            String mac = getMac();
            String ip = clearDomainAddress(serverUrl);
            // This call blocks until the SDK answers, which is why login() runs it on a worker
            // thread; on success servInfo holds the session that getPlayUrl reads.
            boolean loginResult = VMSNetSDK.getInstance().login(serverUrl, userName, passWord, mac, servInfo, ip);
            if (loginResult) {
                TempData.getIns().setLoginData(servInfo);
                // Codes 4 and 5 are handled by MsgHandler as login success and login failure.
                handler.sendEmptyMessage(4);
            } else {
                handler.sendEmptyMessage(5);
            }
        }catch (Exception ex)
        {}
    }
    /**
     * 登录
     */
    public void login() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Code 2 reaches ProcessCallBack before the blocking login begins.
                handler.sendEmptyMessage(2);
                loginNow();
            }
        }).start();
    }

    /**
     * 获取手机mac地址
     */
    protected String getMac() {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macAdd = info.getMacAddress();
        // A null MAC from WifiInfo becomes an empty string before it is passed to login.
        return macAdd == null ? "" : macAdd;
    }

    private void initData() {
        mRealPlayURL = new RealPlayURL();
        mLiveControl = new LiveControl();

        // Status codes from LiveControl, such as 10000, 10001 and 10006, are re-posted to the
        // handler so they are processed on its thread.
        mLiveControl.setLiveCallBack(new LiveCallBack() {
            @Override
            public void onMessageCallback(int i) {
                sendMessageCase(i);
            }
        });
        startLive(camreId);
    }


    private void sendMessageCase(int type) {
        if (handler != null) {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = type;

            handler.sendMessage(msg);
        }
    }

    /**
     * 开启直播
     */
    public void startLive(final String camreId) {
        // Runs on a new thread because getPlayUrl may call the SDK for a play token. This method
        // needs mLiveControl, so it depends on initData having run after a successful login.
        this.camreId = camreId;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Replaces any earlier RealPlayURL, so the URLs used come from the current
                // servInfo.
                mRealPlayURL = new RealPlayURL();
                mLiveControl.setLiveParams(getPlayUrl(mStreamType), userName, passWord);

                // 2: 正在播放, 0: 已停止
                if (2 == mLiveControl.getLiveState()) {
                    mLiveControl.stop();
                }
                if (0 == mLiveControl.getLiveState()) {
                    mLiveControl.startLive(mSurfaceView);
                }
            }
        }.start();
    }

    /**
     * Builds a LiveInfo from the login ServInfo and the camera, then asks RtspClient for the URLs.
     * It returns url1 unless streamType is 2 and url2 is non-empty. It returns null when
     * mRealPlayURL is null, and "" when any step throws, for example when servInfo has no MAG
     * server.
     */
    private String getPlayUrl(int streamType) {
        String playUrl = "";
        String token = "";
        try {
            if (null == mRealPlayURL) {
                return null;
            }

            // The token is fetched only when the server requires verification; otherwise the
            // LiveInfo gets a null token.
            if (servInfo.isTokenVerify()) {
                token = VMSNetSDK.getInstance().getPlayToken(servInfo.getSessionID());
            }
            LiveInfo liveinfo = new LiveInfo();
            liveinfo.setMagIp(servInfo.getMagServer().getMagStreamSerAddr());
            liveinfo.setMagPort(servInfo.getMagServer().getMagStreamSerPort());
            liveinfo.setCameraIndexCode(cameraInfoEx.getId());
            if (servInfo.isTokenVerify()) {
                liveinfo.setToken(token);
            } else {
                liveinfo.setToken(null);
            }
            liveinfo.setStreamType(streamType);
            liveinfo.setMcuNetID(servInfo.getAppNetId());
            liveinfo.setDeviceNetID(cameraInfoEx.getDeviceNetId());
            liveinfo.setiPriority(servInfo.getUserAuthority());
            liveinfo.setCascadeFlag(cameraInfoEx.getCascadeFlag());
            // Over the internet, two URLs are generated from the same LiveInfo, first without and
            // then with transcoding. On a local network only the plain URL is made, and url2 is
            // set to an empty string.
            if (servInfo.isInternet()) {
                liveinfo.setIsInternet(1);

                liveinfo.setbTranscode(false);
                mRealPlayURL.setUrl1(mRtspHandle.generateLiveUrl(liveinfo));

                liveinfo.setbTranscode(true);
                mRealPlayURL.setUrl2(mRtspHandle.generateLiveUrl(liveinfo));
            } else {
                liveinfo.setIsInternet(0);
                liveinfo.setbTranscode(false);
                mRealPlayURL.setUrl1(mRtspHandle.generateLiveUrl(liveinfo));
                mRealPlayURL.setUrl2("");
            }
            playUrl = mRealPlayURL.getUrl1();
            try {
                if (streamType == 2 && mRealPlayURL.getUrl2() != null && mRealPlayURL.getUrl2().length() > 0) {
                    playUrl = mRealPlayURL.getUrl2();
                }
            } catch (Exception ex) {
            }

        } catch (Exception ex) {
            playUrl = "";
        }
        return playUrl;
    }

    // 停止播放
    public void stop(){
        // Does nothing until a successful login has created mLiveControl.
        if(mLiveControl != null)
            mLiveControl.stop();
    }
    /**
     * 抓图
     *
     * @param fileName
     */
    public boolean capture(String fileName, String rtspurl) {
        // Returns false with no toast when there is no LiveControl; otherwise it shows the success
        // or failure string and returns the capture result.
        if (mLiveControl != null) {
            if (mLiveControl.capture(fileName, rtspurl)) {
                UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.pic_success));
                return true;
            } else {
                UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.pic_failed));
                return false;
            }
        }
        return false;
    }

    private void showLoginProgress() {
    }

    private void showGetLineProgress() {
    }

    public interface  ProcessCallBack
    {
        public void processMsg(int msg);
    }

        /**
         * Every code, including those with no case, goes to processCallBack first; the switch then
         * handles the UI, login, line and stream codes.
         */
        private final class MsgHandler extends Handler {
             @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(processCallBack != null)
                    processCallBack.processMsg(msg.what);

               switch (msg.what) {
                    /** UI界面处理 **/
                    case 2:
                        showLoginProgress();
                        break;
                    case 6:
                        showGetLineProgress();
                        break;
                    case 3:
                        cancelProgress();
                        break;

                    /** 登录处理 **/
                    case 4:
                        onLoginSuccess();
                        break;
                    case 5:
                        onLoginFailed();
                        break;

                    /** 获取线路数据处理 **/
                    case 0:
                        @SuppressWarnings("unchecked")
                        List<Object> list = (List<Object>) msg.obj;
                        onGetLineSuccess(list);
                        break;

                    case 1:
                        onGetLineFailed();
                        break;

                    case 10001:
                        UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.stream_failed));
                        break;

                    case 10000:
                        // 保存当前线路索引
                        if(index != 0)
                        {
                            PreferencesUtils.putSharePre(mContext,videodeviceid,index);
                        }
                        break;

                    case 10006:
                        // With three lines, failures at index 0 and 1 move to the next index and
                        // log in again; at index 2 the connect-failed toast shows and playback
                        // stops.
                        if (index < lineInfoList.size() - 1) {
                            index++;
                            // loginNow is called directly here, so this retry runs on the
                            // handler's thread rather than on a worker thread.
                            loginNow();
                        } else {
                            UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.connect_failed));
                            if (mLiveControl != null) {
                                mLiveControl.stop();
                            }
                        }
                        break;
                    case 10008:
                        UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.sd_nouserd));
                        break;
                    case 10009:
                        UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.sd_no_space));
                        break;
                    case 10010:
                        UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.no_pic_author));
                        break;
                    case 10007:
                        UIUtil.showToast(mContext, DateUtil.getString(mContext,R.string.ios_failed));
                        break;

                    default:
                        break;
                }
            }
        }
}
