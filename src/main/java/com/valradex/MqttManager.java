package com.valradex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.ParcelableMqttMessage;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * mq管理
 */

public class MqttManager {
    /**
     * May be null; every callback checks it before use.
     */
    private IMqttMessageListener iMqttMessageListener;
    private MqttAndroidClient mqttAndroidClient;
    private MqttConnectOptions mqttConnectOptions;
    /**
     * Paired by index with qos: qos[i] is the quality level requested for topic[i] when
     * subscribing.
     */
    private String[] topic; //订阅的主题
    private int[] qos;      //消息质量
    private String ip;      //服务器ip地址
    private int port;       //服务器端口
    private String userName;//用户名
    private String password;//密码
    private Context context;
    private boolean isSsl;
    /**
     * Values callers can place in the qos array.
     */
    public final static int MQTT_QOS_0 = 0;// 至多一次
    public final static int MQTT_QOS_1 = 1;// 至少一次
    public final static int MQTT_QOS_2 = 2;// 只有一次
    private static final String MQTT_URL_FORMAT = "tcp://%s:%d";
    private static final String MQTT_SSL_URL_FORMAT = "ssl://%s:%d";
    /**
     * Runs the acknowledgement handler; recreated on demand when it is missing or has quit.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * The message what code the handler treats as "acknowledge the id in obj".
     */
    private static final int MESSAGE_DELETE = 1;


    /**
     * 构造subscribed对象
     *
     * @param context
     * @param ip
     * @param port
     * @param topic
     * @param qos
     * @param iMqttMessageListener
     */
    public MqttManager(Context context, String ip, int port, String[] topic, int[] qos, IMqttMessageListener iMqttMessageListener) {
        // Credentials stay null and isSsl false, so this manager connects over plain tcp without a
        // user name.
        this.context = context;
        this.ip = ip;
        this.port = port;
        this.topic = topic;
        this.qos = qos;
        this.iMqttMessageListener = iMqttMessageListener;
    }

    /**
     * 构造subscribed对象
     *
     * @param context
     * @param ip
     * @param port
     * @param topic
     * @param qos
     * @param iMqttMessageListener
     */
    public MqttManager(Context context, String ip, int port, String userName, String password, String[] topic, int[] qos, IMqttMessageListener iMqttMessageListener) {
        // isSsl stays false, so the URL uses the tcp scheme.
        this.context = context;
        this.ip = ip;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.topic = topic;
        this.qos = qos;
        this.iMqttMessageListener = iMqttMessageListener;
    }

    /**
     * 构造subscribed对象
     *
     * @param context
     * @param isSsl
     * @param ip
     * @param port
     * @param topic
     * @param qos
     * @param iMqttMessageListener
     */
    public MqttManager(Context context, boolean isSsl, String ip, int port, String userName, String password,
                       String[] topic, int[] qos, IMqttMessageListener iMqttMessageListener) {
        this.context = context;
        this.isSsl = isSsl;
        this.ip = ip;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.topic = topic;
        this.qos = qos;
        this.iMqttMessageListener = iMqttMessageListener;
    }

    /**
     * 开始连接
     */

    public void startMQTT() {
        // Does nothing unless ip is non-empty and topic and qos are non-null. Any previous client
        // is closed first; the handler is then set up so that acknowledgements have a thread to
        // run on before a new client is built.
        if (!TextUtils.isEmpty(ip) && topic != null && qos != null) {
            closeMQTT();
            initHandler();
            initMQTT();
        }
    }

    /**
     * A new thread is made only when none exists or the old one has quit, so repeated calls reuse
     * a live thread.
     */
    private void initHandler() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            if (handler != null) {
                try {
                    // Pending acknowledgements on the old handler are discarded because its looper
                    // no longer runs.
                    handler.removeMessages(MESSAGE_DELETE);
                } catch (Exception e) {
                }
            }
            handlerThread = new HandlerThread("Message Delete");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Acknowledge failures are swallowed so that one bad id does not end the
                    // handler thread.
                    if (msg.what == MESSAGE_DELETE) {
                        try {
                            String messageId = (String) msg.obj;
                            if (messageId != null && mqttAndroidClient != null) {
                                mqttAndroidClient.acknowledgeMessage(messageId);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            };
        }
    }

