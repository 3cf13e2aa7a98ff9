package com.kt360.safe.player;

import android.util.Log;
import android.view.SurfaceView;

/**
 * Plays one channel of a device (type 2 in CameraPlayer) reached directly by ip, port, user and
 * password; stream "1" asks for the sub stream, anything else for the main stream. This build has
 * no device network SDK, so login_hk returns -1 (CameraPlayer then shows a connect-failed toast),
 * and preview and capture do nothing.
 */
public class HKPlayer {
    private static final String TAG = "HKPlayer";

    private SurfaceView mSurfaceView;
    private int mStreamType;
    private String mIp = "";
    private String mPort = "";
    private String mUser = "";
    private String mPassword = "";
    private int mChannel = 0;
    /** Login id of the device, -1 when not logged in. */
    private int mUserId = -1;
    /** Preview handle, -1 when nothing plays. */
    private int mPlayId = -1;

    public HKPlayer(SurfaceView surfaceView, String stream) {
        this.mSurfaceView = surfaceView;
        // Spaces are trimmed: " 1 " asks for the sub stream; null, "0" or anything else gives the
        // main stream.
        this.mStreamType = stream != null && "1".equals(stream.trim()) ? 1 : 0;
    }

    public void hkParam(String ip, String port, String user, String password, int channel) {
        this.mIp = ip;
        this.mPort = port;
        this.mUser = user;
        this.mPassword = password;
        this.mChannel = channel;
    }

    public void initeSdk() {
        // Both ids start at -1, meaning not logged in and not playing.
        mUserId = -1;
        mPlayId = -1;
    }

    /** Returns the login id, or -1 when the login failed (always here: no device SDK). */
    public int login_hk() {
        Log.e(TAG, "no device SDK, login to " + mIp + ":" + mPort + " failed");
        // mUserId stays -1, so preview_hk only logs.
        mUserId = -1;
        return mUserId;
    }

    /** Starts the preview of the current channel; needs a login. */
    public void preview_hk() {
        // Without a login id nothing is started.
        if (mUserId < 0) {
            Log.e(TAG, "preview without login");
        }
    }

    public void changeChanle(int channel) {
        // The old preview ends before the channel changes, then preview restarts on the new one.
        stopPreview();
        mChannel = channel;
        preview_hk();
    }

    /** Saves the current picture to path. Returns 1 on success, 0 otherwise. */
    public int capatue_hk(String path) {
        // Nothing plays without a device SDK, so no picture can be written.
        return 0;
    }

    private void stopPreview() {
        mPlayId = -1;
    }

    public void destroyPlayer() {
        stopPreview();
        // Clearing the login id makes a later preview refuse to start until login_hk runs again.
        mUserId = -1;
    }
}
