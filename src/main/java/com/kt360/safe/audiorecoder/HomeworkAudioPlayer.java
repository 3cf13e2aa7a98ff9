/*
 * Plays one remote or uploaded audio clip at a time and animates an ImageView while it buffers and
 * plays. startPlayTaskAduio and startPlaytFile hand the URL to a PlayerThread worker, which
 * installs a MediaPlayer under the object lock, prepares it synchronously off the caller's thread
 * and then starts it. stopPlayer and the worker share mPlayer, mPlayerState and mCurrentTask, and
 * each side re-checks them under the lock so that whichever side finishes last releases the
 * player. The TimeThread tick posts frame numbers 1 to 3 to mHandler once a second, and the
 * handler picks buffering or playing images from the current state.
 */
package com.kt360.safe.audiorecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.utils.Constants;

public class HomeworkAudioPlayer {

    private Thread mThred;
    /**
     * A single shared tick instance, so the handler's removeCallbacks(mTick) can cancel a pending
     * tick before a new loop is posted.
     */
    private final TimeThread mTick = new TimeThread();
    /**
     * The only worker allowed to install its player; a worker that finds it has been replaced or
     * cleared releases its player and quits.
     */
    private PlayerThread mCurrentTask;
    /**
     * Holds the most recently constructed instance; getInstance returns it or null if none has
     * been built.
     */
    public static HomeworkAudioPlayer mAudioPlayer;


    public enum PLAYER_STATE {
        IDLE,
        PLAYING,
        STOPING,
        PRAPARED
    }

    ;

    /**
     * Moves IDLE to PRAPARED when a worker installs its player, then to PLAYING after start(), and
     * back to IDLE on stopPlayer or on a failed load.
     */
    private PLAYER_STATE mPlayerState = PLAYER_STATE.IDLE;
    MediaPlayer mPlayer = null;
    private ImageView mSplashView;
    private PlayEndListener mPlayEndListener;

    /**
     * The id of the clip being loaded or played; it is "" after a stop or error, so the next id
     * always counts as new.
     */
    private String mId;
    private Context mCon;
    private int type;
    private boolean inList = false;
    private String url;

    public String getPlayingUrl() {
        return url;
    }

    public PLAYER_STATE getPlayState() {
        return mPlayerState;
    }

    /**
     * mHandler is created with the no-argument Handler constructor during field setup, so the
     * object must be built on a thread with a Looper. The thread started here runs mTick once
     * while the state is still IDLE, so it posts nothing.
     */
    public HomeworkAudioPlayer(Context mCon1, View splashView, int type, boolean inList) {
        mSplashView = (ImageView) splashView;
        mCon = mCon1;
        mThred = new Thread(mTick);
        mThred.start();
        this.type = type;
        this.inList = inList;
        mAudioPlayer = this;
    }

    public static HomeworkAudioPlayer getInstance() {
        if (mAudioPlayer != null) {
            return mAudioPlayer;
        }
        return null;
    }

    public void setView(View splashView) {
        mSplashView = (ImageView) splashView;
    }

