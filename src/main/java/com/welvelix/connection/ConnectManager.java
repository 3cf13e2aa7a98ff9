/*
 * Keeps one XMPP session, built on Smack's TCP connection, for the app's chat and notices. It
 * connects and logs in on a single worker thread, and logs in again with the stored credentials
 * whenever a ping, a reconnect or the stream fails. Each outcome is reported through EventBus as a
 * LoginEvent, or as an IChangeAccountEvent while UrlConstant.mIsChangingAccount is set. Incoming
 * stanzas go through chatManagerListener: an id that matches a sent message confirms that send,
 * archive (mam:0) results are collected into list until the fin marker stores them as a batch, and
 * anything else is decoded by getImMessage into a StudyMessage that is saved and announced.
 * sendMessage sends on a new thread when online; when offline it queues the message in
 * sendFailMessagesList and starts a login, and onEvent retries the queue once loginSuccessful is
 * posted.
 */
package com.welvelix.connection;

import android.app.Service;
import android.util.Log;

import com.kt360.safe.R;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.SafeTrainStruct;
import com.kt360.safe.entity.SafeTrainTaskStruct;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.entity.StudySetting;
import com.kt360.safe.event.IChangeAccountEvent;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IDelCluster;
import com.kt360.safe.event.IRosterEvent;
import com.kt360.safe.event.ISafeTrainEvent;
import com.kt360.safe.event.ISafeTrainTaskEvent;
import com.kt360.safe.http.NetworkControl;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.DiskCacheUtils;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.base64.Base64;
import com.welvelix.mode.LoginEvent;
import com.welvelix.mode.MessageIq;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.json.JSONObject;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Extends XMPPTCPConnection, so connect, login and the stanza calls run directly on this object;
 * the hosting Service supplies preferences, network checks and database access.
 */
public class ConnectManager extends XMPPTCPConnection {
    private String tag = ConnectManager.class.getSimpleName();
    /**
     * Time in milliseconds of the last alert that played a sound or vibrated; playSoundAndVibrate
     * compares against it to allow at most one alert per 3 seconds. It starts at 0, so the first
     * alert is never held back.
     */
    private long mCurrSysTime;
    /**
     * Credentials set by xLogin and overwritten from shared preferences before each automatic
     * login; userName is also compared with fromJID and senderJID to spot the user's own messages,
     * and it goes into the login IQ's token and from address.
     */
    private String userName, passWord;
    /**
     * Chats keyed by full jid (toJid@XMPP_HOST); sendMessage creates at most one per key while
     * holding the map's lock and reuses it afterwards, and removeChat drops an entry.
     */
    private final Map<String, Chat> mChats = Collections.synchronizedMap(new HashMap<String, Chat>());
    private Service mService;
    /**
     * Ping period in seconds handed to PingManager in addChatLister.
     */
    private int PingInterval = 30;
    /**
     * Messages handed to the chat but not yet confirmed; sendMessage adds each one before sending,
     * and the chat listener removes it when an incoming stanza carries the same id.
     */
    private Set<StudyMessage> messageIdSet = Collections.synchronizedSet(new HashSet<StudyMessage>());
    /**
     * Messages that could not be sent because the session was down; filled by sendMessage's
     * offline branch and retried by onEvent after a login. An entry leaves the list when a retried
     * send throws or when an incoming stanza carries its id.
     */
    private List<SendFailMessage> sendFailMessagesList = Collections.synchronizedList(new ArrayList<SendFailMessage>());

    /**
     * Stream management and receipts are set up before any connect; registering with EventBus is
     * what lets onEvent react to the loginSuccessful event that this class posts itself.
     */
    public ConnectManager(XMPPTCPConnectionConfiguration config, Service context) {
        super(config);
        mService = context;
        initConfiguration();
        EventBus.getDefault().register(this);
    }


    /**
     * Turns on stream management, which addStanzaIdAcknowledgedListener in addChatLister needs or
     * it throws StreamManagementNotEnabledException, and sets the reply timeout for synchronous
     * requests such as login to 1000 * 30 = 30000 ms.
     */
    public void initConfiguration() {

        setUseStreamManagement(true);
        // 开启sm策略
        setUseStreamManagementDefault(true);
        // 开启sm功能
        setUseStreamManagement(true);

        setPacketReplyTimeout(1000 * 30);
        // Outgoing messages get receipt requests added automatically; receipt stanzas that come
        // back are skipped in the chat listener.
        DeliveryReceiptManager dm = DeliveryReceiptManager.getInstanceFor(this);
        dm.autoAddDeliveryReceiptRequests();
    }