    /**
     * init
     */
    private void initMQTT() {
        // The device's Android id is the client id; if it is empty, "MQTT" plus the current
        // millisecond count is used instead.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = "MQTT" + System.currentTimeMillis();
        }
        String mqttUrl;
        if (isSsl) {
            mqttUrl = String.format(MQTT_SSL_URL_FORMAT, ip, port);
        } else {
            mqttUrl = String.format(MQTT_URL_FORMAT, ip, port);
        }
        // MANUAL_ACK means a delivered message stays unacknowledged until acknowledgeMessage is
        // called with its id, which the handler thread does.
        mqttAndroidClient = new MqttAndroidClient(context, mqttUrl, androidId, null, MqttAndroidClient.Ack.MANUAL_ACK);
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean b, String s) {
                // The flag is true only for automatic reconnects; the first connect subscribes in
                // startConnect's onSuccess instead.
                if (b) {
                    subscribeToTopic();
                }
            }

            @Override
            public void connectionLost(Throwable throwable) {

            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                byte[] payload = message.getPayload();
                if (payload != null) {
                    // Bytes are decoded with the platform default charset.
                    String msg = new String(payload);
                    if (iMqttMessageListener != null) {
                        // The listener runs before the acknowledgement is queued, so an exception
                        // thrown here leaves the message unacknowledged.
                        iMqttMessageListener.onMqttReceive(topic, msg);
                    }
                    if (message instanceof ParcelableMqttMessage) {
                        String messageId = ((ParcelableMqttMessage) message).getMessageId();
                        if (mqttAndroidClient != null) {
                            Message msgTemp = Message.obtain();
                            msgTemp.what = MESSAGE_DELETE;
                            msgTemp.obj = messageId;
                            // If closeMQTT has stopped the thread, a fresh one is started so the
                            // acknowledgement is not lost.
                            if (handler != null && handlerThread != null && handlerThread.isAlive()) {
                                handler.sendMessage(msgTemp);
                            } else {
                                initHandler();
                                handler.sendMessage(msgTemp);
                            }
                        }
                    }
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });

        mqttConnectOptions = new MqttConnectOptions();
        // Reconnects are driven by the library, which is why connectComplete must subscribe again.
        mqttConnectOptions.setAutomaticReconnect(true);
        // Empty user names and passwords are not set, so the broker sees an anonymous connect.
        if (!TextUtils.isEmpty(userName)) {
            mqttConnectOptions.setUserName(userName);
        }
        if (!TextUtils.isEmpty(password)) {
            mqttConnectOptions.setPassword(password.toCharArray());
        }
        try {
            //证书
            if (isSsl) {
                // Certificate checks go through MyTrustManager, which defers to the system trust
                // store.
                TrustManager[] trustManagers = {new MyTrustManager()};
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                mqttConnectOptions.setSocketFactory(sslSocketFactory);
            }
        } catch (Exception e) {
            // If building the SSL context fails, the error is only printed and the connect still
            // goes ahead with the library's default socket factory.
            e.printStackTrace();
        }
        startConnect();
    }

    private void startConnect() {
        try {
            // An already connected client is left alone, so a repeated call does not start a
            // second connect.
            if (null != mqttAndroidClient && !mqttAndroidClient.isConnected()) {
                mqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        subscribeToTopic();
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        // Asynchronous connect failures reach the listener, but an MqttException
                        // thrown synchronously below is only printed.
                        if (iMqttMessageListener != null) {
                            iMqttMessageListener.onConnectFailure(throwable);
                        }
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    //订阅消息
    private void subscribeToTopic() {
        try {
            if (mqttAndroidClient != null) {
                // Unsubscribing first means a resubscribe after reconnect replaces the earlier
                // subscriptions instead of stacking them.
                mqttAndroidClient.unsubscribe(topic);
                mqttAndroidClient.subscribe(topic, qos);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关MQTT
     */

    public void closeMQTT() {
        // The thread is stopped first, so acknowledgements still queued are dropped.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        try {
            if (mqttAndroidClient != null) {
                // Resources are unregistered before disconnecting; if disconnect throws, the field
                // keeps the old client.
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient.disconnect();
                mqttAndroidClient = null;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each check builds the platform's default trust manager and hands the chain to it, so
     * acceptance follows the system's rules.
     */
    public static class MyTrustManager implements TrustManager, X509TrustManager {
        private static final X509Certificate[] acceptedIssuers = new X509Certificate[]{};

        // 证书校验交给系统默认的X509TrustManager
        private X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached only when the factory yields no X509TrustManager, so the check fails instead
            // of passing silently.
            throw new CertificateException("No system X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            systemTrustManager().checkClientTrusted(certs, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            systemTrustManager().checkServerTrusted(certs, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            // The empty array is shared by every instance, so callers receive no issuer list from
            // this manager.
            return acceptedIssuers;
        }
    }
}
