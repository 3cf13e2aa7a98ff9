/*
 * Keeps a server session alive by refreshing its token on a background thread. start() sets the
 * keep-alive flag and, if no heartbeat thread is alive, starts a new "HeartBeat" thread running
 * KeepLiveRunnable. Each cycle calls send(), which trades the current token, signed with the
 * encrypted password from UserAdapterImp, for a new one and pushes it into CivilClient and any
 * EnvironmentInfo, then sleeps duration seconds. A BusinessException ends the loop and notifies
 * the observer; stop() only clears the flag. The token and duration are read by the loop, so they
 * must be set before start().
 */
package com.android.business.adapter.userexp;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.client.civileexp.CivilClient;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;
import com.android.business.expressSDK.SigUtils;

/**
 * 维持心跳
 *
 */
public class HeartBeatImp implements HeartBeatInterface {

    /**
     * Holder class, so the singleton is created on the first getInstance() call.
     */
    static class Instance {
        static HeartBeatImp instance = new HeartBeatImp();
    }

    public static HeartBeatImp getInstance() {
        return Instance.instance;
    }

	private HeartBeatImp() {

	}

	boolean mIsKeepLive = false;
	private CivilInterface civil = CivilImpl.getInstance();
	private volatile String mToken;
	private EnvironmentInfo mEnvInfo;
	
	HeartBeatInterface.KeepLiveNotifyObserver mObserver = null;
	public void setObserver(KeepLiveNotifyObserver mObserver) {
		this.mObserver = mObserver;
	}
	
	

	public void start() {
		mIsKeepLive = true;
		// A finished or never-started thread reports not alive and is replaced, since a Thread
		// cannot be started twice; a loop still running after stop() is simply kept, because the
		// flag is true again.
		if (!threadEexcute.isAlive()) {
			threadEexcute = new Thread(new KeepLiveRunnable(), "HeartBeat");
			threadEexcute.start();
		}
	}

	/**
	 * Takes effect only when the loop next checks the flag, after the current send and sleep.
	 */
	public void stop() {
		mIsKeepLive = false;
	}

	private Thread threadEexcute = new Thread(new KeepLiveRunnable(),
			"HeartBeat");

	class KeepLiveRunnable implements Runnable {

		public void run() {
			while (mIsKeepLive) {
				try {
					send();
				} catch (BusinessException e) {
					e.printStackTrace();
					// The flag is cleared before the observer is told, and break skips the sleep.
					mIsKeepLive = false;
					notifyDisconnect();
					break;
				}

				try {
					Thread.currentThread();
					// Duration is in seconds, so 10 becomes 10000 ms.
					Thread.sleep(duration * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void send() throws BusinessException {
		// The returned token replaces mToken, so the next cycle signs the newest token.
		setToken(civil
				.accountUserUpdateSession("/admin/API/accounts/updateToken", SigUtils
						.updateSignature(mToken, UserAdapterImp.getInstance().getEncryptPswd()), null).data.token);
		CivilClient.instance().setToken(mToken);

		// mEnvInfo stays null until initEnvironmentInfo() is called.
		if (mEnvInfo != null) {
			mEnvInfo.setRestToken(mToken);
		}

	}

	private void notifyDisconnect() {
		if (mObserver != null) {
			mObserver.disconnectNotify();
		}
	}

	/**
	 * 单位：秒
	 */
	private volatile int duration = 10;

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		this.mToken = token;
	}



	public void initEnvironmentInfo(EnvironmentInfo env) throws BusinessException {
		this.mEnvInfo = env;
	}

}
