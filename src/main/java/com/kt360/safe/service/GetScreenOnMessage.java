/*
 * Registers a StudyBroadcastReceiver for screen actions when the service is created, but only if
 * the stored account username and password are both non-empty after trimming. It unregisters that
 * receiver when the service is destroyed.
 */
package com.kt360.safe.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.kt360.safe.receiver.StudyBroadcastReceiver;
import com.kt360.safe.utils.PreferencesUtils;

public class GetScreenOnMessage extends Service {
	private StudyBroadcastReceiver mBroadcastReceiver = new StudyBroadcastReceiver();

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service can only be used as a started service.
		return null;
	}

	@Override
	public void onDestroy() {
		mBroadcastReceiver.unRegisterScreenActionReceiver(this);
		super.onDestroy();
	}

	@Override
	public void onCreate() {
        String username = PreferencesUtils.getSharePreStr(this,
				"account_username").trim();
		String password = PreferencesUtils.getSharePreStr(this,
				"account_password").trim();
		if (password != null && password.length() > 0 && username != null
				&& username.length() > 0) {
			mBroadcastReceiver.registerScreenActionReceiver(this);
		}
		super.onCreate();
	}
}
