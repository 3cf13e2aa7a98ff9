/*
 * Turns received chat and warning messages into system notifications, and cancels those
 * notifications when read or finish events arrive over EventBus. One instance, holding the
 * application context, registers itself for events when it is created.
 * onEventMainThread(IChatEvent) filters received messages by foreground state, the currently open
 * chat and the home-key flag, then calls sendNotify, which builds the title, text, icons, sound
 * and tap intent. setContentIntent picks the notification id: 3 for account type 11, 2 for
 * warnings and 1 for chats. onEventMainThread(IMessageEvent) cancels those same ids, and
 * RECEVICE_MSG together with the handler limits sound and vibration to once per three seconds.
 */
package com.kt360.safe.control;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudySetting;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IChatEvent.eMsgType;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.IMessageEvent.eMsgExecution;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.NotificationChatActivity;
import com.kt360.safe.receiver.NotificationMsgReceiver;
import com.kt360.safe.utils.BadgeUtils;
import com.kt360.safe.utils.ExpressionUtil;
import com.kt360.safe.utils.Utils;

import de.greenrobot.event.EventBus;

import org.jivesoftware.smack.util.StringUtils;

/**
 * 处理接收到的消息，进行通知栏推送
 *
 */
public class NotificationControl {

    private static NotificationControl mInstance;//通知栏管理类
    private Context mContext;//上下文
    /**
     * It is written by sendNotify and compared by the on_read handler. While it is still empty,
     * every IMessageEvent is ignored.
     */
    private String lastestMsgJid = "";//最后一条接收到的消息的jid
    private ExpressionUtil expressionUtil = new ExpressionUtil();
    /**
     * It is set to true once sound or vibration has been applied, and cleared by the handler 3000
     * ms later; while it is true, notifications are posted silently.
     */
    private boolean RECEVICE_MSG = false;
    /**
     * A Handler built without a Looper argument binds to the Looper of the thread that constructs
     * the singleton. Any message it receives clears the throttle flag.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            RECEVICE_MSG = false;
            super.handleMessage(msg);
        }
    };

    private NotificationControl(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to
        // whichever Activity first asked for it.
        this.mContext = context.getApplicationContext();
        // Event delivery starts as soon as the instance exists and lasts until removeEvent is
        // called.
        EventBus.getDefault().register(this);
    }


    public static NotificationControl getInstance(Context context) {
        // Only the first caller's context is used; context arguments on later calls are ignored.
        if (mInstance == null) {
            synchronized (NotificationControl.class) {
                if (mInstance == null) {
                    mInstance = new NotificationControl(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送通知
     *
     * @param message
     */
    public void sendNotify(StudyMessage message) {
        if (message == null)
            return;
        // The recipient jid is recorded before building, so a later on_read event for this jid can
        // cancel notification id 1.
        lastestMsgJid = message.getToJid();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
        String title;
        // Warning types 300 and 301 use the message title, or a fixed warning label when it is
        // empty. All other types use the contact name, or the raw jid when the name is empty.
        if (message.getMessageType() == 300 || message.getMessageType() == 301) {
            title = StringUtils.isNullOrEmpty(message.getMessageTitle()) ? "预警信息" : message.getMessageTitle();
        } else {
            title = StringUtils.isNullOrEmpty(message.getToName()) ? message.getToJid() : message.getToName();
        }

        mBuilder.setContentTitle(title)//设置通知栏标题
                .setContentText(getContentText(message)) //设置通知栏显示内容
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher))
                .setAutoCancel(true)//设置通知被点击一次是否取消
                .setLights(Color.GREEN, 300, 3000)//闪灯的灯光颜色、闪关间隔时间
                .setWhen(System.currentTimeMillis());

        setSmallIcon(message, mBuilder);

        // 取得系统默认的铃声、震动、xiao灯的信息
        if (message.getMessageType() != -1 &&
                message.getMessageType() != -2) {
            // Types -1 and -2 are posted without sound or vibration, and setContentIntent leaves
            // them on id -2.
            setSoundAndVibrate(message, mBuilder);
        }
        // This must run before build() so the tap intent is part of the notification. Its return
        // value is the notify id, so all chat messages share id 1, and each new one replaces the
        // previous entry instead of stacking.
        int num = setContentIntent(message, mBuilder);

        Notification notification = mBuilder.build();

        // The badge is set from the built notification before it is posted.
        BadgeUtils.setBadge(mContext, notification);
        //获取系统的通知服务
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(num, notification);
    }

    /**
     * 设置通知栏点击事件
     *
     * @param message 消息
     * @param mBuilder
     * @return
     */
    private int setContentIntent(StudyMessage message, NotificationCompat.Builder mBuilder) {
        //代表点击哪一条记录；每一条都是唯一的，这样就可以取消指定位置通知；
        int num = -2;
        PendingIntent intent;
        // Account type 11 is checked before the message type, so a type-11 message with type 300
        // still gets id 3 and the account-type extras rather than the warning path.
        if (message.getAccountType() == 11) {
            num = 3;
            Intent mIntent = new Intent(mContext, NotificationMsgReceiver.class);
            mIntent.putExtra("msgType", message.getAccountType());
            mIntent.putExtra("msgInfo", message);
            // Using FLAG_CANCEL_CURRENT with the notify id as the request code replaces any
            // earlier pending broadcast for that id, so the tap carries the newest message's
            // extras.
            intent = PendingIntent.getBroadcast(mContext, num,
                    mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else if (message.getMessageType() == 300 || message.getMessageType() == 301) {
            num = 2;
            Intent mIntent = new Intent(mContext, NotificationMsgReceiver.class);
            mIntent.putExtra("msgType", message.getMessageType());
            intent = PendingIntent.getBroadcast(mContext, num,
                    mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            Intent mIntent = new Intent();
            // Types -1 and -2 both end with an Intent that has no target component, request code
            // -2, and num still at its initial -2.
            if (message.getMessageType() == -1 ||
                    message.getMessageType() == -2) {
                if (message.getMessageType() == -1)
                    mIntent = new Intent();
                intent = PendingIntent.getActivity(mContext, -2,
                        mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                // Every ordinary chat notification uses id 1 and request code 1. Type 200 keeps
                // the empty Intent; other types open a chat screen keyed by the recipient jid and
                // name.
                num = 1;
                // Type 200 keeps the empty mIntent before getActivity.
                if (message.getMessageType() == 200) {

                } else {
                    // Account type 2 opens ChatActivity; every other account type opens
                    // NotificationChatActivity.
                    if (message.getAccountType() == 2) {
                        mIntent = new Intent(mContext, ChatActivity.class);
                    } else {
                        mIntent = new Intent(mContext, NotificationChatActivity.class);
                        if (message.getLevel() == 4) {
                            // For level 4, a cluster preset with the recipient jid as its id is
                            // passed to the database query by that jid, then attached to the
                            // intent as the "cluster" extra.
                            StudyCluster myCluster = new StudyCluster();
                            myCluster.setId(message.getToJid());
                            DBManager.Instance(mContext).getClusterDb().queryOneCluster(myCluster, message.getToJid());
                            mIntent.putExtra("cluster", myCluster);
                        }
                    }
                    mIntent.putExtra("ID", message.getToJid());
                    mIntent.putExtra("NAME", message.getToName());
                }
                intent = PendingIntent.getActivity(mContext, 1,
                        mIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            }
        }
        mBuilder.setContentIntent(intent);

        return num;

    }

    /**
     * 根据消息类型设置小图标
     *
     * @param message  消息
     * @param mBuilder
     */
    private void setSmallIcon(StudyMessage message,
                              NotificationCompat.Builder mBuilder) {
        // Uses the same precedence as the title and tap intent: account type 11 first, then
        // warning types 300/301, then the launcher icon.
        if (message.getAccountType() == 11)
            mBuilder.setSmallIcon(R.drawable.train_imgsign);
        else if (message.getMessageType() == 300 || message.getMessageType() == 301) {
            mBuilder.setSmallIcon(R.drawable.warn_notify_icon);
        } else {
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
        }
    }

    /**
     * 设置声音和震动
     *
     * @param message
     * @param mBuilder
     */
    private void setSoundAndVibrate(StudyMessage message,
                                    NotificationCompat.Builder mBuilder) {
        // 取得系统默认的铃声、震动、xiao灯的信息
        if (!RECEVICE_MSG) {
            StudySetting setting = DBManager.Instance(mContext).getMySettingDb()
                    .queryIsLocalDb();
            // Warnings follow the alarm settings: a bundled raw alarm sound, and a vibration
            // pattern of 0 ms delay, 300 ms on, 500 ms off and 700 ms on.
            if (message.getMessageType() == 300 || message.getMessageType() == 301) {
                if (setting.getAlarmVoice() == 1)
                    mBuilder.setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.alarm1));
                if (setting.getAlarmVibrate() == 1)
                    mBuilder.setVibrate(new long[]{0, 300, 500, 700});
            } else {
                // 取得系统默认的铃声、震动、xiao灯的信息
                if (setting.getVoice() == 1 && setting.getShake() == 1) {
                    // Chat messages use the system default sound and/or vibration, depending on
                    // whether the voice and shake settings are each equal to 1.
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND
                            | Notification.DEFAULT_VIBRATE);
                } else if (setting.getVoice() == 1)
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                else if (setting.getShake() == 1) {
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
            }
            // Messages arriving at 0 s and 2 s ring only once; one arriving at 3.5 s rings again,
            // because the delayed message below has cleared the flag by then.
            RECEVICE_MSG = true;
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * 获取通知栏内容
     *
     * @param message
     * @return
     */
    private String getContentText(StudyMessage message) {
        String str = "";
        // Types 1, 22 and unknown types pass through replaceContent2Des, using the text content,
        // or the title for 22. Types 2, 3, 4, 6, 7, 20 and 21 become bracketed labels.
        if (message.getMessageType() == 1)
            str = expressionUtil.replaceContent2Des(mContext, message.getTextContent());
        else if (message.getMessageType() == 2)
            str = "[" + mContext.getString(R.string.image) + "]";
        else if (message.getMessageType() == 6)
            str = "[小视频]";
        else if (message.getMessageType() == 4 || message.getMessageType() == 7)
            str = "[" + mContext.getString(R.string.media) + "]";
        else if (message.getMessageType() == 3)
            str = "[" + mContext.getString(R.string.audio) + "]";
        else if (message.getMessageType() == 20)
            str = "[" + mContext.getString(R.string.mp3) + "]";
        else if (message.getMessageType() == 21)
            str = "[" + mContext.getString(R.string.file) + "]";
        else if (message.getMessageType() == 22) {
            str = expressionUtil.replaceContent2Des(mContext, message.getMessageTitle());
        } else if (message.getMessageType() == 8) {
            // For a type 8 message, a null or empty title becomes an empty string, so the text
            // shows only the bracketed label.
            String deletmsg = "";
            if (message.getMessageTitle() == null || message.getMessageTitle().equals("")) {
            } else {
                deletmsg = message.getMessageTitle();
            }
            str = "[" + mContext.getString(R.string.notify_delet_title) + "] " + expressionUtil.replaceContent2Des(mContext, deletmsg);
        } else if (message.getMessageType() == 300 || message.getMessageType() == 301) {
            str = "[" + mContext.getString(R.string.notify_early_warning) + "] 您有一条预警信息";
        } else {
            str = expressionUtil.replaceContent2Des(mContext, message.getTextContent());
        }
        // Level 1 overrides every type-based text above: for example, an image message at level 1
        // shows the notify label plus its title instead of the image label.
        if (message.getLevel() == 1) {
            String notifyMsg = "";
            if (message.getMessageTitle() == null || message.getMessageTitle().equals("")) {
            } else {
                notifyMsg = message.getMessageTitle();
            }
            str = "[" + mContext.getString(R.string.notify) + "] " + expressionUtil.replaceContent2Des(mContext, notifyMsg);
        }
        return str;
    }

    /**
     * 移除事件的订阅
     */
    public void removeEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 主线程更新UI
     *
     * @param event
     */
    public void onEventMainThread(IMessageEvent event) {
        // Until sendNotify has run at least once, no event cancels anything, including ids 2 and
        // 3.
        if (lastestMsgJid.length() == 0)
            return;
        if (event.getType() == eMsgExecution.on_read) {
            // Id 1 is cancelled only when the read conversation is the one last notified; ids 2
            // and 3 below are cancelled without any jid check.
            if (lastestMsgJid.equals(event.getJid())) {
                NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(1);
            }
        } else if (event.getType() == eMsgExecution.on_finish_warning_notify) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(2);
        } else if (event.getType() == eMsgExecution.on_ya_notify_readed) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(3);
        }

    }

    /**
     * 订阅chatEvent事件
     *
     * @param chatEvent
     */
    public void onEventMainThread(IChatEvent chatEvent) {
        // Only receive and early-warning receive events can post a notification; other chat event
        // types are ignored.
        if (chatEvent.getType() == eMsgType.on_receive ||
                chatEvent.getType() == eMsgType.on_receive_earlywarning) {
            StudyMessage message = chatEvent.getMessage();
            if (message != null) {
                if (message.getAccountType() == 11) {
                    // Type 400 notifies only while the app is in the background. Other type-11
                    // messages are skipped only when their trimmed recipient jid equals the
                    // current non-empty jid from getYaJid.
                    if (message.getMessageType() == 400) {
                        if (!Utils.isAppOnForeground(mContext)) {
                            sendNotify(message);
                        }
                    } else {
                        String userJid = message.getToJid().trim();
                        String fromJid = KernerHouse.instance().getYaJid();
                        if (fromJid == null || fromJid.length() == 0
                                || !userJid.equals(fromJid)) {
                            sendNotify(message);
                        }
                    }
                } else {
                    if (message.getMessageType() == 300 || message.getMessageType() == 301) {//预警消息
                        if (!Utils.isAppOnForeground(mContext)) {
                            sendNotify(message);
                        }
                    } else {
                        // A chat notification is suppressed only when that exact conversation is
                        // the open chat and getKeyHomeDown is false. For example, with chat "a"
                        // open, a message to "a" is silent, but after the home key it notifies.
                        String userJid = message.getToJid().trim();
                        String fromJid = KernerHouse.instance().getChatFromJid();
                        if (fromJid == null || fromJid.length() == 0
                                || !userJid.equals(fromJid)
                                || KernerHouse.instance().getKeyHomeDown()) {
                            sendNotify(message);
                        }
                    }
                }
            }
        }
    }


    /**
     * 清除指定通知栏,-1时全部清除
     */
    public void clear(int notificationId) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The value -1 is reserved to cancel every notification this app has posted.
        if (notificationId == -1) {
            manager.cancelAll();
        } else {
            manager.cancel(notificationId);
        }
    }
}
