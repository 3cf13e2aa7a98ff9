/*
 * Keeps an XMPP session alive from a started Android service. onCreate restores server URLs from
 * preferences, logs in through a ConnectManager built from initConnectionConfiguration, registers
 * a pong listener with a 15-minute repeating ping alarm, watches connectivity changes and starts a
 * timer that logs in again whenever the connection is down. sendServerPing records mPingID and
 * arms a 30-second repeating timeout alarm, which the pong listener cancels when an IQ with the
 * same packet ID arrives. EventBus events drive sending and loading messages, roster additions,
 * login, logout, conflicts and chat removal. Memory pressure and task removal schedule a one-shot
 * restart of this service one minute later.
 */
package com.welvelix.connection;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.kt360.safe.PingAlarmReceiver;
import com.kt360.safe.PongTimeoutAlarmReceiver;
import com.kt360.safe.anew.ui.mine.AlertActivity;
import com.kt360.safe.asynctask.AddRousterAsyn;
import com.kt360.safe.event.IRosterEvent;
import com.kt360.safe.event.IUploadPatrolEvent;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.welvelix.mode.ChatEvent;
import com.welvelix.mode.LoginEvent;
import com.welvelix.mode.MessageEvent;
import com.welvelix.mode.MessageIq;
import com.welvelix.mode.PingTimeOutEvent;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.packet.Ping;

public class MyService extends Service {
	private static final int MYSERVICE_ID = 2016;

	/**
	 * One minute in milliseconds, used both as the delay of the restart alarm and as the period of
	 * the reconnect timer.
	 */
	private static final int ALARM_INTERVAL = 60 * 1000;

	private static final int WAKE_REQUEST_CODE = 6666;

	/**
	 * Null until login or a start_login event creates it, and set back to null on logout or
	 * conflict.
	 */
	private ConnectManager manager; // 连接管理

	/**
	 * Packet ID of the ping still awaiting a reply; while it is non-null sendServerPing sends
	 * nothing, and the pong listener clears it when a matching IQ arrives.
	 */
	private String mPingID;

	private PingAlarmReceiver mPingAlarmReceiver;

	/**
	 * Filled from the start intent's extras in onStartCommand, while login() reads the credentials
	 * from preferences instead.
	 */
	private String login = "";// 用户名

	private String password = "";// 密码

	private PacketListener mPongListener;

