/*
 * Finds a local device over UDP and logs in to it while the phone is on Wi-Fi. A receiver thread
 * loops on a socket bound to port 40005 with a 10 s timeout. A matching "devicesBroad" packet, or
 * repeated empty receives with a saved DEVICE_IP, leads to a login packet sent to port 40006. A
 * successful "login" reply sets isAuth and starts a 3 s heartbeat on a separate HandlerThread.
 * Successful "heart" replies are stored in preferences and broadcast as "device.udp.info.action".
 * The receiver thread, the heartbeat thread and the main-thread network receiver all share these
 * fields, and initAuthStatus resets them together with the stored link state.
 */
package com.kt360.safe.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.kt360.safe.db.DBManager;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.utils.udp.Des3;
import com.kt360.safe.utils.udp.UdpClientSocket;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

public class UDPBroadcastService extends Service {

    private NetChangeReceiver myReceiver;
    private UdpClientSocket mClientSocket;
    /**
     * All receive logic in the thread is gated on this flag. onCreate sets it for any Wi-Fi
     * connection, while NetChangeReceiver also requires stored credentials and a true
     * queryBusiPower result for "22".
     */
    private boolean isWiFi = false;// 当前是否处于wifi状态
    private boolean isAuth = false;// 设备鉴权状态，默认未鉴权
    private boolean isCommandLogin = false;// 是否被命令登陆
    private static final int DEVICE_BROAD_HOST_PORT = 40005;// 设备广播的端口号
    private static final int AUTH_HOST_PORT = 40006;// 设备鉴权监听的端口号
    private static final int UDP_RECEIVER_TIMEOUT = 10000;
    private UDPReciverThread mUDPReciverThread;
    /**
     * The counter goes 0, 1, 2 on consecutive empty receives and is reset to 0 by a third. The
     * saved-address login is therefore sent on the 2nd, 5th, 8th and later empty receives. A
     * non-empty receive does not reset the counter; only parseLoginData and initAuthStatus do.
     */
    private int mDeviceBroadTimes = 0;// 连续未收到广播的次数，达到2次后向已保存的设备地址发起登陆
    /**
     * sendLoginUDP sets this to the address a login was sent to. Heartbeats go out only while it
     * is non-empty, and each accepted "devicesBroad" packet clears it.
     */
    private String mDeviceIp = "";// 发现设备的地址
    private String mToken = "";

    private Handler mHeartHandler;
    private final int HEART_HANDLER_MSG_SEND = 1;
    private static final int UDP_HEART_TIME = 3 * 1000;// 心跳发送的时间间隔
    /**
     * This holds the time the last login was sent. While that login is pending, a packet arriving
     * more than 5 s later abandons the attempt.
     */
    private long mLoginTimerTime = 0;
    /**
     * This is updated when a heartbeat is sent and when a "heart" packet arrives. While
     * authenticated, a packet arriving more than 5 s after it drops authentication.
     */
    private long mHeartTimerTime = 0;// 心跳执行的时间

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clears the stored link state, task list, IP and token, and cancels pending heartbeats.
     * mToken, mDeviceIp and isCommandLogin are left unchanged and are reset by their callers.
     */
    private void initAuthStatus() {
        PreferencesUtils.putSharePre(this, "device_udp_link_state", false);
        PreferencesUtils.putSharePre(this, "deviceUDPCurrTasks", "");
        PreferencesUtils.putSharePre(this, "device_udp_ip", "");
        PreferencesUtils.putSharePre(this, "device_udp_token", "");
        mDeviceBroadTimes = 0;
        isAuth = false;
        if (mHeartHandler != null) {
            mHeartHandler.removeMessages(HEART_HANDLER_MSG_SEND);
        }
    }

