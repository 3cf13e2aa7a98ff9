/*
 * Logs in again without user input, using credentials saved in preferences. initEventAndData
 * restores the saved server URLs when a userUrl exists, reads the username and password, and calls
 * phoneLogin with the stored verify code, phone, device id and login type. On success MainActivity
 * opens in a cleared task. On failure the user gets a toast and is sent to MainLoginActivity.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MainLoginPresenter;
import com.kt360.safe.anew.presenter.contract.MainLoginContract;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

public class AutoLoginActivity extends BaseActivity<MainLoginPresenter>
        implements MainLoginContract.View {

    private String messageUrl;
    private String userUrl;
    private String rmsUrl;

    protected String login, password;

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_auto_login;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoadingDialog("正在登陆...");
        // The URLs are restored only when a non-empty userUrl is stored; otherwise Constants keep
        // their current values. These keys are the ones AccountSelectActivity writes when an
        // account is chosen.
        if (!PreferencesUtils.getSharePreStr(this, "userUrl").equals("")) {
            try {
                messageUrl = PreferencesUtils.getSharePreStr(this, "messageUrl");
                userUrl = PreferencesUtils.getSharePreStr(this, "userUrl");
                rmsUrl = PreferencesUtils.getSharePreStr(this, "rmsUrl");
                Constants.resetUrl(messageUrl, userUrl, rmsUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        login = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        password = PreferencesUtils.getSharePreStr(this, "account_password").trim();

        // The argument order matches AccountSelectActivity's call: password, user code, auth code,
        // phone, device id, login type.
        mPresenter.phoneLogin(password, login, SharedPreferenceUtil.getverifycode(), PreferencesUtils.getSharePreStr(this, "MOBILE_NUM".trim())
                , SystemUtil.getAndroidId(this), SharedPreferenceUtil.getLoginType());
    }

    /**
     * This activity is not finished here. The CLEAR_TASK flag removes it from the stack when
     * MainActivity starts.
     */
    @Override
    public void phoneLoginSuccess(Account account) {
        try {
            dismissLoadingDialog();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPhoneAccountsSuccess(UserListBean userListBean) {

    }

    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void getAuthCodeSuccess(String data, String phone) {

    }

    /**
     * Dismisses the loading dialog, shows a toast asking the user to log in again, opens the
     * manual login screen and closes this one.
     */
    @Override
    public void showLoginError(String data) {
        dismissLoadingDialog();
        Toast.makeText(this, "登录失败，请重新登录", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this,MainLoginActivity.class));
        finish();
    }
}
