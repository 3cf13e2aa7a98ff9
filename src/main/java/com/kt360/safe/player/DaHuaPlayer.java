package com.kt360.safe.player;

import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.company.PlaySDK.IPlaySDK;
import com.kt360.safe.R;

/**
 * Plays one channel of a device (type 1 in CameraPlayer) reached directly by ip, port, user and
 * password. The stream is decoded by the play SDK on the screen's SurfaceView. This build has no
 * device network SDK to log in with, so loginDevice reports a failed connection and nothing plays;
 * capture then returns 0.
 */
public class DaHuaPlayer {
    private static final String TAG = "DaHuaPlayer";

    private CameraPlayer mActivity;
    private SurfaceView mSurfaceView;
    private PDeviceInfo mDeviceInfo = new PDeviceInfo();
    /** Play port from the play SDK; -1 when none was handed out. */
    private int mPort = -1;
    private boolean mLogined = false;
    private boolean mPlaying = false;

    public DaHuaPlayer(CameraPlayer activity, SurfaceView surfaceView) {
        this.mActivity = activity;
        this.mSurfaceView = surfaceView;
    }

    /** Takes a play port for this player. */
    public void iniSdk() {
        // Until this runs mPort stays -1 and InitSurface and capture do nothing.
        mPort = IPlaySDK.PLAYGetFreePort();
    }

    public void setCameraInfo(PDeviceInfo info) {
        if (info != null) {
            // A null info keeps the device already set.
            mDeviceInfo = info;
        }
    }

    /**
     * Logs in to the device in the background and starts the channel. Without a device network
     * SDK the login fails: a connect-failed toast is shown and the progress is hidden.
     */
    public void loginDevice() {
        // Login runs off the main thread; the failure is handed back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mLogined = false;
                Log.e(TAG, "no device SDK, login to " + mDeviceInfo.getIp() + ":" + mDeviceInfo.getPort() + " failed");
                // mLogined stays false, so capture returns 0 afterwards.
                onConnectFailed();
            }
        }).start();
    }

    private void onConnectFailed() {
        if (mActivity == null) {
            return;
        }
        // Toasts and views must be touched on the main thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A closing screen gets no toast.
                if (mActivity.isFinishing()) {
                    return;
                }
                Toast.makeText(mActivity, R.string.connect_failed, Toast.LENGTH_SHORT).show();
                View progress = mActivity.findViewById(R.id.refreash_progress);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /** Binds the play port to the surface once it exists. */
    public void InitSurface() {
        if (mPort >= 0) {
            IPlaySDK.InitSurface(mPort, mSurfaceView);
        }
    }

    /** Switches to another channel of the same device: the old one stops and the login is redone. */
    public void changeChanelid(int chanelid) {
        // The old channel is stopped before the new channel number is set and the login redone.
        stopPlay();
        mDeviceInfo.setChanelid(chanelid);
        loginDevice();
    }

    /**
     * Saves the current picture as dir + name. Returns 1 on success, 0 when nothing is playing or
     * the play SDK could not write the picture.
     */
    public int capture(String dir, String name) {
        // Needs a login, a running stream and a port; otherwise 0 without calling the SDK.
        if (!mLogined || !mPlaying || mPort < 0) {
            return 0;
        }
        // The SDK returns non-zero on success, mapped here to 1.
        return IPlaySDK.PLAYCatchPicEx(mPort, dir + name, 1) != 0 ? 1 : 0;
    }

    private void stopPlay() {
        // Stop comes before closing the stream, and only when something plays.
        if (mPlaying && mPort >= 0) {
            IPlaySDK.PLAYStop(mPort);
            IPlaySDK.PLAYCloseStream(mPort);
        }
        // Cleared on every path so a later capture returns 0.
        mPlaying = false;
    }

    public void destoryPlayer() {
        stopPlay();
        mLogined = false;
    }
}
