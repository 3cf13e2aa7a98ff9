/*
 * Plays one audio URL at a time through a single reused MediaPlayer on a background thread and
 * reports progress through EventBus as ISoundPlayEvent messages tagged with the clip id:
 * buffering, started, and ended. The bIsRuning flag admits one loading thread at a time. isPlaying
 * answers for a specific id, and stopPlayer releases the player and posts the end event.
 */
package com.kt360.safe.audiorecoder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.kt360.safe.event.ISoundPlayEvent;

import de.greenrobot.event.EventBus;

public class Mp3Player {
    private MediaPlayer player;
    private String mId = "";
    private Thread mLoginThread;
    /**
     * This is true from the moment a loading thread is accepted until that thread finishes
     * prepare, start and its events.
     */
    private volatile boolean bIsRuning;
    public static Mp3Player mp3Player;

    public Mp3Player() {
        mp3Player = this;
    }

    public static Mp3Player getInstance(){
        if (mp3Player!=null){
            return mp3Player;
        }
        return null;
    }

    public void play(final String strUrl, final Context cont, final String id) {
        mLoginThread = new Thread(new Runnable() {
            @Override
            public void run() {
                bIsRuning = true;
                try {
                    if (player == null) {
                        player = new MediaPlayer();
                    }
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    // When a different clip takes over, the previous id first gets an end event so
                    // its listeners can reset; replaying the same id sends none.
                    if (mId != null && mId.length() > 0 && !mId.equals(id)) {
                        EventBus.getDefault().post(new ISoundPlayEvent(ISoundPlayEvent.eSound.on_play_end, mId));
                    }
                    mId = id;
                    EventBus.getDefault().post(new ISoundPlayEvent(ISoundPlayEvent.eSound.on_play_buff, mId));

                    player.setOnCompletionListener(new MyPlayerListener());
                    // reset() returns a reused player to the idle state, which setDataSource
                    // requires when a source was set before.
                    player.reset();//把各项参数恢复到初始状态
                    Uri uri = Uri.parse(strUrl);
                    player.setDataSource(cont, uri);
                    player.prepare();
                    player.start();
                    EventBus.getDefault().post(new ISoundPlayEvent(ISoundPlayEvent.eSound.on_play_start, mId));
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ISoundPlayEvent(ISoundPlayEvent.eSound.on_play_end, mId));
                }
                bIsRuning = false;
            }
        });

        // A call made while a loading thread is still running is dropped, and the thread built for
        // it is never started.
        if (!bIsRuning) {
            bIsRuning = true;
            mLoginThread.start();
        }
    }
    public Boolean isPlaying(String id){
        // This is true only while the player is actually playing and the clip matches the given
        // id.
        if (player!=null&&player.isPlaying()&&mId.equals(id)){
            return true;
        }
        return false;
    }



    public void stopPlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                // The end event carries the id before it is cleared to "".
                EventBus.getDefault().post(new ISoundPlayEvent(ISoundPlayEvent.eSound.on_play_end, mId));
                player = null;
                mId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class MyPlayerListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion keeps the player and mId, so a later play() with a new id still posts an
            // end event for this id.
            EventBus.getDefault().post(new ISoundPlayEvent(ISoundPlayEvent.eSound.on_play_end, mId));
        }

    }
}
