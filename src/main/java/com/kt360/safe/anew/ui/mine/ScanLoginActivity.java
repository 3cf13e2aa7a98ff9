/*
 * Confirms a QR-code login. The code arrives in the loginQrCode intent extra, and tapping the
 * login button sends it through the application's network interface with ScanQRLogin. The msg
 * field of the JSON reply is shown to the user and the screen closes. The back and cancel buttons
 * close the screen without sending anything.
 */
package com.kt360.safe.anew.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.campus.progress.CashProgress;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.dataInterface.LogicPresent;
import com.kt360.safe.utils.PreferencesUtils;

import org.json.JSONObject;

public class ScanLoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView contextView;
    /**
     * Read once in onCreate; scanLogin sends whatever value this field holds at the time.
     */
    String loginQrCode;
    private CashProgress mProgress;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scan_login_activity);
        findViewById(R.id.left_back_layout).setOnClickListener(this);
        contextView = (TextView) findViewById(R.id.content_info);
        contextView.setText("扫码登录");

        findViewById(R.id.tv_scanLogin).setOnClickListener(this);
        findViewById(R.id.tv_scanCancel).setOnClickListener(this);
        loginQrCode = getIntent().getStringExtra("loginQrCode");
    }

    /**
     * One listener serves all three clickable views, which are told apart by id.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.left_back_layout) {
            finish();

        } else if (view.getId() == R.id.tv_scanLogin) {
            scanLogin();
        } else if (view.getId() == R.id.tv_scanCancel) {
            finish();
        }
    }

    //扫码登录
    private void scanLogin() {
        try {
            ((MyApplication) getApplication()).getNetInterFace().ScanQRLogin(loginQrCode, new LogicPresent() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute(String result) {
                    // Only a reply that parses as JSON closes the screen. A parse failure shows a
                    // failure message and leaves the user on this screen to try again.
                    try {
                        JSONObject obj = new JSONObject(result);
                        String msg = PreferencesUtils.isNull(obj, "msg");
                        PreferencesUtils.showMsg(ScanLoginActivity.this, msg);
                        finish();
                    } catch (Exception e) {
                        PreferencesUtils.showMsg(ScanLoginActivity.this, "登录失败");
                    }

                }
            });
        } catch (Exception e) {
            // Errors thrown while starting the request are only logged, so the tap then shows
            // nothing to the user.
            e.printStackTrace();
        }
    }
}
