/*
 * Connects a NotificationChatActivity to EventBus and an Mp3Player for one chat partner. The
 * constructor registers it, and chat, message, sound, cluster and cluster-deletion events are
 * handed to the activity's onUiChange on the main thread. close clears the kernel's current chat
 * JID and unregisters; only after a successful init does it post a ChatEvent for the JID and stop
 * playback.
 */
package com.kt360.safe.notify;

import com.kt360.safe.audiorecoder.Mp3Player;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.event.IDelCluster;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.ISoundPlayEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.UrlConstant;
import com.welvelix.mode.ChatEvent;

import de.greenrobot.event.EventBus;

public class NotifyChatControl {

	private String mJid;
	private NotificationChatActivity mActivity;

	private Mp3Player mp3Player = new Mp3Player();

	public NotifyChatControl(String jid, NotificationChatActivity activity) {
		this.mActivity = activity;
		this.mJid = jid;
		EventBus.getDefault().register(this);
	}

	public void close() {
		try {
			KernerHouse.instance().setChatFromJid("");
			EventBus.getDefault().unregister(this);
			// With init not done, close returns here, so no ChatEvent is posted and playback is
			// not stopped. The catch keeps close from throwing.
			if (!UrlConstant.mInitSuccessful)
				return;
			EventBus.getDefault().post(new ChatEvent(mJid));
			mp3Player.stopPlayer();// 停止播放
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(IChatEvent event) {
		mActivity.onUiChange(event);
	}

	public void onEventMainThread(IMessageEvent messageEvent) {
		mActivity.onUiChange(messageEvent);
	}

	public void onEventMainThread(ISoundPlayEvent playEvent) {
		mActivity.onUiChange(playEvent);
	}

	/**
	 * 刷新群聊
	 * 
	 * @param event
	 */
	public void onEventMainThread(IClusterEvent event) {
		mActivity.onUiChange(event);
	}

	/**
	 * 删除群聊
	 * 
	 * @param event
	 */
	public void onEventMainThread(IDelCluster event) {
		mActivity.onUiChange(event);
	}

	public Boolean isPlaying(String jid) {
		return mp3Player.isPlaying(jid);
	}

	public void play(String devId, String url) {
		mp3Player.play(devId, mActivity, url);
	}

	public void stop() {
		mp3Player.stopPlayer();
	}

}
