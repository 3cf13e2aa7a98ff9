/*
 * Splash screen that, after a one-second delay, sends the user to either AutoLoginActivity or
 * MainLoginActivity and then closes itself. The choice depends on the username and password saved
 * in preferences and on whether MyApplication has a current account. When AppUtils.getSystem()
 * returns "huawei", it first connects through HMSAgent and requests a push token. Those callbacks
 * only log their result codes and do not affect navigation.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.PreferencesUtils;

import java.io.File;

public class StartActivity extends BaseActivity {
    /**
     * A stored password equal to this value counts as no usable password, so auto-login is
     * skipped.
     */
    private static final String DEFAULT_PASSWORD = "37B5D86AB1117BA1B346FE864FD36DF2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_start);
        //华为手机获取tonken
        if (AppUtils.getSystem().equals("huawei")) {
            getToken();
        }
        // login() runs right after getToken() without waiting for the HMS callbacks.
        login();
    }

    //获取华为的Device token
    private void getToken() {
        //HMS连接
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.e("StartActivity", "HMS connect end:" + rst);
            }
        });
        //用于获取device token
        Log.e("StartActivity", "get token: begin");
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e("StartActivity", "get token: end" + rtnCode);
            }
        });
    }


    public void login() {
        // Both values are read and trimmed before the delay, so the Runnable uses what preferences
        // held when the screen opened.
        final String login = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        final String password = PreferencesUtils.getSharePreStr(this, "account_password").trim();
        // The Handler is created in onCreate, so it posts to the main thread, and the Runnable and
        // startActivity run there about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Auto-login requires all four conditions: a non-empty password, a password
                // different from DEFAULT_PASSWORD, a non-empty username and a current account. For
                // example, a saved user whose password equals DEFAULT_PASSWORD goes to
                // MainLoginActivity.
                if (password != null && password.length() > 0 &&
                        !password.equals(DEFAULT_PASSWORD)
                        && login != null && login.length() > 0
                        && MyApplication.getInstance().getCurrentAccount() != null) {
                    Intent intent = new Intent(StartActivity.this, AutoLoginActivity.class);
                    startActivity(intent);
                    StartActivity.this.finish();
                } else {
                    Intent intent = new Intent(StartActivity.this, MainLoginActivity.class);
                    startActivity(intent);
                    StartActivity.this.finish();
                }
            }
        }, 1000);

    }

    /**
     * Deletes a file or a whole directory tree. A file is removed directly; a directory's children
     * are deleted depth-first before the directory itself; and a directory whose listFiles returns
     * null or an empty array is deleted at once. A path that is neither a file nor a directory is
     * left alone, and delete failures are not reported.
     */
    public void delete(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                this.delete(files[i].getAbsolutePath());
            }
            file.delete();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
