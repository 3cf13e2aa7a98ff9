/*
 * Call setLiveCallBack and setLiveParams before startLive. startLive prepares the player
 * asynchronously, so the state moves to starting at once and to playing only when the prepared
 * callback runs. stop releases the player and resets the state; both the caller and the error
 * paths use it. capture works only while playing: it copies the surface with PixelCopy on a helper
 * thread and waits up to 3 seconds.
 */
package com.kt360.safe.player.hkplayer.play;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays one live RTSP stream on a SurfaceView through Android's MediaPlayer, with the platform
 * account as basic credentials. States: 0 stopped, 1 starting, 2 playing. Every change is reported
 * to the LiveCallBack: 10000 playing, 10001 no usable play URL, 10006 the stream failed (the caller
 * moves to the next line or stops), 10008 no storage, 10009 no space left, 10007 a picture could
 * not be written.
 */
public class LiveControl {
    private static final String TAG = "LiveControl";

    public static final int LIVE_STOP = 0;
    public static final int LIVE_INIT = 1;
    public static final int LIVE_PLAY = 2;

    public static final int MSG_PLAY_SUCCESS = 10000;
    public static final int MSG_URL_FAILED = 10001;
    public static final int MSG_PLAY_FAILED = 10006;
    public static final int MSG_CAPTURE_FAILED = 10007;
    public static final int MSG_SD_UNUSABLE = 10008;
    public static final int MSG_SD_NO_SPACE = 10009;

    /**
     * Volatile because the listeners write it while getLiveState and capture may read it from
     * another thread.
     */
    private volatile int mLiveState = LIVE_STOP;
    private LiveCallBack mLiveCallBack;
    private String mUrl;
    private String mUserName;
    private String mPassword;
    /**
     * The current player, or null when stopped. The listeners compare against it so a player that
     * is no longer current is ignored.
     */
    private MediaPlayer mPlayer;
    /**
     * Kept from startLive because capture copies this view.
     */
    private SurfaceView mSurfaceView;

    public void setLiveCallBack(LiveCallBack callBack) {
        this.mLiveCallBack = callBack;
    }

    public void setLiveParams(String url, String userName, String password) {
        this.mUrl = url;
        this.mUserName = userName;
        this.mPassword = password;
    }

    public int getLiveState() {
        return mLiveState;
    }

    /**
     * Does nothing when no callback is set.
     */
    private void report(int what) {
        if (mLiveCallBack != null) {
            mLiveCallBack.onMessageCallback(what);
        }
    }

    /** Starts playing the URL set by setLiveParams on surfaceView. */
    public void startLive(SurfaceView surfaceView) {
        // On this early return the state and any current player are left as they are.
        if (TextUtils.isEmpty(mUrl) || surfaceView == null) {
            Log.e(TAG, "no play url");
            report(MSG_URL_FAILED);
            return;
        }
        mSurfaceView = surfaceView;
        mLiveState = LIVE_INIT;
        try {
            MediaPlayer player = new MediaPlayer();
            // Stored before the listeners are attached so that onPrepared's identity check matches
            // this player.
            mPlayer = player;
            Map<String, String> headers = new HashMap<String, String>();
            if (!TextUtils.isEmpty(mUserName)) {
                // A null password becomes empty, so user "a" is encoded as "a:". NO_WRAP keeps the
                // header value on one line with no trailing newline.
                String auth = mUserName + ":" + (mPassword == null ? "" : mPassword);
                headers.put("Authorization", "Basic "
                        + android.util.Base64.encodeToString(auth.getBytes("UTF-8"), android.util.Base64.NO_WRAP));
            }
            player.setDataSource(surfaceView.getContext(), Uri.parse(mUrl), headers);
            player.setDisplay(surfaceView.getHolder());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A prepared callback from a player that stop or a later start has replaced is
                    // dropped, so it neither starts nor reports.
                    if (mp != mPlayer) {
                        return;
                    }
                    mp.start();
                    mLiveState = LIVE_PLAY;
                    report(MSG_PLAY_SUCCESS);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "play error " + what + "/" + extra);
                    // stop runs first, so the callback sees the stopped state when it handles
                    // 10006. Returning true marks the error as handled, so MediaPlayer does not
                    // also call a completion listener.
                    stop();
                    report(MSG_PLAY_FAILED);
                    return true;
                }
            });
            // Returns immediately; success or failure arrives through the listeners above.
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "start failed", e);
            // Setup failures such as a bad data source take the same path as a playback error.
            stop();
            report(MSG_PLAY_FAILED);
        }
    }

    /**
     * Clears the field and the state before releasing, so the listeners treat the released player
     * as stale. Calling stop when nothing plays only resets the state.
     */
    public void stop() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        mLiveState = LIVE_STOP;
        if (player != null) {
            // MediaPlayer.stop throws when the player was never prepared; that is ignored so that
            // release still runs.
            try {
                player.stop();
            } catch (Exception e) {
                // not prepared yet
            }
            player.release();
        }
    }

    /**
     * Writes the picture on screen to filePath + picName as JPEG. Returns false when nothing is
     * playing or the picture could not be read or written.
     */
    public boolean capture(String filePath, String picName) {
        // PixelCopy needs API 24. These early returns give false without reporting anything.
        if (mLiveState != LIVE_PLAY || mSurfaceView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            report(MSG_SD_UNUSABLE);
            return false;
        }
        // At least 1 MiB (1048576 bytes) must be usable in the target directory.
        if (dir.getUsableSpace() < 1024 * 1024) {
            report(MSG_SD_NO_SPACE);
            return false;
        }
        int width = mSurfaceView.getWidth();
        int height = mSurfaceView.getHeight();
        // A view that has not been laid out has zero size, and no bitmap can be made from it.
        if (width <= 0 || height <= 0) {
            return false;
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final CountDownLatch latch = new CountDownLatch(1);
        // Stays -1 until the copy finishes. Because PixelCopy.SUCCESS is 0, a timeout leads to
        // false below.
        final int[] result = {-1};
        // The copy result is delivered on its own thread so that the await below does not block
        // the thread that must deliver it, even when capture runs on the main thread.
        HandlerThread thread = new HandlerThread("LiveControlCapture");
        thread.start();
        try {
            PixelCopy.request(mSurfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    result[0] = copyResult;
                    latch.countDown();
                }
            }, new Handler(thread.getLooper()));
            // The boolean from await is ignored, and on timeout the result is still -1.
            latch.await(3, TimeUnit.SECONDS);
            if (result[0] != PixelCopy.SUCCESS) {
                return false;
            }
            // Writes dir/picName as JPEG at quality 90 and replaces any file with that name.
            FileOutputStream out = new FileOutputStream(new File(dir, picName));
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            if (!ok) {
                report(MSG_CAPTURE_FAILED);
            }
            return ok;
        } catch (Exception e) {
            Log.e(TAG, "capture failed", e);
            report(MSG_CAPTURE_FAILED);
            return false;
        } finally {
            // Runs on every return path, so the helper thread always ends and the bitmap is freed.
            thread.quit();
            bitmap.recycle();
        }
    }
}