    @Override
    public void onCreate() {
        // The service starts with link state false and an empty task list, whatever an earlier run
        // stored.
        PreferencesUtils.putSharePre(this, "device_udp_link_state", false);
        PreferencesUtils.putSharePre(this, "deviceUDPCurrTasks", "");
        myReceiver = new NetChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myReceiver, filter);
        ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            isWiFi = true;
        }
        // Heartbeat messages are handled on this dedicated looper thread, separate from the
        // receiver thread and the main thread.
        HandlerThread heartHandlerThread = new HandlerThread("Heart Thread");
        heartHandlerThread.start();
        mHeartHandler = new MyHeartHandler(heartHandlerThread.getLooper());
        listenerDeviceUDP();
        super.onCreate();
    }

    private void listenerDeviceUDP() {
        // If the socket cannot be bound, the SocketException is printed and no receiver thread
        // starts, so no discovery or login takes place.
        try {
            mClientSocket = new UdpClientSocket(DEVICE_BROAD_HOST_PORT, UDP_RECEIVER_TIMEOUT);
            if (mUDPReciverThread == null) {
                mUDPReciverThread = new UDPReciverThread();
            }
            mUDPReciverThread.start();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            initAuthStatus();
            if (myReceiver != null) {
                unregisterReceiver(myReceiver);
            }
            if (mUDPReciverThread != null) {
                // The loop stops at its next isInterrupted check, which comes after any pending
                // receive returns or times out.
                mUDPReciverThread.interrupt();
            }
            if (mClientSocket != null)
                mClientSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 此线程用于设备广播以及设备登陆
     */
    private class UDPReciverThread extends Thread {
        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    // An exception from one pass, such as malformed JSON or a failed send, resets
                    // authentication, and the loop continues with the next receive.
                    deviceFindLogic();
                } catch (Exception e) {
                    initAuthStatus();
                    e.printStackTrace();
                }
            }
        }

        private void deviceFindLogic() throws Exception {
            if (isWiFi) {// 当连接特定路由器。后执行如下操作
                // This call blocks up to the socket timeout, and a null result means nothing
                // arrived in that time.
                String receiverData = mClientSocket.receive();
                if (!isAuth) {
                    if (receiverData == null) {// 为空则说明不在这个设备的默认广播上面
                        if (mDeviceBroadTimes < 2) {
                            mDeviceBroadTimes++;
                        } else {
                            mDeviceBroadTimes = 0;
                        }
                    } else {
                        parseUDPData(receiverData);
                    }
                    if (mDeviceBroadTimes == 2) {// 连续两次未收到广播，向已保存的设备地址发起登陆
                        String ipString = PreferencesUtils.getSharePreStr(getApplicationContext(),
                                "DEVICE_IP");
                        if (!"".equals(ipString)) {
                            sendLoginUDP(ipString);
                        }

                    }
                } else {// 已经执行鉴权后
                    // Once authenticated, a single 10 s gap with no packet at all is treated as a
                    // lost link.
                    if (receiverData == null) {// 此处处理心跳如果出错,10S内没有监听到心跳设备超时
                        initAuthStatus();
                    } else {
                        parseUDPData(receiverData);
                    }
                }
            }
        }
    }

    /**
     * 解析接受到的UDP数据
     */
    public void parseUDPData(String strData) throws Exception {

        // Packets are framed as "#<json>#", and anything without both markers is ignored. For
        // example, "#{\"command\":\"heart\"}#" is stripped to the JSON object before parsing.
        if (strData.startsWith("#") && strData.endsWith("#")) {
            strData = strData.substring(1, strData.length() - 1);
            JSONObject jsonObject = new JSONObject(strData);
            String command = jsonObject.getString("command");
            if (isAuth) {
                // This check runs before the timer is refreshed. A packet arriving more than 5 s
                // after the last heartbeat send or reply therefore drops the link and broadcasts
                // link state false instead of being processed.
                if (System.currentTimeMillis() - mHeartTimerTime > 5 * 1000) {
                    initAuthStatus();
                    Intent intent = new Intent("device.udp.info.action");
                    intent.putExtra("device_udp_link_state", false);
                    UDPBroadcastService.this.sendBroadcast(intent);
                    return;
                } else if ("heart".equals(command)) {
                    mHeartTimerTime = System.currentTimeMillis();
                }
            } else if (isCommandLogin && System.currentTimeMillis() - mLoginTimerTime > 5 * 1000) {
                initAuthStatus();
                isCommandLogin = false;
                return;
            }

            // If "data" is missing, a JSONException is thrown, and the receiver thread handles it
            // by resetting authentication.
            JSONObject data = jsonObject.getJSONObject("data");
            if ("devicesBroad".equals(command)) {
                // Discovery broadcasts are ignored while authenticated or while a login awaits its
                // reply.
                if (isAuth || isCommandLogin) {
                    return;
                } else {
                    mDeviceIp = "";// 之前如果有记录此时清空
                    parseDeviceData(data);
                }
            } else if ("login".equals(command)) {
                parseLoginData(data);
            } else if ("heart".equals(command)) {
                parseHeartData(data);
            }

        }
    }

    /**
     * 解析心跳返回的数据
     */
    private void parseHeartData(JSONObject data) throws Exception {
        // A resultflag of "0" stores the task data and broadcasts link state true. Any other value
        // drops authentication.
        String resultFlag = data.getString("resultflag");
        if ("0".equals(resultFlag)) {
            PreferencesUtils.putSharePre(this, "device_udp_link_state", true);
            PreferencesUtils.putSharePre(this, "deviceUDPCurrTasks", data.toString());

            Intent intent = new Intent("device.udp.info.action");
            intent.putExtra("device_udp_link_state", true);
            intent.putExtra("deviceUDPCurrTasks", data.toString());
            UDPBroadcastService.this.sendBroadcast(intent);
        } else {
            initAuthStatus();
        }

    }

    /**
     * 解析登陆返回的数据
     */
    private void parseLoginData(JSONObject data) throws Exception {
        String resultFlag = data.getString("resultflag");
        String token = data.getString("token");
        // The value is discarded, so the call only throws if "devicesid" is absent.
        data.getString("devicesid");
        isCommandLogin = false;
        mDeviceBroadTimes = 0;
        if ("0".equals(resultFlag)) {
            isAuth = true;
            mToken = token;
            PreferencesUtils.putSharePre(this, "device_udp_token", token);
            PreferencesUtils.putSharePre(this, "device_udp_ip", mDeviceIp);
            // Removing pending messages first keeps a single heartbeat chain running. The first
            // heartbeat is then sent immediately, to mDeviceIp as recorded by sendLoginUDP.
            if (mHeartHandler != null) {
                mHeartHandler.removeMessages(HEART_HANDLER_MSG_SEND);
                mHeartHandler.sendEmptyMessage(HEART_HANDLER_MSG_SEND);
            }
        } else {
            initAuthStatus();
            // The token is cleared here because initAuthStatus does not reset mToken.
            mToken = "";
        }
    }

    /**
     * 解析发现设备回来的数据
     */
    private void parseDeviceData(JSONObject data) throws Exception {
        // The value is discarded, so the call only throws if "jldevices" is absent.
        data.getString("jldevices");
        String ip = data.getString("ip");
        ip = Des3.decode(ip);
        String mac = data.getString("mac");
        mac = Des3.decode(mac);
        String getCurrMac = PreferencesUtils.getSharePreStr(this, "DEVICECODE");
        // A login is sent to the decoded IP only when the decoded MAC equals the stored
        // DEVICECODE.
        if (mac.equals(getCurrMac)) {// 此时说明是自己的设备在广播
            sendLoginUDP(ip);
        }
    }

    /***
     * 发送登陆指令请求
     */
    private void sendLoginUDP(String ip) throws Exception {
        String username = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        String password = PreferencesUtils.getSharePreStr(this, "account_password").trim();
        // Without both stored credentials nothing is sent, and isCommandLogin and mDeviceIp keep
        // their previous values.
        if (username.length() > 0 && password.length() > 0) {
            JSONObject jsonObject = packageLoginParams(username, password);
            // Uses the same "#...#" framing that parseUDPData expects. The bytes use the platform
            // default charset.
            mClientSocket.send(ip, AUTH_HOST_PORT, ("#" + jsonObject.toString() + "#").getBytes());
            isCommandLogin = true;
            mDeviceIp = ip;
            mLoginTimerTime = System.currentTimeMillis();
        }
    }

    /**
     * 封装用户登陆设备的请求参数
     */
    private JSONObject packageLoginParams(String userName, String userpwd) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        putJsonParams(jsonObject, "login", "");

        JSONObject data = new JSONObject();
        data.put("user", userName);
        data.put("password", userpwd);
        data.put("ip", Utils.getLocalIpAddress(this));
        jsonObject.put("data", data);
        return jsonObject;
    }

    /**
     * 发送心跳消息对象
     */
    private JSONObject packageHeartParams() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A heartbeat carries the login token in encodeStr, while a login request sends an empty
        // string there.
        putJsonParams(jsonObject, "heart", mToken);

        JSONObject data = new JSONObject();
        data.put("ip", Utils.getLocalIpAddress(this));
        jsonObject.put("data", data);

        return jsonObject;
    }

    private void putJsonParams(JSONObject jsonObject, String command, String encodeStr) throws JSONException {
        jsonObject.put("command", command);
        jsonObject.put("commDesc", "commDesc");
        jsonObject.put("sid", "");
        jsonObject.put("sim", "");
        // The timestamp is ten digits giving month, day, hour, minute and second, with no year.
        jsonObject.put("timeStamp", Utils.formatDate(System.currentTimeMillis(), "MMddHHmmss"));
        jsonObject.put("encodeStr", encodeStr);
    }

    private class MyHeartHandler extends Handler {
        public MyHeartHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // With no device address the message is ignored, and since nothing is rescheduled, the
            // heartbeat chain ends.
            if (msg.what == HEART_HANDLER_MSG_SEND && !"".equals(mDeviceIp)) {
                try {
                    JSONObject jsonObject = packageHeartParams();
                    mClientSocket.send(mDeviceIp, AUTH_HOST_PORT, ("#" + jsonObject.toString() + "#").getBytes());
                    // Stamping the send time here means the 5 s check in parseUDPData measures
                    // from the latest send.
                    mHeartTimerTime = System.currentTimeMillis();
                    // The next heartbeat is scheduled UDP_HEART_TIME (3000 ms) later, but only
                    // while authenticated with a non-empty token.
                    if (isAuth && !"".equals(mToken)) {
                        sendEmptyMessageDelayed(HEART_HANDLER_MSG_SEND, UDP_HEART_TIME);
                    }
                } catch (Exception e) {
                    // A failed send resets authentication. No heartbeat is rescheduled, so
                    // heartbeats stop until the next successful login.
                    initAuthStatus();
                }
            }
        }
    }

    /**
     * 网络变更广播接收
     */
    private class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every connectivity broadcast resets authentication first, even one reporting the
            // same network.
            initAuthStatus();
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            isWiFi = false;
            if (mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wi-Fi alone is not enough here; stored credentials and the queryBusiPower check
                // for "22" must also pass before receive logic resumes.
                String username = PreferencesUtils.getSharePreStr(context, "account_username").trim();
                String password = PreferencesUtils.getSharePreStr(context, "account_password").trim();
                if (username.length() > 0 && password.length() > 0) {
                    if (DBManager.Instance(getApplicationContext()).getMenuItemPowerTable().queryBusiPower(username,
                            "22")) {
                        isWiFi = true;
                    }
                }

            }
        }
    }
}
