/*
 * Receives push messages over MQTT and passes them, one piece at a time, to a registered callback
 * on its own background thread. startMessageService reads the broker config from the server and
 * works out host, port and password from it. It then subscribes to the alarm, event and common
 * topics and marks the service started; stopMessageService closes the connection so a later start
 * reconnects. Payloads arrive in onMqttReceive, are queued to the handler thread, and dealMessage
 * formats and splits them. setSubscribeAlarm changes the topic set by restarting with the
 * environment and user id stored by the last start.
 */
package com.android.business.adapter.messageexp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.android.business.adapter.userexp.UserAdapterImp;
import com.android.business.callback.IMessageCallback;
import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.BRM.Config.BRMConfigGetMqConfig;
import com.valradex.IMqttMessageListener;
import com.valradex.MqttManager;
import com.utils.EncryptionUtils;

public class MessageAdapter implements IMqttMessageListener {
    private static final String TAG = "MessageAdapter";

    private static final String MQTT_MESSAGE_TOPIC = "mq/alarm/msg/topic/";

    private static final String MQTT_EVENT_TOPIC = "mq/event/msg/topic/";

    private static final String MQTT_COMMON_TOPIC = "mq/common/msg/topic";

    private static final String URI_GET_CONFIG = "/admin/API/BRM/Config/GetMqConfig";
    /**
     * Fallback AES key for the broker password, used only when the user adapter holds no AES key
     * of its own.
     */
    private static final String mPassword = "AES_KEY_PLACEHOLDER";
    private static final int MESSAGE_WHAT = 1;

    private MqttManager mqttManager;

    private IMessageCallback mCallback = null;
    private String mSvrIp;
    private int mSvrPort = -1;
    private String mAuthorId;
    private boolean mIsStart = false;
    private EnvironmentInfo mEvnInfo = null;
    /**
     * When false, the alarm topic is left out on the next start; set by setSubscribeAlarm.
     */
    private boolean mSubscribeMessageState = true;
    private Handler messageHandler;
    private HandlerThread handlerThread;

    /**
     * Passed to the MQTT manager; startMessageService also turns it on when it decrypts the
     * password with the user's key and IV, and nothing in this class turns it back off.
     */
    private boolean isSsl = false;


    private MessageAdapter() {
        initMessageHandler();
    }

