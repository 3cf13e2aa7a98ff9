/*
 * A full-screen prompt shown with no title bar. It stops StudyService as soon as it is created and
 * offers two choices. Quit clears the saved server URLs and password, unregisters the saved user's
 * push token and quits the app. Retry restarts StudyService, starts MyService with the saved
 * credentials and closes the prompt. The back key is swallowed, so one of the two buttons has to
 * be used.
 */
package com.kt360.safe.anew.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.service.StudyService;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.welvelix.connection.MyService;

public class AlertActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_alert);

		Intent i = new Intent();
		i.setClass(this, StudyService.class);
		this.stopService(i);
		
		
		findViewById(R.id.tv_quit).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 退出
						PreferencesUtils.putSharePre(AlertActivity.this, "messageUrl", "");
						PreferencesUtils.putSharePre(AlertActivity.this, "userUrl", "");
						PreferencesUtils.putSharePre(AlertActivity.this, "rmsUrl", "");
						PreferencesUtils.putSharePre(AlertActivity.this, "questionUrl", "");
						// The in-memory URLs are emptied to match the cleared preferences.
						// account_username is kept, so the push token can still be unregistered
						// for that user.
						Constants.resetUrl("", "", "");
						PreferencesUtils.putSharePre(AlertActivity.this, "account_password", "");
						String username = PreferencesUtils.getSharePreStr(AlertActivity.this, "account_username").trim();
						AppUtils.registerTokenForPush(AlertActivity.this, username, false);
						Utils.quitApk(AlertActivity.this);
					}
				});
		
		findViewById(R.id.tv_retry).setOnClickListener(
				new View.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(View v) {
						// StudyService, stopped in onCreate, is started again before the
						// connection service gets the saved username and password.
						Utils.startStudyService(AlertActivity.this);
						String username = PreferencesUtils.getSharePreStr(AlertActivity.this, "account_username").trim();
						String password = PreferencesUtils.getSharePreStr(AlertActivity.this, "account_password").trim();
						Intent intet = new Intent(AlertActivity.this, MyService.class);
						intet.putExtra("login", username);
						intet.putExtra("password", password);
						startService(intet);
						finish();
					}
				});
		
	}

	@SuppressLint("NewApi") 
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the prompt cannot be dismissed without a
		// choice.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// 屏蔽返回键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