    /**
     * Synchronized so two login runs cannot call connect() at the same time; if already connected
     * it returns true without adding listeners again. After a first successful connect it attaches
     * connectionListener and turns on Smack's automatic reconnection. Any exception removes the
     * listener, posts IChangeAccountEvent.fail during an account switch or LoginEvent.loginFail
     * otherwise, and returns false.
     */
    public synchronized boolean xConnect() {
        try {
            Log.e("MyService", "isConnect:" + isConnected());
            if (isConnected()) return true;
            connect();
            addConnectionListener(connectionListener);
            final ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(this);
            // This static switch applies to ReconnectionManager instances made for later
            // connections; the instance fetched above is enabled explicitly on the next line.
            ReconnectionManager.setEnabledPerDefault(true);
            // 设置自动重连
            reconnectionManager.enableAutomaticReconnection();
            return true;
        } catch (Exception e) {
            removeConnectionListener(connectionListener);
            if (UrlConstant.mIsChangingAccount) {
                EventBus.getDefault().post(new IChangeAccountEvent(IChangeAccountEvent.mStatus.fail));
            } else {
                EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.loginFail));
            }
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Stores the credentials and hands the work to LoginProcess on the single-thread executor, so
     * calls from several failure callbacks queue up and run one after another. Without a network
     * it returns at once, posting not_availability_net, or IChangeAccountEvent.fail during an
     * account switch.
     */
    public void xLogin(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
        if (!Utils.isNetworkConnected(mService)) {
            if (UrlConstant.mIsChangingAccount) {
                EventBus.getDefault().post(new IChangeAccountEvent(IChangeAccountEvent.mStatus.fail));
            } else {
                EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.not_availability_net));
            }
            return;
        }
        // mExecutorService is declared further down, but field initializers run before the
        // constructor body, so it exists by the time this can be called.
        mExecutorService.execute(new LoginProcess());
    }

    /**
     * One connect-and-login attempt on the executor thread; every run ends in exactly one success
     * or failure event, because when xConnect fails it has already posted its own.
     */
    private class LoginProcess implements Runnable {
        public LoginProcess() {

        }

        @Override
        public void run() {
            try {// 开始连接xmpp服务器
                // xConnect has already posted a failure event, so returning here avoids posting a
                // second one.
                if (!xConnect())
                    return;
                // Skipped when this session is already authenticated; the success event below is
                // still posted, so callers get loginSuccessful even when no new login took place.
                if (!isAuthenticated()) {
                    // 登录xmpp服务器
                    login(userName, passWord, "xmpp");
                    UrlConstant.mInitSuccessful = true;
                    // 创建聊天与监听
                    addChatLister();
                    // 执行event保活通知服务器
                    new Thread() {
                        public void run() {
                            sendLoginIQ("login");
                        }
                    }.start();
                }
                // Mirrors the failure path: xmppsuccess during an account switch, loginSuccessful
                // otherwise; loginSuccessful also makes onEvent resend the queued messages.
                if (UrlConstant.mIsChangingAccount) {
                    EventBus.getDefault().post(new IChangeAccountEvent(IChangeAccountEvent.mStatus.xmppsuccess));
                }else
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.loginSuccessful));

            } catch (Exception e) {
                if (UrlConstant.mIsChangingAccount) {
                    EventBus.getDefault().post(new IChangeAccountEvent(IChangeAccountEvent.mStatus.fail));
                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.loginFail));
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * The logout IQ is sent first, while the session may still be up; then the ping, connection
     * and chat listeners are detached before the disconnect, so the close is not handled by
     * connectionListener.
     */
    public void unLogin() {
        sendLoginIQ("logout");
        PingManager.getInstanceFor(this)
                .unregisterPingFailedListener(pingFailedListener);
        removeConnectionListener(connectionListener);
        if (chatManagerListener != null) {
            ChatManager.getInstanceFor(this).removeChatListener(chatManagerListener);
        }
        if (isConnected()) {
            disconnect();
        }
    }

    /**
     * Drops the cached Chat for a full jid, so the next sendMessage to it creates a new one; a key
     * that is missing is ignored.
     */
    public void removeChat(String jid) {
        if (mChats.containsKey(jid)) {
            mChats.remove(jid);
        }
    }


    /**
     * An unanswered ping drops the connection and starts a full login with the credentials saved
     * in shared preferences, not the ones last passed to xLogin.
     */
    private PingFailedListener pingFailedListener = new PingFailedListener() {
        @Override
        public void pingFailed() {
            disconnect();
            userName = PreferencesUtils.getSharePreStr(mService, "account_username");
            passWord = PreferencesUtils.getSharePreStr(mService, "account_password");
            xLogin(userName, passWord);
        }
    };

    /**
     * Handles Smack connection events. reconnectionFailed and connectionClosedOnError clear
     * UrlConstant.mInitSuccessful, disconnect and call xLogin with the stored credentials, except
     * when a conflict error arrives outside an account switch; connectionClosed clears the flag
     * and disconnects without logging in.
     */
    private ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void reconnectionSuccessful() {//重连成功回调
            // Announces available presence with priority 50 after an automatic reconnect; if the
            // send throws NotConnectedException it is only logged, and the success event is still
            // posted.
            Presence presence = new Presence(Presence.Type.available);
            presence.setPriority(50);
            try {
                // 上线状态
                sendPacket(presence);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.reconnectionSuccessful));
        }

        @Override
        public void reconnectionFailed(Exception arg0) {//重连失败回调
            // Gives up on Smack's reconnection and falls back to disconnect plus a fresh login;
            // xLogin only queues the login (or posts the no-network event at once), so
            // reconnectionFailed is posted before the new login's result.
            UrlConstant.mInitSuccessful = false;
            disconnect();
            userName = PreferencesUtils.getSharePreStr(mService, "account_username");
            passWord = PreferencesUtils.getSharePreStr(mService, "account_password");
            xLogin(userName, passWord);
            EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.reconnectionFailed));

        }

        @Override
        public void reconnectingIn(int arg0) {
            // Runs while Smack counts down to its next reconnect attempt; if the presence cannot
            // be sent, the NotConnectedException is only logged, and the reconnectingIn event is
            // posted either way.
            Presence presence = new Presence(Presence.Type.available);
            presence.setPriority(50);
            try {
                // 上线状态
                sendPacket(presence);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.reconnectingIn));
        }

        @Override
        public void connectionClosed() {
            // A plain close only clears the init flag; during an account switch it also reports
            // xmpp_login_out and detaches this listener, so the old session raises no further
            // events here.
            UrlConstant.mInitSuccessful = false;
            disconnect();
            if (UrlConstant.mIsChangingAccount) {
                EventBus.getDefault().post(new IChangeAccountEvent(IChangeAccountEvent.mStatus.xmpp_login_out));
                removeConnectionListener(connectionListener);
            }
        }

        @Override
        public void authenticated(XMPPConnection arg0, boolean arg1) {//授权回调
        }

        @Override
        public void connected(XMPPConnection arg0) {//连接成功回调
        }

        @Override
        public void connectionClosedOnError(Exception exception) {//连接错误回调
            // A conflict stream error means the server closed this stream because another one for
            // the same account took its place; outside an account switch this is only reported as
            // LoginEvent.conflict and no new login is started. During a switch, a conflict falls
            // through to the login branch.
            if (exception instanceof XMPPException.StreamErrorException) {
                XMPPException.StreamErrorException streamErrorException = (XMPPException.StreamErrorException) exception;
                if (streamErrorException.getStreamError().getCondition() == StreamError.Condition.conflict && !UrlConstant.mIsChangingAccount) { //账号多处登录

                    UrlConstant.mInitSuccessful = false;
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.conflict));
                } else {                         //其他错误,重新登录
                    // Any other stream error leads to disconnect and a new login with the stored
                    // credentials.
                    UrlConstant.mInitSuccessful = false;
                    disconnect();
                    userName = PreferencesUtils.getSharePreStr(mService, "account_username");
                    passWord = PreferencesUtils.getSharePreStr(mService, "account_password");
                    xLogin(userName, passWord);
                }
            } else {
                // Errors that are not stream errors, such as I/O failures on the socket, take the
                // same disconnect-and-login path.
                UrlConstant.mInitSuccessful = false;
                disconnect();
                userName = PreferencesUtils.getSharePreStr(mService, "account_username");
                passWord = PreferencesUtils.getSharePreStr(mService, "account_password");
                xLogin(userName, passWord);
            }
        }

    };

    /**
     * 创建聊天管理与监听
     */
    public synchronized void addChatLister() {

        // 心跳设置
        PingManager.getInstanceFor(this).registerPingFailedListener(pingFailedListener);
        // When a ping in this period goes unanswered, PingManager calls pingFailedListener, which
        // restarts the login.
        PingManager.getInstanceFor(this).setPingInterval(PingInterval);

        new AndFilter(
                new StanzaTypeFilter(Message.class));

        // Runs for each outgoing message of type chat; registering by stanza id needs stream
        // management, and if it is not enabled for this session the exception is only logged and
        // the send goes on.
        addPacketSendingListener(new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
                try {
                    addStanzaIdAcknowledgedListener(packet.getStanzaId(), new StanzaListener() {
                        @Override
                        public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
                        }
                    });
                } catch (StreamManagementException.StreamManagementNotEnabledException e) {
                    e.printStackTrace();
                }
            }
        }, MessageTypeFilter.CHAT);
        // 添加监听
        ChatManager.getInstanceFor(this).addChatListener(chatManagerListener);

        AndFilter iqFilter = new AndFilter(new StanzaTypeFilter(IQ.class));
        addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Stanza packet) throws SmackException.NotConnectedException {

            }
        }, iqFilter);
    }


    /**
     * 创建监听
     */
    private ChatManagerListener chatManagerListener = new ChatManagerListener() {
        // Each chat, whether sendMessage opened it or an incoming message did, gets the message
        // listener below, so both sides of a conversation share one handling path.
        @Override
        public void chatCreated(Chat chat, boolean createdLocally) {
            chat.addMessageListener(new ChatMessageListener() {
                /**
                 * 消息监听
                 */
                @Override
                public void processMessage(Chat chat, final Message message) {
                    // 获得时间戳(服务器传递过来的时间)
                    DefaultExtensionElement delay = (DefaultExtensionElement) message.getExtension("study", "");
                    // The server timestamp comes from a study extension element; the lookup is
                    // tried again with the jabber:client namespace, and when neither is present
                    // stamp stays empty.
                    if (delay == null) {
                        delay = (DefaultExtensionElement) message.getExtension(
                                "study", "jabber:client");
                    }
                    // An empty stamp fails to parse in dataTodata, which then returns the current
                    // time, so a message without the extension is dated when it arrives.
                    String stamp = "";
                    if (delay != null)
                        stamp = delay.getValue("stamp");

                    // An incoming stanza whose id matches a sent message confirms that send. The
                    // queued retry with that id is dropped even if the message is no longer in
                    // messageIdSet; a message still in the set gets the server time, is updated in
                    // the database, is posted as on_send_succeful, and processing stops.
                    if (message.getStanzaId() != null) {
                        final String messageId = message.getStanzaId();
                        // 判断是否为回执 若为回执，在messageIdSet中获取并移除该信息，修改状态后刷新数据
                        StudyMessage studyMessage = findMsgById(messageId);
                        SendFailMessage sendFailMessage = findFailMsgById(messageId);
                        if (sendFailMessage != null)
                            sendFailMessagesList.remove(sendFailMessage);
                        if (studyMessage != null) {
                            messageIdSet.remove(studyMessage);
                            // If the stamp is null, dataTodata throws here and the message keeps
                            // its old date; the update still goes ahead.
                            try {
                                studyMessage.setDate(dataTodata(stamp));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            DBManager.Instance(mService).getNotifyMessageDb().updateOneNotifyMessage(studyMessage);
                            EventBus.getDefault().post(new IChatEvent(studyMessage, IChatEvent.eMsgType.on_send_succeful));
                            return;
                        }
                    }
                    // pMessage starts with the stanza id; for archive results analysisXml may
                    // replace it with the text of a msg_id element.
                    StudyMessage pMessage = new StudyMessage();
                    pMessage.setId(message.getStanzaId());
                    String path = message.toString();
                    // Matching is done on the serialized stanza text, so it depends on
                    // Message.toString() quoting the attribute exactly this way. The first result
                    // after a finished batch clears list, and getImMessage appends each parsed
                    // archive message to it.
                    if (path.contains("<result xmlns='urn:xmpp:mam:0'>")) {    //通过mam:0接收到的信息
                        if (!HISTORY_MSG_REVICE) {
                            list.clear();
                            HISTORY_MSG_REVICE = true;
                        }
                        analysisXml(pMessage, message.toString());
                        return;
                    } else if (path.contains("<fin xmlns='urn:xmpp:mam:0'>")) {//历史消息接收结束
                        if (!HISTORY_MSG_REVICE) {
                            list.clear();
                        }
                        HISTORY_MSG_REVICE = false;
                        if (list.size() > 0) {
                            DBManager.Instance(mService).getNotifyMessageDb().insertListNotifyMessage(list);
                        }
                        EventBus.getDefault().post(new IChatEvent(list, IChatEvent.eMsgType.on_histroy_msg));
                        return;
                    } else if (path.contains("<received xmlns='urn:xmpp:receipts'")) {
                        return;
                    }

                    Utils.getShortJid(chat.getParticipant());
                    try {
                        // A null stamp throws and is swallowed, leaving the default date; an empty
                        // one yields the current time.
                        pMessage.setDate(dataTodata(stamp));
                    } catch (Exception e) {
                    }

                    // From and to are swapped: fromJID holds this user and toJid the peer the
                    // conversation is keyed on. getImMessage overwrites toJid for each totype it
                    // handles.
                    pMessage.setFromJID(message.getTo());
                    pMessage.setToJid(message.getFrom());
                    String json = message.getBody();
                    // showType 0 marks a live message; analysisXml sets 1 for archive ones, and
                    // the 400-403 parsers post training events only when it is not 1.
                    pMessage.setShowType(0);
                    // 将收到的消息封装成javabean类
                    getImMessage(pMessage, json, false);
                    try {

                        // Types 300 and 301 are alarms. One dated more than 3600000 ms (one hour)
                        // before now is dropped without being saved; for example, a stamp 90
                        // minutes old gives 5400000, which is over the limit.
                        if (pMessage.getMessageType() == 300 || pMessage.getMessageType() == 301) {// 处理警报消息
                            if (System.currentTimeMillis() - pMessage.getDate() > 3600000) {
                                return;
                            }
                            // 入库
                            DBManager.Instance(mService).getNotifyMessageDb().insertOneNotifyMessage(pMessage);
                            // 发送消息事件
                            EventBus.getDefault().post(new IChatEvent(pMessage, IChatEvent.eMsgType.on_receive_earlywarning));
                            // 0 selects the alarm sound and vibration settings, 1 the ones for
                            // normal messages.
                            playSoundAndVibrate(0);
                            return;
                        } else if (pMessage.getMessageType() == 100 || pMessage.getMessageType() == 101) {  // 讨论组消息不处理
                            return;
                        } else {
                            // 入库
                            DBManager.Instance(mService).getNotifyMessageDb().insertOneNotifyMessage(pMessage);
                            // 发送消息事件
                            EventBus.getDefault().post(new IChatEvent(pMessage, IChatEvent.eMsgType.on_receive));
                            playSoundAndVibrate(1);
                            // 处理好友请求回复
                            deleteData(pMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Allows at most one alert per 3 seconds: the first check avoids the lock in the
                // common case, and the check is repeated while holding this listener's lock before
                // mCurrSysTime moves. Example: after an alert at T, a message at T+2000 sees 2000
                // <= 3000 and stays silent, while one at T+3500 plays and sets mCurrSysTime to
                // T+3500.
                private void playSoundAndVibrate(int Stype) {
                    long currSysTime = System.currentTimeMillis();
                    if (currSysTime - mCurrSysTime > 3 * 1000) {//保证3秒内进入一次完整逻辑
                        synchronized (this) {
                            if (currSysTime - mCurrSysTime <= 3 * 1000)//再次判断(线程锁)
                                return;
                            else
                                mCurrSysTime = currSysTime;
                        }
                        // Sound and vibration follow the locally stored settings: a value of 1
                        // turns each one on, and any other value leaves it off.
                        StudySetting studySetting = DBManager.Instance(mService).getMySettingDb().queryIsLocalDb();
                        if (Stype == 0) {
                            int alarm_voice = studySetting.getAlarmVoice();
                            int alarm_vibrate = studySetting.getAlarmVibrate();
                            //报警提示---收到报警消息
                            if (alarm_voice == 1) //有消息提示音
                                com.kt360.safe.utils.Utils.playSound(mService, R.raw.alarm1);
                            if (alarm_vibrate == 1)//有消息震动
                                com.kt360.safe.utils.Utils.vibratePhone(mService);
                        } else if (Stype == 1) {
                            int voice = studySetting.getVoice();
                            int vibrate = studySetting.getShake();
                            //正常提示---收到正常消息
                            if (voice == 1) //有消息提示音
                                com.kt360.safe.utils.Utils.playSound(mService, R.raw.msg_tip);
                            if (vibrate == 1)//有消息震动
                                com.kt360.safe.utils.Utils.vibratePhone(mService);
                        }
                    }
                }
            });
        }
    };


    /**
     * 处理好友请求的回复消息
     */
    public void deleteData(StudyMessage pMessage) {
        // 201 means the other side accepted our request. If they are not yet a friend
        // (queryUserIsFriend returns 0), the pending type-200 notices for that jid are deleted and
        // addFriending is posted with the group id saved when the request was made, or 000000 when
        // none was saved.
        if (pMessage.getMessageType() == 201) {//对方同意了我的好友请求
            if (DBManager.Instance(mService).getRousterDb().queryUserIsFriend(pMessage.getToJid()) == 0) {
                DBManager.Instance(mService).getNotifyMessageDb().deleteNotifyMessageByMessageType(pMessage.getToJid(), 200);
                //保存在好友表中
                String type = DBManager.Instance(mService).getAddRousterDb().queryByJid(pMessage.getToJid()).getGroupId();
                if (type == null || type.length() == 0)
                    type = "000000";
                // An existing roster row is reused; otherwise a minimal one is built from the jid,
                // name and avatar in the message.
                StudyRouster study = DBManager.Instance(mService).getRousterDb().queryByJid("", pMessage.getToJid());
                if (study == null) {
                    study = new StudyRouster();
                    study.setJid(pMessage.getToJid());
                    study.setNickName(pMessage.getToName());
                    study.setHeadUrl(pMessage.getToImageURL());
                }
                EventBus.getDefault().post(new IRosterEvent(IRosterEvent.RousterOperate.addFriending, study, type));
            }
        } else if (pMessage.getMessageType() == 202) {         //对方拒绝了我的好友请求,删除新朋友中数据
            // 202 is a refusal: the pending request notices and the saved request for that jid are
            // removed, and no event is posted.
            DBManager.Instance(mService).getNotifyMessageDb().deleteNotifyMessageByMessageType(pMessage.getToJid(), 200);
            DBManager.Instance(mService).getAddRousterDb().deleteRouster(pMessage.getToJid());
        }
    }


    /**
     * A single worker thread, so LoginProcess runs one at a time in the order they were submitted.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * 发送消息
     */
    public void sendMessage(final StudyMessage study, final String toJid, final String msg) {
        // Sends only while connected and authenticated; otherwise the message is queued and a
        // login is started, and onEvent calls this method again after loginSuccessful.
        if (isConnected() && isAuthenticated()) {
            // Each send gets its own thread, so this returns at once and callers learn the result
            // only from the IChatEvent and IRosterEvent posts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // toJid is a bare user name; both the chat key and the address become
                    // name@XMPP_HOST.
                    String user = toJid + "@" + UrlConstant.XMPP_HOST;
                    // 创建一个消息管理器,并加入到引擎中
                    Chat chat = null;
                    // Checking and creating under the map's lock keeps two sends to the same jid
                    // from creating two Chat objects.
                    synchronized (mChats) {
                        if (!mChats.containsKey(user)) {
                            chat = ChatManager.getInstanceFor(ConnectManager.this).createChat(user);
                            mChats.put(user, chat);
                        }
                    }
                    // 创建消息实体
                    Message friendMessage = new Message();
                    friendMessage.setTo(user);
                    friendMessage.setBody(msg);
                    String summary = com.kt360.safe.utils.Utils.getSummary(mService, study);
                    // The subject reads '<fromName>:<summary>', with the summary built from the
                    // message by Utils.getSummary.
                    friendMessage.setSubject(study.getFromName() + ":" + summary);
                    // 设置消息ID
                    String messageId = study.getId();
                    // The stanza id is the StudyMessage id; the confirmation in the chat listener
                    // and findFailMsgById both find the message by it later.
                    friendMessage.setStanzaId(messageId);
                    try {

                        // Added before sending, so a confirmation that arrives quickly can already
                        // be matched.
                        messageIdSet.add(study);
                        mChats.get(user).sendMessage(friendMessage);
                        // Status 1 is set once the send call returns, and 2 once it throws.
                        study.setStatus(1);
                        DBManager.Instance(mService).getNotifyMessageDb().updateOneNotifyMessage(study);
                        EventBus.getDefault().post(new IChatEvent(study, IChatEvent.eMsgType.on_send_succeful));
                        // Type 200 is an outgoing friend request, so its result is also posted as
                        // a roster event.
                        if(study.getMessageType() == 200){
                            EventBus.getDefault().post(new IRosterEvent(IRosterEvent.RousterOperate.addsendsuccess));
                        }
                    } catch (SmackException.NotConnectedException e) {
                        if(study.getMessageType() == 200){
                            EventBus.getDefault().post(new IRosterEvent(IRosterEvent.RousterOperate.addsendfail));
                        }
                        // A failed send drops its retry entry, so the message stays at status 2
                        // and is not resent on the next login.
                        SendFailMessage sendFailMessage = findFailMsgById(study.getId());
                        if (sendFailMessage != null)
                            sendFailMessagesList.remove(sendFailMessage);
                        study.setStatus(2);
                        EventBus.getDefault().post(new IChatEvent(study, IChatEvent.eMsgType.on_send_fail));
                        DBManager.Instance(mService).getNotifyMessageDb().updateOneNotifyMessage(study);
                        e.printStackTrace();
                    } catch (Exception e) {
                        // Any other exception is handled the same way as a lost connection.
                        if(study.getMessageType() == 200){
                            EventBus.getDefault().post(new IRosterEvent(IRosterEvent.RousterOperate.addsendfail));
                        }
                        SendFailMessage sendFailMessage = findFailMsgById(study.getId());
                        if (sendFailMessage != null)
                            sendFailMessagesList.remove(sendFailMessage);
                        study.setStatus(2);
                        EventBus.getDefault().post(new IChatEvent(study, IChatEvent.eMsgType.on_send_fail));
                        DBManager.Instance(mService).getNotifyMessageDb().updateOneNotifyMessage(study);
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // Offline branch: a message is queued once per id; if it is already queued, its
            // IS_SENDING flag is cleared so the next loginSuccessful retries it.
            SendFailMessage sendFailMessage = new SendFailMessage();
            sendFailMessage.studyMessage = study;
            sendFailMessage.toJid = toJid;
            sendFailMessage.msg = msg;
            SendFailMessage sendFailMessage1 = findFailMsgById(study.getId());
            if (sendFailMessage1 == null) {
                sendFailMessagesList.add(sendFailMessage);
            } else {
                sendFailMessage1.IS_SENDING = false;
            }

            // Forces a disconnect and a fresh login with the stored credentials; the
            // loginSuccessful that follows drives the retry in onEvent.
            disconnect();
            userName = PreferencesUtils.getSharePreStr(mService, "account_username");
            passWord = PreferencesUtils.getSharePreStr(mService, "account_password");
            xLogin(userName, passWord);
        }
    }

    /**
     * Sends the prepared MessageIq only while connected; otherwise nothing is sent, and a failure
     * during the send is only logged.
     */
    public void loadMessage(MessageIq messageIq) {
        try {
            if (isConnected())
                sendStanza(messageIq);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Queue entry for an unsent message; onEvent sets IS_SENDING when it starts a retry so later
     * login events skip the entry, and sendMessage clears it when the same message comes back to
     * the offline branch.
     */
    public class SendFailMessage {
        StudyMessage studyMessage;
        String toJid, msg;
        boolean IS_SENDING = false;
    }


    /**
     * Archive messages collected between the first mam result and the fin marker; getImMessage
     * appends to it when isHistoryMsg is true.
     */
    List<StudyMessage> list = new ArrayList<>();
    /**
     * True while an archive batch is arriving; the first result sets it and fin clears it.
     */
    private boolean HISTORY_MSG_REVICE = false;

    /**
     * Pull-parses a serialized archive result into move. The last start tag seen decides how the
     * following text is used: message attributes give the jids, body the encoded content, history
     * the date, msg_id the id. Bodies whose type is 100-103, 200-202, 300 or 301 end the parse and
     * are not added to list; a body whose type cannot be read is still parsed normally.
     */
    private void analysisXml(StudyMessage move, String xml) {
        KXmlParser xmlParser = new KXmlParser();
        String event = "";
        try {
            // The string is encoded and read back as UTF-8, so the parser sees the same
            // characters.
            InputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            xmlParser.setInput(new InputStreamReader(is, "UTF-8"));
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        event = xmlParser.getName();
                        if ("message".equals(event)) {
                            // When message elements are nested, the last one seen sets these
                            // values; from becomes toJid and to becomes fromJID, the same
                            // convention live messages use.
                            String to = xmlParser.getAttributeValue(null, "to");
                            String from = xmlParser.getAttributeValue(null, "from");
                            move.setToJid(from);
                            move.setFromJID(to);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if ("body".equals(event)) {//历史消息内容在body里
                            String body = xmlParser.getText();
                            boolean isExceptionMsg = false;
                            try {
                                // Only the type is read here; getImMessage decodes the whole body
                                // again.
                                String jsonString = Utils.decryptBASE64(body);
                                JSONObject jo = new JSONObject(jsonString).getJSONObject("data");
                                String messagetype = PreferencesUtils.isNull(jo, "messageType");
                                if (messagetype.equals("100") || messagetype.equals("101") || //讨论组数据
                                        messagetype.equals("102") || messagetype.equals("103") ||
                                        messagetype.equals("200") || messagetype.equals("201") || //好友数据
                                        messagetype.equals("202") ||
                                        messagetype.equals("300") || messagetype.equals("301") ) //警报数据
                                    isExceptionMsg = true;
                            } catch (Exception e) {
                            }
                            // Returning ends the whole parse, so history and msg_id elements after
                            // such a body are never read.
                            if (isExceptionMsg)
                                return;

                            // showType 1 marks an archive message, so the 400-403 parsers do not
                            // post training events again for it.
                            move.setShowType(1);
                            // With isHistoryMsg true the message is appended to list; later
                            // history and msg_id text still updates the same object, because list
                            // holds a reference to it.
                            getImMessage(move, body,true);
                        } else if ("msg_to".equals(event)) {
                            break;
                        } else if ("msg_from".equals(event)) {
                            break;
                        } else if ("history".equals(event)) {
                            try {
                                // An unparsable date yields the current time from dataTodata; any
                                // other exception is swallowed and the earlier date stays.
                                long datalong = dataTodata(xmlParser.getText());
                                move.setDate(datalong);//translate time
                            } catch (Exception e) {
                            }
                        } else if ("msg_id".equals(event)) {
                            move.setId(xmlParser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                evtType = xmlParser.next();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 400: all stored notify messages for this jid are deleted first so only the newest
     * remains; a SafeTrainStruct with run type 2 is built, and trainstart is posted only for live
     * messages. The returned content replaces textContent.
     */
    private String parserYA400ToMsg(StudyMessage pMessage, JSONObject jo) {
        DBManager.Instance(mService).getNotifyMessageDb().deleteNotifyMessage(pMessage.getToJid());             // 警报-新消息 ，先将之前的此警报消息全部删除然后添加
        SafeTrainStruct safeTrainStruct = new SafeTrainStruct();
        safeTrainStruct.setYaCode(PreferencesUtils.isNull(jo, "infoId"));
        safeTrainStruct.setYaTitle(PreferencesUtils.isNull(jo, "infoName"));
        safeTrainStruct.setYazxCode(PreferencesUtils.isNull(jo, "executeId"));
        safeTrainStruct.setExecuteBGdate(PreferencesUtils.isNull(jo, "startTime"));
        safeTrainStruct.setYaRunType("2");
        if (pMessage.getShowType() != 1)
            EventBus.getDefault().post(new ISafeTrainEvent(safeTrainStruct, ISafeTrainEvent.mStatus.trainstart));
        return PreferencesUtils.isNull(jo, "content");
    }

    /**
     * Type 401: builds a task update from the decoded JSON, reading receiptType and taskStartTime
     * as ints, and posts update for live messages; returns the content field.
     */
    private String parserYA401ToMsg(StudyMessage pMessage, JSONObject jo) {
        SafeTrainTaskStruct safeTrainTaskStruct = new SafeTrainTaskStruct();
        safeTrainTaskStruct.setYaCode(PreferencesUtils.isNull(jo, "infoId"));
        safeTrainTaskStruct.setYaExeCode(PreferencesUtils.isNull(jo, "executeId"));
        safeTrainTaskStruct.setYagcCode(PreferencesUtils.isNull(jo, "executeTaskId"));
        safeTrainTaskStruct.setYagcTitle(PreferencesUtils.isNull(jo, "taskName"));
        safeTrainTaskStruct.setYagcReceiptType(PreferencesUtils.isInt(jo, "receiptType"));
        safeTrainTaskStruct.setYagcFlag(PreferencesUtils.isNull(jo, "taskStatus"));
        safeTrainTaskStruct.setYazxmxUserCode(PreferencesUtils.isNull(jo, "taskExecuteUserCode"));
        safeTrainTaskStruct.setYagcTime(PreferencesUtils.isInt(jo, "taskStartTime"));
        if (pMessage.getShowType() != 1)
            EventBus.getDefault().post(new ISafeTrainTaskEvent(safeTrainTaskStruct, ISafeTrainTaskEvent.Status.update));
        return PreferencesUtils.isNull(jo, "content");
    }

    /**
     * Type 402: a feedback task carrying receipt content and URL instead of status and time; posts
     * feedback for live messages.
     */
    private String parserYA402ToMsg(StudyMessage pMessage, JSONObject jo) {
        SafeTrainTaskStruct safeTrainTaskStruct = new SafeTrainTaskStruct();
        safeTrainTaskStruct.setYaCode(PreferencesUtils.isNull(jo, "infoId"));
        safeTrainTaskStruct.setYaExeCode(PreferencesUtils.isNull(jo, "executeId"));
        safeTrainTaskStruct.setYagcCode(PreferencesUtils.isNull(jo, "executeTaskId"));
        safeTrainTaskStruct.setYagcTitle(PreferencesUtils.isNull(jo, "taskName"));
        safeTrainTaskStruct.setYagcReceiptCount(PreferencesUtils.isNull(jo, "receiptContent"));
        safeTrainTaskStruct.setYagcReceiptUrl(PreferencesUtils.isNull(jo, "receiptUrl"));
        if (pMessage.getShowType() != 1)
            EventBus.getDefault().post(new ISafeTrainTaskEvent(safeTrainTaskStruct, ISafeTrainTaskEvent.Status.feedback));
        return PreferencesUtils.isNull(jo, "content");
    }

    /**
     * Type 403: run type 4 and trainstop; unlike 400 it leaves earlier stored messages in place.
     */
    private String parserYA403ToMsg(StudyMessage pMessage, JSONObject jo) {
        SafeTrainStruct safeTrainStruct = new SafeTrainStruct();
        safeTrainStruct.setYaCode(PreferencesUtils.isNull(jo, "infoId"));
        safeTrainStruct.setYaTitle(PreferencesUtils.isNull(jo, "infoName"));
        safeTrainStruct.setYazxCode(PreferencesUtils.isNull(jo, "executeId"));
        safeTrainStruct.setYaRunType("4");
        if (pMessage.getShowType() != 1)
            EventBus.getDefault().post(new ISafeTrainEvent(safeTrainStruct, ISafeTrainEvent.mStatus.trainstop));
        return PreferencesUtils.isNull(jo, "content");
    }

    /**
     * 根据传过来的加密的消息字段获取当前的消息类型
     */
    private void getImMessage(StudyMessage pMessage, String data, boolean isHistoryMsg) {
        // Decodes the Base64 body to JSON and maps it onto pMessage in three stages. First,
        // routing by totype picks the party that becomes toJid, the conversation key, and whether
        // the message is the user's own (role 0). Second, totype 11 gets its textContent decoded
        // again for types 400-403. Third come the shared fields, read status, group deletion for
        // 100/101 and history collection. A failure in the first stage returns with pMessage only
        // partly filled; the later stages swallow their own exceptions.
        JSONObject jo;
        String messagetype, toJID, toName, toImageURL, fromJID, fromImageURL, fromName, meaasgeTitle, textContent, imgContent, audioContent, audioLong, notifyUrl, level, totype,
                notifyClassify, senderJID, senderName, senderImageURL, messageid;
        int statisticSumCount, statisticMark, unconfirmedCount;
        try {
            String jsonString = Utils.decryptBASE64(data);
            jo = new JSONObject(jsonString);
            messagetype = PreferencesUtils.isNull(jo, "messageType");
            // Types 9 and 10 are routed and stored as 8; a body with messageType 10 ends up with
            // getMessageType() returning 8.
            if (messagetype.equals("9") || messagetype.equals("10")) { // 9,10 按 8 处理
                messagetype = "8";
            }
            toJID = PreferencesUtils.isNull(jo, "toJID");
            toName = PreferencesUtils.isNull(jo, "toName");
            toImageURL = PreferencesUtils.isNull(jo, "toImageURL");
            fromJID = PreferencesUtils.isNull(jo, "fromJID");
            fromImageURL = PreferencesUtils.isNull(jo, "fromImageURL");
            fromName = PreferencesUtils.isNull(jo, "fromName");
            meaasgeTitle = PreferencesUtils.isNull(jo, "meaasgeTitle");
            textContent = PreferencesUtils.isNull(jo, "textContent");
            imgContent = PreferencesUtils.addMessageHeadArrayUrlAndIsNull(jo, "imgContent");
            audioContent = PreferencesUtils.isNull(jo, "audioContent");
            audioLong = PreferencesUtils.isNull(jo, "audioLong");
            notifyUrl = PreferencesUtils.isNull(jo, "notifyUrl");
            level = PreferencesUtils.isNull(jo, "level");
            totype = PreferencesUtils.isNull(jo, "totype");
            statisticSumCount = PreferencesUtils.isInt(jo, "statisticSumCount");
            statisticMark = PreferencesUtils.isInt(jo, "statisticMark");
            notifyClassify = PreferencesUtils.isNull(jo, "notifyClassify");
            senderJID = PreferencesUtils.isNull(jo, "senderJID");
            senderName = PreferencesUtils.isNull(jo, "senderName");
            senderImageURL = PreferencesUtils.isNull(jo, "senderImageURL");
            // senderJID must not be null, because parserClusterFT calls equals on it.
            if (senderJID == null)
                senderJID = "";
            messageid = PreferencesUtils.isNull(jo, "messageid");
            unconfirmedCount = PreferencesUtils.isInt(jo, "unconfirmedCount");//警报-是否存在未处理的警告



            // Role 1 means received and 0 sent by this user; only the branches that find the
            // user's own jid change it.
            pMessage.setRole(1); // 初始默认都为1,1为接收端,0为发送端

            // For totypes 1, 3, 5, 7, 8 and 9 the conversation is keyed on fromJID, and the
            // individual sender is kept apart in the sender fields.
            if (totype.equals("1")) {    // 接收端为个人
                pMessage.setToJid(fromJID);
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("2")) { // 接收端为个人(好友聊天)
                // Type 8 in a friend chat is keyed on the sender, who fills both the to and from
                // fields.
                if (messagetype.equals("8")) {
                    pMessage.setToJid(senderJID);
                    pMessage.setToImageURL(senderImageURL);
                    pMessage.setToName(URLDecoder.decode(senderName));
                    pMessage.setFromJID(senderJID);
                    pMessage.setFromImageURL(senderImageURL);
                    pMessage.setFromName(URLDecoder.decode(senderName));
                } else if (messagetype.equals("22")) {
                    pMessage.setToJid(fromJID);
                    pMessage.setToImageURL(fromImageURL);
                    pMessage.setToName(URLDecoder.decode(fromName));
                    pMessage.setFromJID(toJID);
                    pMessage.setFromImageURL(toImageURL);
                    pMessage.setFromName(URLDecoder.decode(toName));
                } else if (messagetype.equals("200")) { //对方向我发好友请求
                    pMessage.setToJid("xinpengyou");//用于标识新朋友消息
                    pMessage.setToName("\u65b0\u670b\u53cb");
                    pMessage.setToImageURL(fromImageURL);
                    pMessage.setFromJID(toJID);
                    pMessage.setFromImageURL(toImageURL);
                    pMessage.setFromName(URLDecoder.decode(toName));
                    pMessage.setSenderJID(fromJID);
                    pMessage.setSenderImageUrl(fromImageURL);
                    pMessage.setSenderName(URLDecoder.decode(fromName));
                } else {
                    // A fromJID equal to the logged-in userName means the user sent it: to and
                    // from keep their places and role becomes 0. Otherwise they are swapped so
                    // toJid is the peer.
                    if (fromJID.equals(userName)) { // 自己发的消息
                        pMessage.setRole(0);
                        pMessage.setToJid(toJID);
                        pMessage.setToImageURL(toImageURL);
                        pMessage.setToName(URLDecoder.decode(toName));
                        pMessage.setFromJID(fromJID);
                        pMessage.setFromImageURL(fromImageURL);
                        pMessage.setFromName(URLDecoder.decode(fromName));
                    } else { //接收他人的消息
                        pMessage.setToJid(fromJID);
                        pMessage.setToImageURL(fromImageURL);
                        pMessage.setToName(URLDecoder.decode(fromName));
                        pMessage.setFromJID(toJID);
                        pMessage.setFromImageURL(toImageURL);
                        pMessage.setFromName(URLDecoder.decode(toName));
                    }
                }
            } else if (totype.equals("3")) { // 接收端为讨论组
                pMessage.setToJid(fromJID);
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("4")) { // 接收端为提问类讨论组
                // Question-group jids may carry a leading '#', which is removed; '#123' becomes
                // '123'.
                if (fromJID.startsWith("#")) {
                    pMessage.setToJid(fromJID.substring(1, fromJID.length()));// 把fromJID 前的“#”去掉
                } else {
                    pMessage.setToJid(fromJID);
                }
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("5")) {// 接收端为咨询组
                pMessage.setToJid(fromJID);
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("6")) { //讨论组
                // Group totypes 6 and 11 are handed to parserClusterFT, which also removes a
                // leading '*'.
                parserClusterFT(pMessage, messagetype, toJID, toName, toImageURL, fromJID, fromImageURL, fromName, senderJID, senderName, senderImageURL, totype);
            } else if (totype.equals("7")) {//通知消息
                pMessage.setToJid(fromJID);
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("8")) {
                pMessage.setToJid(fromJID);
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("9")) {
                pMessage.setToJid(fromJID);
                pMessage.setToImageURL(fromImageURL);
                pMessage.setToName(URLDecoder.decode(fromName));
                pMessage.setSenderJID(senderJID);
                pMessage.setSenderImageUrl(senderImageURL);
                pMessage.setSenderName(URLDecoder.decode(senderName));
            } else if (totype.equals("11")) { //讨论组
                parserClusterFT(pMessage, messagetype, toJID, toName, toImageURL, fromJID, fromImageURL, fromName, senderJID, senderName, senderImageURL, totype);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // For totype 11 the text is URL-decoded and then Base64-decoded into JSON; for 400-403
            // the readable content replaces textContent, and the decoded JSON is kept as the note
            // whenever both decodes succeed.
            if (totype.equals("11")) {// 解析警报相关的文本内容
                String textContentStr = Base64.decode(URLDecoder.decode(textContent));
                JSONObject jo1 = new JSONObject(textContentStr);
                if ("400".equals(messagetype))//警报-新消息
                    textContent = parserYA400ToMsg(pMessage, jo1);
                else if ("401".equals(messagetype)) //警报-任务更新
                    textContent = parserYA401ToMsg(pMessage, jo1);
                else if ("402".equals(messagetype)) //警报-反馈
                    textContent = parserYA402ToMsg(pMessage, jo1);
                else if ("403".equals(messagetype)) //安全培训中止
                    textContent = parserYA403ToMsg(pMessage, jo1);
                pMessage.setNote(textContentStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 其他消息类型
        try {
            // An empty audio length becomes '0' before the checks below.
            if (audioLong.length() == 0) {
                audioLong = "0";
            }

            try {
                // A totype that is not numeric leaves the account type unset instead of ending
                // this stage.
                pMessage.setAccountType(Integer.valueOf(totype));
            } catch (Exception e) {
            }

            String chatFromJid = KernerHouse.instance().getChatFromJid();
            if (pMessage.getFromJID().equals(chatFromJid))
                pMessage.setStatus(1);

            pMessage.setMessageTitle(URLDecoder.decode(meaasgeTitle));
            pMessage.setImgContent(imgContent);
            // Audio content is URL-decoded twice; '%253A' becomes '%3A' and then ':'.
            pMessage.setAudioContent(URLDecoder.decode(URLDecoder.decode(audioContent)));

            // Fractions are cut off, not rounded: '12.7' gives 12, while empty, 'null' or 'NULL'
            // give 0.
            if (audioLong == null || audioLong.length() == 0 || audioLong.equals("null") || audioLong.equals("NULL")) {
                pMessage.setAudioLong(0);
            } else {
                if (audioLong.contains("."))
                    audioLong = audioLong.substring(0, audioLong.indexOf(".")); //去掉小数部分
                pMessage.setAudioLong(Integer.valueOf(audioLong));
            }
            pMessage.setNotifyUrl(notifyUrl);
            pMessage.setMessageType(Integer.valueOf(messagetype));
            // Type 3 notices from the archive count as handled (notify status 1), live ones as
            // pending (0).
            if ("3".equals(messagetype)) {
                if (isHistoryMsg)
                    pMessage.setNotifyStatus(1);
                else
                    pMessage.setNotifyStatus(0);
            }
            String appointJids = PreferencesUtils.isNull(jo, "appointJids");
            pMessage.setAppointJids(appointJids);
            // Archive messages for group totypes 6 and 11 that name recipients (appointJids not
            // empty) are also marked handled.
            if (!"".equals(appointJids) && isHistoryMsg) {
                if ("6".equals(totype) || "11".equals(totype)) {
                    pMessage.setNotifyStatus(1);
                }
            }

            String textContentStr;
            try {
                // If URL decoding throws, the raw text is kept.
                textContentStr = URLDecoder.decode(textContent);
            } catch (Exception e) {
                textContentStr = textContent;
            }
            pMessage.setTextContent(textContentStr);

            // Read status compares the trimmed toJid with the conversation that is open right now:
            // 1 (read) when they match, 0 otherwise.
            if (pMessage.getToJid().trim().equals(KernerHouse.instance().getChatFromJid())) {//当前会话内的消息直接改为已阅读
                pMessage.setStatus(1);
            } else {
                pMessage.setStatus(0);
            }
            // A missing or empty level defaults to 2; a level that is not numeric throws and skips
            // the rest of this stage.
            pMessage.setLevel(Integer.valueOf(level == null || level.length() <= 0 ? "2" : level));

            // 对图片进行预解析
            getBitmap(pMessage);

            pMessage.setNotifyClassify(URLDecoder.decode(notifyClassify));
            pMessage.setStatisticMark(statisticMark);
            pMessage.setStatisticSumCount(statisticSumCount);
            pMessage.setUrlMessageId(messageid);
            pMessage.setUnconfirmedCount(unconfirmedCount);

            // Types 100 and 101 announce a group that is gone. Its row and stored messages are
            // deleted and IDelCluster is posted with the id taken from textContent; the manager is
            // senderName or senderJID for 100, and the conversation name or jid for 101.
            if (pMessage.getMessageType() == 101 || pMessage.getMessageType() == 100) {//讨论组
                String id = pMessage.getTextContent();
                StudyCluster study = new StudyCluster();
                study.setId(id);
                study.setName(URLDecoder.decode(meaasgeTitle));
                if (pMessage.getMessageType() == 100) {
                    if (senderName.length() > 0)
                        study.setManager(URLDecoder.decode(senderName));
                    else
                        study.setManager(senderJID);
                } else {
                    if (pMessage.getToName() != null && pMessage.getToName().length() > 0)
                        study.setManager(pMessage.getToName());
                    else
                        study.setManager(pMessage.getToJid());
                }
                DBManager.Instance(mService).getClusterDb().deleteCluster(study);
                DBManager.Instance(mService).getNotifyMessageDb().deleteNotifyMessage(study.getId());
                IDelCluster iDelCluster = new IDelCluster(study, pMessage.getMessageType());
                EventBus.getDefault().post(iDelCluster);
            }
            // 给历史消息备存
            if (isHistoryMsg)
                list.add(pMessage);

            // Type 6 messages pass their video to videoCache, which caches it only on Wi-Fi.
            if (messagetype.equals("6"))
                videoCache(pMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the conversation key for group messages. For type 8 the key is toJID when totype is 11
     * and fromJID otherwise, the sender fields are filled, and role 0 is set when senderJID is the
     * user. For other types the key is toJID, the from fields are filled, and role 0 is set when
     * fromJID is the user. A leading '*' is stripped, so '*g42' becomes 'g42'.
     */
    private void parserClusterFT(StudyMessage pMessage, String messagetype, String toJID, String toName, String toImageURL, String fromJID, String fromImageURL, String fromName, String senderJID, String senderName,
                                 String senderImageURL, String totype) {
        if (messagetype.equals("8")) {
            if ("11".equals(totype)) {
                if (toJID.startsWith("*"))
                    pMessage.setToJid(toJID.substring(1, toJID.length()));
                else
                    pMessage.setToJid(toJID);
            } else {
                if (fromJID.startsWith("*"))
                    pMessage.setToJid(fromJID.substring(1, fromJID.length()));
                else
                    pMessage.setToJid(fromJID);
            }


            pMessage.setToImageURL(toImageURL);
            pMessage.setToName(URLDecoder.decode(toName));
            pMessage.setSenderJID(senderJID);
            if (senderJID.equals(userName)) {
                pMessage.setRole(0);
            }
            pMessage.setSenderImageUrl(senderImageURL);
            pMessage.setSenderName(URLDecoder.decode(senderName));
        } else {
            // 来源为会话人，发送密钥为toJid
            if (toJID.startsWith("*"))
                pMessage.setToJid(toJID.substring(1, toJID.length()));
            else
                pMessage.setToJid(toJID);
            pMessage.setToImageURL(toImageURL);
            pMessage.setToName(URLDecoder.decode(toName));
            pMessage.setFromJID(fromJID);
            if (fromJID.equals(userName)) {
                pMessage.setRole(0);
            }
            pMessage.setFromImageURL(fromImageURL);
            pMessage.setFromName(URLDecoder.decode(fromName));
        }
    }

    /**
     * 获取图片的缩略数据
     *
     * @param pMessage
     */
    private void getBitmap(StudyMessage pMessage) {
        // Only image content that starts with 'http' is fetched. For a ';'-separated list, each
        // thumbnail (URL + '_200') is Base64-encoded and joined as 'index,data' entries split by
        // ';', so two images give '0,AAA;1,BBB'. Type 8 keeps only the first image that loads,
        // labelled 0, and an image that fails to load is skipped along with its index.
        if (pMessage.getImgContent() == null || pMessage.getImgContent().length() == 0)
            return;
        // 类型为非图片则不进行解析
        if (!pMessage.getImgContent().substring(0, 4).equals("http"))
            return;
        String bm = "";
        // 对图片内容转Base64
        if (pMessage.getImgContent().indexOf(";") > 0) {
            String[] img_url = pMessage.getImgContent().split(";");
            for (int i = 0; i < img_url.length; i++) {
                try {
                    String img = android.util.Base64.encodeToString(ImageTools.getImage(img_url[i] + "_200"), android.util.Base64.DEFAULT);
                    if (pMessage.getMessageType() == 8) {
                        pMessage.setSmallBitmap("0," + img);
                        return;
                    }
                    if (i < (img_url.length - 1)) {
                        bm = bm + String.valueOf(i) + "," + img + ";";//图片顺序-“,”-图片字符流-“;”
                    } else {
                        bm = bm + String.valueOf(i) + "," + img;
                    }
                } catch (Exception e1) {

                }
            }
            pMessage.setSmallBitmap(bm);
        } else {
            try {
                // A single URL uses the '_100x' suffix and is always labelled 0; if the download
                // throws, the small bitmap is left unset.
                bm = android.util.Base64.encodeToString(ImageTools.getImage(pMessage.getImgContent() + "_100x"), android.util.Base64.DEFAULT);
                bm = "0," + bm;
                pMessage.setSmallBitmap(bm);
            } catch (Exception e) {
                return;
            }
        }

    }

    /**
     * Hands the video URL to DiskCacheUtils only on a connected Wi-Fi network; with no network
     * type it returns at once.
     */
    public void videoCache(StudyMessage msg) {
        if (NetworkControl.getNetType(mService) == null)
            return;
        if (NetworkControl.getNetType(mService).getTypeName().equals("WIFI") && NetworkControl.getNetworkState(mService)) {
            DiskCacheUtils.asynCacheFile2Local(mService, 2, msg.getVideoContent(), null);
        }
    }

    /**
     * Iterates while holding the set's lock, which a synchronized set needs for iteration; returns
     * the first message with an equal id, or null.
     */
    public StudyMessage findMsgById(String id) {
        synchronized (messageIdSet) {
            for (StudyMessage studyMessage : messageIdSet) {
                if (studyMessage.getId().equals(id)) {
                    return studyMessage;
                }
            }
        }
        return null;
    }

    /**
     * Searches by index while holding the list's lock and returns the first entry whose message id
     * is equal, or null.
     */
    public SendFailMessage findFailMsgById(String id) {
        synchronized (sendFailMessagesList) {
            for (int i = 0; i < sendFailMessagesList.size(); i++) {
                SendFailMessage failMessage = sendFailMessagesList.get(i);
                if (failMessage.studyMessage.getId().equals(id)) {
                    return failMessage;
                }
            }
        }
        return null;
    }

    /**
     * 将时间戳字符串转为 long 类型的时间
     *
     * @param date
     * @return
     */
    private long dataTodata(String date) {
        // Takes 'yyyy-MM-dd HH:mm:ss' or the form 'yyyy-MM-ddTHH:mm:ssZ'. A trailing Z means the
        // text is parsed in UTC; otherwise the device's default zone is used. The T becomes a
        // space and the Z is dropped before parsing, and trailing text such as fractional seconds
        // is ignored because parse stops at the end of the pattern. Text that fails to parse
        // returns the current time.
        boolean isUtc = date.endsWith("Z");
        date = date.replace("T", " ");
        date = date.replace("Z", "");
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (isUtc)
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 给服务器发送登录/登出指令
     */
    private void sendLoginIQ(final String action) {
        // Builds a get IQ with a register child whose content comes from dealLoginIQ, addresses it
        // to the XMPP host, and gives it a random 32-character hex id (a UUID without dashes). Any
        // failure, including sending while disconnected, is only logged.
        IQ iq = new IQ("register", "https://apple.com/push") {

            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                dealLoginIQ(xml, action);
                return xml;
            }
        };

        try {
            String host = UrlConstant.XMPP_HOST;
            String to = host;
            iq.setTo(to);
            iq.setType(IQ.Type.get);
            String key = UUID.randomUUID().toString().replace("-", "");
            iq.setStanzaId(key);
            // The from address is built from userName, so xLogin must have set the credentials
            // before this runs.
            iq.setFrom(userName + "@" + host);
            sendStanza(iq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录/登出 IQ 的内容
     */
    private void dealLoginIQ(IQ.IQChildElementXmlStringBuilder xml, String action) {
        // Closes the opening tag, then appends the token (userName + '_' + phone id), the device
        // 'android' and the action, which is 'login' or 'logout'.
        xml.rightAngleBracket();
        xml.append("<token>").append(userName + "_" + Tools.getPhoneId(mService)).append("</token>");
        xml.append("<device>").append("android").append("</device>");
        xml.append("<action>").append(action).append("</action>");
    }

    /**
     * EventBus handler for LoginEvent, including the ones LoginProcess posts; other statuses are
     * ignored. On loginSuccessful, each queued message not already being retried is flagged and
     * passed to sendMessage. If the session is down again by then, sendMessage clears the flag and
     * starts another login, so the entry is retried on the next success.
     */
    public void onEvent(LoginEvent loginEvent) {
        switch (loginEvent.getStatus()) {
            case loginSuccessful:
                for (int i = 0; i < sendFailMessagesList.size(); i++) {
                    SendFailMessage failMessage = sendFailMessagesList.get(i);
                    if (!failMessage.IS_SENDING) {
                        failMessage.IS_SENDING = true;
                        sendMessage(failMessage.studyMessage, failMessage.toJid, failMessage.msg);
                    }
                }
                break;
        }
    }
}