    public void stop(){
        try {
            stopPlayer();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Code 4 resets the icon later on the handler's thread. The listener, by contrast, runs at
     * once on whichever thread called stopPlayer.
     */
    private void sendPlayOverMsg() {
        Message msg = new Message();
        msg.what = 4;
        mHandler.sendMessage(msg);
        if (null != mPlayEndListener) {
            mPlayEndListener.onPlayEndListener();
        }
    }

    /**
     * This is synchronized with the worker's locked blocks, so the worker sees mPlayer,
     * mPlayerState and mCurrentTask change together.
     */
    public synchronized void stopPlayer() {
        try {
            if (mPlayer != null) {
                MediaPlayer player = mPlayer;
                mPlayer = null;
                // A player still preparing is released by its own worker once prepare() returns.
                if (mPlayerState != PLAYER_STATE.PRAPARED) {
                    player.stop();
                    player.release();
                }
                // The message is sent only when a player existed, so stopping with nothing loaded
                // notifies no one.
                sendPlayOverMsg();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block resets the state even if stop() throws. Clearing mCurrentTask
            // makes a worker that has not yet installed its player release it and return.
            mPlayerState = PLAYER_STATE.IDLE;
            mId = "";
            mCurrentTask = null;
        }
    }

    /**
     * Tapping toggles playback by id. Tapping "a" while "a" plays stops it; tapping "b" then stops
     * "a", moves the animation to the view for "b" and loads "b".
     */
    public void startPlayTaskAduio(String strUrl, View view, String id) {
        try {
            url = strUrl;
            // Repeat taps on the clip that is still buffering are ignored, so the load in progress
            // is not restarted.
            if ((mPlayerState == PLAYER_STATE.PRAPARED) && id.equals(mId)) {
                return;
            }
            if (!id.equals(mId)) {
                stopPlayer();
                if (mSplashView != null) {
                    if (type == 0) {
                        mSplashView.setImageResource(R.drawable.bubble_icon_3);
                    } else {
                        if (type == 2) {
                            mSplashView.setImageResource(R.drawable.bubble_icon_3);
                        } else {
                            mSplashView.setImageResource(R.drawable.bubble_icon_3);
                        }
                    }
                }
                mId = id;
                if (view != null) {
                    mSplashView = (ImageView) view;
                }
                playerFileNOw(strUrl);
            } else {
                stopPlayer();
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Code 100 shows the error toast and resets the icon. Because 100 is not 4, it also
            // reaches the frame branch below, where the IDLE state set by the failing worker makes
            // it do nothing.
            if (msg.what == 100) {
                Toast.makeText(mCon, mCon.getString(R.string.play_link_error), Toast.LENGTH_SHORT).show();
                if (mSplashView != null) {
                    if (type == 0) {
                        mSplashView.setImageResource(R.drawable.bubble_icon_3);
                    } else {
                        if (type == 2) {
                            mSplashView.setImageResource(R.drawable.bubble_icon_3);
                        } else {
                            mSplashView.setImageResource(R.drawable.bubble_icon_3);
                        }
                    }
                }
                super.handleMessage(msg);
            }

            if (msg.what == 4) {
                if (mSplashView != null) {
                    if (type == 0) {
                        mSplashView.setImageResource(R.drawable.bubble_icon_3);
                    } else {
                        if (type == 2) {
                            mSplashView.setImageResource(R.drawable.bubble_icon_3);
                        } else {
                            mSplashView.setImageResource(R.drawable.bubble_icon_3);
                        }
                    }
                }
            } else {
                if (mSplashView != null) {
                    if ((mPlayerState == PLAYER_STATE.PLAYING) && (mSplashView != null)) {
                        // Frames are only drawn while PLAYING, so a tick that arrives after a stop
                        // cannot overwrite the reset icon.
                        switch (msg.what) {
                            case 1:
                                if (type == 0) {
                                    mSplashView.setImageResource(R.drawable.bubble_icon_1);
                                } else {
                                    if (type == 2) {
                                        mSplashView.setImageResource(R.drawable.bubble_icon_1);
                                    } else {
                                        mSplashView.setImageResource(R.drawable.bubble_icon_1);
                                    }
                                }
                                break;
                            case 2:
                                if (type == 0) {
                                    mSplashView.setImageResource(R.drawable.bubble_icon_2);
                                } else {
                                    if (type == 2) {
                                        mSplashView.setImageResource(R.drawable.bubble_icon_2);
                                    } else {
                                        mSplashView.setImageResource(R.drawable.bubble_icon_2);
                                    }
                                }
                                break;
                            case 3:
                                if (type == 0) {
                                    mSplashView.setImageResource(R.drawable.bubble_icon_3);
                                } else {
                                    if (type == 2) {
                                        mSplashView.setImageResource(R.drawable.bubble_icon_3);
                                    } else {
                                        mSplashView.setImageResource(R.drawable.bubble_icon_3);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // While buffering, the same tick numbers select the loading frames through
                    // buferUi.
                    if (mPlayerState == PLAYER_STATE.PRAPARED) {
                        buferUi(msg.what);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };


    /**
     * The tick reschedules itself through mHandler, so after the first post it runs on the
     * handler's thread and stops by itself once the state leaves PLAYING and PRAPARED.
     */
    class TimeThread implements Runnable {
        int iLoop = 1;

        @Override
        public void run() {
            Message msg = new Message();
            try {
                // Ticks are only sent while preparing or playing; the loop only re-posts itself
                // then, and is restarted when a clip starts preparing.
                if ((mPlayerState == PLAYER_STATE.PLAYING) || (mPlayerState == PLAYER_STATE.PRAPARED)) {
                    msg.what = iLoop;
                    mHandler.sendMessage(msg);
                    iLoop++;
                    // The counter cycles 1, 2, 3, 1 and so on, giving a three-frame animation at
                    // one frame per second.
                    if (iLoop >= 4) {
                        iLoop = 1;
                    }
                    mHandler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The task is registered as current before its thread starts, so its first check under the
     * lock finds itself. A later call replaces it, which makes the earlier worker drop out.
     */
    private void runPlayerThread(String strUrl) {
        PlayerThread task = new PlayerThread(strUrl);
        synchronized (this) {
            mCurrentTask = task;
        }
        Thread thread = new Thread(task);
        thread.start();
    }

    private void playerFileNOw(String strUrl) {
        runPlayerThread(strUrl);
    }

    class PlayerThread implements Runnable {

        String mStrUrl;

        public PlayerThread(String path) {
            this.mStrUrl = path;
            // Server-relative upload paths get the business base URL prepended. For example
            // "/uploadFilePath/a.amr" becomes Constants.BUSINESS_URL + "/uploadFilePath/a.amr";
            // URLs starting with "http" are left unchanged.
            if (this.mStrUrl.contains("uploadFilePath") && !this.mStrUrl.startsWith("http")) {
                this.mStrUrl = Constants.BUSINESS_URL + this.mStrUrl;
            }
        }

        @Override
        public void run() {
            MediaPlayer player = null;
            try {
                Uri uri = Uri.parse(mStrUrl);
                player = new MediaPlayer();
                // The check and the install happen under one lock, so a stopPlayer or a newer
                // request in between makes this worker quit rather than overwrite mPlayer.
                synchronized (HomeworkAudioPlayer.this) {
                    if (mCurrentTask != this) {
                        player.release();
                        return;
                    }
                    mPlayerState = PLAYER_STATE.PRAPARED;
                    mPlayer = player;
                }
                // Removing any pending tick first keeps a single loop running. Two loops would
                // advance the frames twice per second.
                mHandler.removeCallbacks(mTick);
                mHandler.post(mTick);
                player.setDataSource(mCon, uri);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlayer();
                    }
                });
                // prepare() blocks until the source is ready and runs without the lock, so
                // stopPlayer can take mPlayer away meanwhile. Because the state is PRAPARED,
                // stopPlayer leaves the release to this worker.
                player.prepare();
                synchronized (HomeworkAudioPlayer.this) {
                    // If stopPlayer or a newer request replaced mPlayer during prepare, this
                    // player is orphaned, so it is released here instead of started.
                    if (mPlayer != player) {
                        player.release();
                        return;
                    }
                    player.start();
                    mPlayerState = PLAYER_STATE.PLAYING;
                }
            } catch (Exception e) {
                if (player != null) {
                    player.release();
                }
                synchronized (HomeworkAudioPlayer.this) {
                // The shared state is reset only if this player is still the current one, so a
                // newer clip's state is not cleared by an older worker's failure.
                if (player != null && mPlayer == player) {
                    mPlayer = null;
                    mPlayerState = PLAYER_STATE.IDLE;
                    mId = "";
                    // An IllegalStateException skips the toast; every other failure sends code
                    // 100.
                    if (e.getClass().equals(IllegalStateException.class)) {
                        // no error toast for an IllegalStateException
                    } else {
                        Message msg = new Message();
                        msg.what = 100;
                        mHandler.sendMessage(msg);
                    }
                }
                }
            }
        }
    }

    ;

    /**
     * This toggles playback without ids: if any player exists it is stopped and nothing new
     * starts, otherwise strUrl is loaded.
     */
    public void startPlaytFile(String strUrl) {
        try {
            url = strUrl;
            if (mPlayer != null) {
                stopPlayer();
                return;
            }
            playerFileNOw(strUrl);
        } catch (Exception e) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    /**
     * Frame numbers 1, 2 and 3 map to the three buffering images; any other value leaves the view
     * unchanged.
     */
    private void buferUi(int iFrame) {
        if (mSplashView != null) {
            switch (iFrame) {
                case 1:
                    mSplashView.setImageResource(R.drawable.f_f);
                    break;
                case 2:
                    mSplashView.setImageResource(R.drawable.f_s);
                    break;
                case 3:
                    mSplashView.setImageResource(R.drawable.f_t);
                    break;
            }
        }
    }

    /**
     * The listener is called from sendPlayOverMsg on every stop that had a player, including
     * natural completion, which goes through stopPlayer.
     */
    public void setPlayEndListener(PlayEndListener l) {
        this.mPlayEndListener = l;
    }

    public interface PlayEndListener {
        void onPlayEndListener();
    }
}
