/*
 * Base tab activity that registers a screen-off BroadProc receiver on start and unregisters it on
 * destroy, clears the app badge and reapplies stored server URLs on every resume, and queries
 * alert messages when resuming after the app went to the background.
 */
package com.kt360.safe.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;

import com.campus.broadcast.BroadProc;
import com.kt360.safe.utils.BadgeUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;

public class BaseTabActivity extends TabActivity{
	private BroadProc receive;
	@Override
	@SuppressLint("NewApi")
	protected void onStart() {
		super.onStart();
		try {
			// onStart runs on every return to the screen; the null check keeps the receiver from
			// being registered twice.
			if (receive == null) {
				receive = new BroadProc();
				IntentFilter filterRecv = new IntentFilter(Intent.ACTION_SCREEN_OFF);
				registerReceiver(receive, filterRecv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isActive =false; //app的活动状态flag
	private boolean isAppInBg=false; //是否已经切换至后台
	@Override
	@SuppressLint("NewApi")
	protected void onResume() {
		BadgeUtils.clearBadge(this);
		// A stored userUrl of "0" keeps the current URLs instead of resetting them from
		// preferences.
		if (!"0".equals(PreferencesUtils.getSharePreStr(this, "userUrl")))
			Constants.resetUrl(
					PreferencesUtils.getSharePreStr(this, "messageUrl"),
					PreferencesUtils.getSharePreStr(this, "userUrl"),
					PreferencesUtils.getSharePreStr(this, "rmsUrl"));
		// Set in onStop only when the whole app left the foreground, so switching between the
		// app's own screens does not trigger the query.
		if(isAppInBg) {
			Utils.queryAlertMsgs(this);
		}
		isAppInBg=false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		if(!Utils.isAppOnForeground(this)){
			isAppInBg=true;
		}
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		if (receive != null) {
			try {
				unregisterReceiver(receive);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

}
