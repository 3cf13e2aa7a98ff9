/*
 * Verifies a login with a one-time phone code. The phone, password and user code arrive in the
 * intent. Tapping tv_code asks the presenter for a code, and the server's confirmation starts a
 * 120-second countdown on that button. Tapping btn_login checks that a code was typed and calls
 * phoneLogin. On success, the account's secret code goes back to the caller under "bundle_extra"
 * with RESULT_OK and the screen closes; errors show the server message and reset the countdown.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.CodeSafePresenter;
import com.kt360.safe.anew.presenter.contract.CodeSafeContract;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.CountDownTimerUtils;
import com.kt360.safe.utils.PreferencesUtils;

public class CodeSafeActivity extends BaseActivity<CodeSafePresenter> implements CodeSafeContract.View {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Credentials from the intent, passed unchanged to phoneLogin; authCode holds the last code
     * typed.
     */
    private String password;
    private String userCode;
    private String phone;
    private String authCode;

    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_code;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        setTitle("安全验证");
        initGoback();
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        userCode = getIntent().getStringExtra("userCode");
        // 120000 ms in total with 1000 ms ticks, shown on tvCode; it starts only in
        // getAuthCodeSuccess.
        mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 120000, 1000);

    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code://获取验证码
                mPresenter.getAuthCode(phone, SystemUtil.getAndroidId(this));
                break;
            case R.id.btn_login://手机验证码登录
                login();
                break;
        }
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
        // Runs the finish step without waiting for the countdown, so tvCode leaves its counting
        // state after a failed request.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onFinish();
        }
    }

    @Override
    public void getAuthCodeSuccess(String message) {
        ToastUtil.shortShow("验证码获取成功");
        mCountDownTimerUtils.start();
    }

    @Override
    public void phoneLoginSuccess(Account data) {
        Intent intent = new Intent();
        // The caller reads the returned secret code from the "bundle_extra" extra.
        intent.putExtra("bundle_extra", data.getSecretCode());
        //设置返回的结果码
        setResult(RESULT_OK, intent);
        finish();
    }

    public void login() {
        authCode = etCode.getText().toString().trim();
        // An empty or whitespace-only code stops here with a message and sends no request.
        if (TextUtils.isEmpty(authCode)) {
            PreferencesUtils.showMsg(this, getResources().getString(R.string.login_new_code_not));
            return;
        }
        // Sends the typed code along with the intent's credentials and this device's Android ID.
        mPresenter.phoneLogin(password,userCode,authCode,phone, SystemUtil.getAndroidId(this),"0");
    }

}
