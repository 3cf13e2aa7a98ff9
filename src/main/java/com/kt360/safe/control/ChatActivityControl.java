/*
 * Relays chat events from the default EventBus to ChatActivity and wraps an Mp3Player for voice
 * messages. The constructor registers the instance, and each onEventMainThread handler hands its
 * event to the activity's onUiChange on the main thread. close must be called to unregister.
 */
package com.kt360.safe.control;

import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.audiorecoder.Mp3Player;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.ISoundPlayEvent;
import com.kt360.safe.utils.UrlConstant;
import com.welvelix.mode.ChatEvent;

import de.greenrobot.event.EventBus;

/**
 * 播放控制
 */
public class ChatActivityControl {
    private String mJid;
    private ChatActivity mActivity;
    private Mp3Player mp3Player = new Mp3Player();

    public ChatActivityControl(String jid, ChatActivity mActivity) {
        this.mJid = jid;
        this.mActivity = mActivity;
        EventBus.getDefault().register(this);
    }


    /**
     * Unregisters first so no further events reach the activity. Only when
     * UrlConstant.mInitSuccessful is set does it post a ChatEvent for this jid and stop playback;
     * otherwise the player is left as is.
     */
    public void close() {
        try {
            EventBus.getDefault().unregister(this);
            if (!UrlConstant.mInitSuccessful) {
                return;
            }
            EventBus.getDefault().post(new ChatEvent(mJid));
            mp3Player.stopPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 接收事件
     */

    public void onEventMainThread(IChatEvent event) {
        mActivity.onUiChange(event);
    }

    public void onEventMainThread(IMessageEvent event) {
        mActivity.onUiChange(event);
    }

    public void onEventMainThread(ISoundPlayEvent event) {
        mActivity.onUiChange(event);
    }

    public Boolean isPlaying(String url) {
        return mp3Player.isPlaying(url);
    }

    public void play(String url, String msgId) {
        mp3Player.play(url, mActivity, msgId);
    }

    public void stop() {
        mp3Player.stopPlayer();
    }

}