    private void initMessageHandler() {
        // The looper thread lives as long as the singleton; onMqttReceive rebuilds it if it has
        // exited.
        handlerThread = new HandlerThread("Message");
        handlerThread.start();
        messageHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Only messages tagged MESSAGE_WHAT that carry a payload are processed; anything
                // else is ignored.
                if (message.what == MESSAGE_WHAT) {
                    if (message.obj != null) {
                        String content = (String) message.obj;
                        dealMessage(content);
                    }
                }
            }
        };
    }

    /**
     * @return MessageAdapter 返回类型
     * @description 获取该类单例
     */
    public static MessageAdapter getInstance() {
        return Instance.instance;
    }

    public void setSsl(boolean ssl) {
        isSsl = ssl;
    }

    /**
     * 设置回调
     *
     * @param callback void 参数类型
     */
    public void setMessageCallback(IMessageCallback callback) {
        this.mCallback = callback;
    }

    /**
     * @param isSubscribeAlarm 设置是否订阅报警
     */
    public void setSubscribeAlarm(boolean isSubscribeAlarm) throws BusinessException {
        mSubscribeMessageState = isSubscribeAlarm;

        // 处理消息对象接收的过滤条件
        MessageFormat.setSubscribeAlarm(isSubscribeAlarm);

        // Restarts only when running, so the new topic set takes effect; the one-second pause
        // blocks the caller between closing and reconnecting, and an interrupt during it is
        // swallowed.
        if (mIsStart) {
            stopMessageService();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            startMessageService(mEvnInfo, mAuthorId);
        }
    }

    /**
     * @param authorId 用户id
     */
    public void startMessageService(EnvironmentInfo evnInfo, String authorId) throws BusinessException {
        // A second start while running returns at once, so new arguments are ignored until
        // stopMessageService runs.
        if (mIsStart) {
            return;
        }

        mEvnInfo = evnInfo;
        mAuthorId = authorId;
        // 获取mqtt配置
        BRMConfigGetMqConfig.Response configResponse = CivilImpl.getInstance()
                .bRMConfigGetMqConfig(URI_GET_CONFIG, URI_GET_CONFIG, null);
        String host = configResponse.data == null ? null : configResponse.data.addr;
        String username = configResponse.data == null ? null : configResponse.data.userName;
        String password = null;


        if (configResponse.data == null) {
            throw new BusinessException(12);
        }

        if (!TextUtils.isEmpty(configResponse.data.mqtt)) {
            host = configResponse.data.mqtt;
            try {
                mSvrPort = Integer.valueOf(host.substring(host.indexOf(":") + 1, host.length()));
            } catch (Exception e) {
                mSvrPort = 1883;
                e.printStackTrace();
            }
        }else {
            mSvrPort = 1883;
        }

        if (host.contains(":")) {
            // 如果存在端口
            mSvrIp = host.substring(0, host.indexOf(":"));
        } else {
            mSvrIp = host;
        }

        // If decryption throws, the error is only printed and the connection is attempted with a
        // null password.
        if (!TextUtils.isEmpty(configResponse.data.password)) {
            try {
                if (TextUtils.isEmpty(UserAdapterImp.getInstance().getAESKey())) {
                    password = EncryptionUtils.decryptWithAES(configResponse.data.password, mPassword);
                } else {
                    String s = EncryptionUtils.decryptWithAESWithIV(configResponse.data.password, UserAdapterImp.getInstance().getAESKey(), UserAdapterImp.getInstance().getAESKeyIV());
                    password = s;
                    isSsl = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 未订阅报警时报警主题为空
        String topic1 = null;
        // topic1 stays null when alarms are off, yet the array still has three slots, each paired
        // with QoS 0.
        if (mSubscribeMessageState) {
            topic1 = MQTT_MESSAGE_TOPIC + mAuthorId;
        }
        String topic2 = MQTT_EVENT_TOPIC + mAuthorId;
        String topic3 = MQTT_COMMON_TOPIC;

        String[] topics = new String[]{topic1, topic2, topic3};
        int[] qos = new int[]{0, 0, 0};

        // mIsStart is set even when an existing manager is reused instead of created.
        if (mqttManager == null) {
            this.mqttManager = new MqttManager(mEvnInfo.getApplication(), isSsl, mSvrIp, mSvrPort, username, password, topics, qos, this);
            mqttManager.startMQTT();
        }

        mIsStart = true;
    }

    public void stopMessageService() {
        if (!mIsStart) {
            return;
        }

        // The manager is closed and dropped only when an environment was stored, which
        // startMessageService does before creating it.
        if (mEvnInfo != null && mqttManager != null) {
            mqttManager.closeMQTT();
            mqttManager = null;
        }

        mIsStart = false;
    }


    @Override
    public void onMqttReceive(String topic, final String message) {
        // 处理回调上来的数据
        final Message message1 = Message.obtain();
        message1.what = MESSAGE_WHAT;
        message1.obj = message;
        // If the handler or its thread is missing or has exited, a new one is built before
        // posting, so the message still reaches a live looper.
        if (messageHandler == null || handlerThread == null || handlerThread.isAlive() == false) {
            initMessageHandler();
            messageHandler.sendMessage(message1);
        } else {
            messageHandler.sendMessage(message1);
        }
    }

    /**
     * @param messageJSON void 返回类型
     * @description 处理消息
     */
    private void dealMessage(String messageJSON) {
        if (mCallback != null) {
            String listMessage = MessageFormat.format(messageJSON);
            if (!TextUtils.isEmpty(listMessage)) {
                // The formatted text may hold several messages joined by the separator |***|; each
                // part goes to the callback in order, and with no callback set the message is
                // dropped.
                String array[] = listMessage.split("\\|\\*\\*\\*\\|");
                for (String s : array) {
                    mCallback.callback(s);
                }
            }
        }
    }


    @Override
    public void onConnectFailure(Throwable cause) {

    }

    /**
     * 单例
     */
    static class Instance {
        /**
         * Built once, when the holder class is initialized by the first getInstance call.
         */
        static MessageAdapter instance = new MessageAdapter();
    }

}