	private Timer mTimer;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means this service can only be started, not bound.
		return null;
	}

	// 网络状态变化监听
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// The patrol event is posted on every connectivity change while the app is in the
			// foreground and the stored campus_business string contains "12", whether or not a
			// network is available now.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

				boolean isCampusPatrol = Utils.isAppOnForeground(getApplicationContext()) && PreferencesUtils.getSharePreStr(getApplicationContext(), "campus_business").contains("12");
				if (activeNetwork != null && activeNetwork.isAvailable()) {
					boolean isChangingAccount = UrlConstant.mIsChangingAccount;
				}
				if (isCampusPatrol) {// 巡查判断网络，正在打卡,带参数返回巡查点的发送状态
					EventBus.getDefault().post(new IUploadPatrolEvent(IUploadPatrolEvent.mStatus.setchanged));
				}
			}
		}
	};

	@Override
	public void onDestroy() {
		Log.i("MyService", "onDestroy");
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		EventBus.getDefault().unregister(this);
		// unregisterReceiver throws if the receiver was never registered, for example when
		// onCreate stopped before registerReceiver; catching it lets super.onDestroy still run.
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	@SuppressLint("NewApi")
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		alarm2Restart();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		alarm2Restart();
	}

	@Override
	@SuppressLint("NewApi")
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		alarm2Restart();
	}

	/**
	 * Schedules this service to start again one minute from now, passing the username and password
	 * stored in preferences as extras.
	 */
	private void alarm2Restart() {
		String login1 = PreferencesUtils.getSharePreStr(this, "account_username");
		String password1 = PreferencesUtils.getSharePreStr(this, "account_password");
		Intent alarmIntent = new Intent(getApplicationContext(), getClass());
		alarmIntent.setPackage(this.getPackageName());
		alarmIntent.putExtra("login", login1);
		alarmIntent.putExtra("password", password1);
		PendingIntent bCastIntent = PendingIntent.getService(getApplicationContext(), 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		// RTC does not wake the device, so on a sleeping device the restart waits until something
		// else wakes it.
		am.set(AlarmManager.RTC, System.currentTimeMillis() + ALARM_INTERVAL, bCastIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The extras only update the login and password fields. START_NOT_STICKY means the system
		// does not recreate the service after killing it, so it comes back only through an
		// explicit start such as the alarm2Restart alarm.
		if (intent != null) {
			login = intent.getStringExtra("login");
			password = intent.getStringExtra("password");
			Log.i("MyService", "onStartCommand" + login);
			intent.getStringExtra("from");
		}
		return Service.START_NOT_STICKY;

	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("MyService", "onCreate");
		EventBus.getDefault().register(this);
		// A stored userUrl of "0" keeps the default URLs; any other value replaces the message,
		// user and rms URLs before login uses them.
		if (!PreferencesUtils.getSharePreStr(this, "userUrl").equals("0")) {
			Constants.resetUrl(PreferencesUtils.getSharePreStr(this, "messageUrl"), PreferencesUtils.getSharePreStr(this, "userUrl"), PreferencesUtils.getSharePreStr(this, "rmsUrl"));
		}
		// login must come first because registerPongListener calls methods on manager. If
		// XMPP_HOST is empty, manager stays null, registerPongListener's exception is swallowed
		// and no ping alarm is set.
		login();// 初始化及xmpp登录
		registerPongListener();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mReceiver, intentFilter);
		initTimer();
	}

	private void initTimer() {
		// The first check runs after two minutes and then once a minute on the Timer's own thread.
		// The catch keeps an exception, such as one from a null manager, from ending the Timer.
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				try {
					Log.e("MyService", "xmpp :" + manager.isConnected());
					if (!manager.isConnected()) {
						Log.e("MyService", "xmpp is close");
						login();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 2 * 60 * 1000, ALARM_INTERVAL);
	}

	/**
	 * The manager is built once and then reused. xLogin is skipped when either stored credential
	 * is empty.
	 */
	private void login() {
		if (UrlConstant.XMPP_HOST.length() == 0) {
			return;
		}
		if (null == manager) {
			manager = new ConnectManager(initConnectionConfiguration(), this);
		}
		String login = PreferencesUtils.getSharePreStr(this, "account_username");
		String password = PreferencesUtils.getSharePreStr(this, "account_password");
		if (login.length() > 0 && password.length() > 0 && manager != null)
			manager.xLogin(login, password);

	}

	/**
	 * 停止Pong超时服务
	 */
	public void stopPongTimeoutAlarm() {
		Intent intent = new Intent();
		intent.setClass(this, PongTimeoutAlarmReceiver.class);
		PendingIntent mPendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(mPendingIntent);
	}

	/**
	 * 停止Ping服务
	 */

	public void stopPingAlarm() {
		Intent intent = new Intent();
		intent.setClass(this, PingAlarmReceiver.class);
		PendingIntent mPendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(mPendingIntent);
	}

	/**
	 * 注册Pong服务
	 */
	private void registerPongListener() {
		try {
			// 重置Ping标记ID
			mPingID = null;
			// 初始化Ping广播接收器
			if (null == mPingAlarmReceiver) {
				mPingAlarmReceiver = new PingAlarmReceiver();
			}
			if (mPongListener != null) {
				manager.removePacketListener(mPongListener);
			}
			// 设置Pong监听器
			mPongListener = new PacketListener() {

				@Override
				public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
					if (packet == null)
						return;
					// Every IQ passes the filter, but only the one whose ID equals the outstanding
					// ping counts as the pong.
					if (packet.getPacketID().equals(mPingID)) {

						// 清除超时判定
						mPingID = null;
						stopPongTimeoutAlarm();
					}
				}
			};
			// 动态注册Pong监听服务
			manager.addPacketListener(mPongListener, new PacketTypeFilter(IQ.class));
			// 创建Ping服务用PendingIntent
			Intent i = new Intent();
			i.setClass(this, PingAlarmReceiver.class);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a second call
			// replaces the repeating alarm instead of adding one. RTC_WAKEUP fires even while the
			// device sleeps.
			PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES, pi);
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * 发送Ping信息
	 */

	public void sendServerPing() {
		// At most one ping is in flight. The method returns early when the network flag is off, a
		// ping is still unanswered or there is no manager. Once sent, the timeout alarm fires
		// every 30 s until a matching pong clears mPingID and cancels it.
		try {
			if (!UrlConstant.mIsNetConnect) {// 网络未连接时不发送Ping
				return;
			}
			if (mPingID != null) {
				return;
			}

			if (manager == null) {
				return;
			}
			Ping ping = new Ping();
			ping.setType(IQ.Type.get);
			String from = manager.getHost();
			ping.setTo(from);
			// The ID is stored before sending so that a reply handled by the listener can already
			// be matched.
			mPingID = ping.getPacketID();
			// 发包
			manager.sendPacket(ping);
			// 创建Ping应答超时判定用PendingIntent
			Intent i = new Intent();
			i.setClass(this, PongTimeoutAlarmReceiver.class);
			PendingIntent pi = PendingIntent.getBroadcast(this.getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// 30秒后执行
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, 30000, pi);

		} catch (Exception e) {
		}
	}

	/**
	 * 配置参数
	 * 
	 * @return
	 */
	private XMPPTCPConnectionConfiguration initConnectionConfiguration() {
		// Service name and host are both XMPP_HOST, and 5222 is the standard XMPP client port.
		// SecurityMode.ifpossible uses TLS when the server offers it and otherwise stays
		// unencrypted.
		XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
		builder.setServiceName(UrlConstant.XMPP_HOST);
		builder.setHost(UrlConstant.XMPP_HOST);// 设置地址
		builder.setPort(5222);// 设置端口
		builder.setCompressionEnabled(true);
		builder.setDebuggerEnabled(false);
		builder.setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible);

		builder.allowEmptyOrNullUsernames();

		return builder.build();
	}

	public void onEvent(MessageEvent message) {
		// load_message asks for up to 50 messages ending at the event's time and sets a start
		// bound only when getEndTime is positive. The bare JID gets "@" plus XMPP_HOST appended,
		// so "a" becomes "a@" followed by the host.
		if (message.getEvent() == MessageEvent.messageEnum.send_message) {
			manager.sendMessage(message.getStudyMessage(), message.getJid(), message.getBody());
		} else if (message.getEvent() == MessageEvent.messageEnum.load_message) {
			MessageIq q = new MessageIq();
			q.setJid(message.getJid() + "@" + UrlConstant.XMPP_HOST);
			q.setMax(50);
			q.setEndTime(new Date(message.getTime()));
			if (message.getEndTime() > 0) {
				q.setStartTime(new Date(message.getEndTime()));
			}
			manager.loadMessage(q);
		}
	}

	public void onEvent(IRosterEvent roster) {
		if (roster.getRousterOperate() == IRosterEvent.RousterOperate.addFriending) {
			// Only addFriending is handled; other roster operations are ignored here.
			new AddRousterAsyn(roster.getRouster(), roster.getGroupid(), this, null).execute("");
		}
	}

	/**
	 * 登录回调
	 * 
	 * @param login
	 */
	public void onEvent(LoginEvent login) {
		// start_login uses the credentials carried by the event rather than those in preferences.
		// Logout and conflict both drop the session and cancel both alarms. Conflict also opens
		// AlertActivity, which needs FLAG_ACTIVITY_NEW_TASK because it is started from a
		// non-activity context.
		if (login.getStatus() == LoginEvent.eConnect.start_login) {
			if (null == manager) {
				manager = new ConnectManager(initConnectionConfiguration(), this);
			}
			manager.xLogin(login.getAccout(), login.getPassword());

		} else if (login.getStatus() == LoginEvent.eConnect.on_login_out) {
			if (manager != null) {
				manager.unLogin();
				stopPingAlarm();
				stopPongTimeoutAlarm();
				manager = null;
			}
		} else if (login.getStatus() == LoginEvent.eConnect.loginSuccessful) {
			// A successful login ends the account-change state that the connectivity receiver
			// reads.
			UrlConstant.mIsChangingAccount = false;
		} else if (login.getStatus() == LoginEvent.eConnect.conflict) {
			if (manager != null) {
				manager.unLogin();
				stopPingAlarm();
				stopPongTimeoutAlarm();
				manager = null;
			}
			Intent intent = new Intent();
			intent.setClass(getBaseContext(), AlertActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplication().startActivity(intent);
		}
	}

	public void onEvent(ChatEvent chat) {
		manager.removeChat(chat.getAccout());
	}

	/**
	 * 巡查打卡失败回调
	 * 
	 * @param event 标记
	 */
	public void onEvent(IUploadPatrolEvent event) {
		IUploadPatrolEvent.mStatus status = event.getStatus();
		if (status == IUploadPatrolEvent.mStatus.update) {
		}
	}

	/**
	 * Ping超时回调
	 * 
	 * @param event
	 */
	public void onEvent(PingTimeOutEvent event) {
		// start_ping_event sends a ping. Any other value is treated as a missed pong: the timeout
		// alarm is cancelled and login reconnects with the stored credentials.
		if (event.getPingEnum() == PingTimeOutEvent.PingEnum.start_ping_event) {
			sendServerPing();
		} else {
			stopPongTimeoutAlarm();
			Log.i("xLogin", "PingTimeOutEvent------------");
			login();
		}
	}

	/**
	 * 程序是否在前台运行
	 * 
	 * @return
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Looks for the process named after the package. It counts as foreground only if its
		// importance is IMPORTANCE_FOREGROUND and the keyguard is not restricting input. A null
		// process list gives false.
		String packageName = getApplicationContext().getPackageName();
		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if (null == appProcesses)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (!appProcess.processName.equals(packageName)) {
				continue;
			}
			boolean isBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			boolean isLocked = km.inKeyguardRestrictedInputMode();
			if (isBackground || isLocked) {
				return false;
			}
			break;
		}

		return true;
	}
}
