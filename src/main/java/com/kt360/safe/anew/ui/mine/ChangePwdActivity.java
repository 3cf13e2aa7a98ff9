/*
 * Lets a user set a new password after proving control of a phone number with a one-time code. On
 * start it reads the user code, origin and phone from the launching intent. A missing phone
 * reveals a phone input row, and arriving from the login screen removes the back arrow and blocks
 * the back key. Code requests go through the presenter, and the server's confirmation starts a
 * 120-second countdown on the code button. Submitting checks the code and both password entries,
 * hashes the password and passes it to the presenter. Success exits through Utils.quitApk, and any
 * API error stops the countdown and shows the server's message.
 */
package com.kt360.safe.anew.ui.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ChangePwdPresenter;
import com.kt360.safe.anew.presenter.contract.ChangePwdContract;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.CountDownTimerUtils;
import com.kt360.safe.utils.MD5Util;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.new_first)
    EditText newFirst;
    @BindView(R.id.new_second)
    EditText newSecond;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;
    /**
     * Holds the uppercase MD5 hex of the last submitted password; it is set only when both entries
     * match.
     */
    private String password = "";
    private String userCode = "";
    private String from = "";
    private String phone = "";
    /**
     * True when the intent carried no phone. Both code buttons then read the number from etPhone
     * and overwrite phone, so a later password submission sends the typed number.
     */
    private boolean isNeedPhone = false;

    /**
     * Counts down on tvCode. It is created in initEventAndData, started only from
     * getAuthCodeSuccess, and cancelled in onDestroy and showError.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_change_pass;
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
        setTitle("修改密码");
        userCode = getIntent().getStringExtra("userCode");
        from = getIntent().getStringExtra("from");
        phone = getIntent().getStringExtra("phone");
        // A null or "" phone extra shows the phone row; any other value hides it and is used as-is
        // for code requests.
        if (TextUtils.isEmpty(phone)){
            isNeedPhone = true;
            llPhone.setVisibility(View.VISIBLE);
        }else {
            isNeedPhone = false;
            llPhone.setVisibility(View.GONE);
        }


        // Opening from "login" leaves no way back: no go-back handling and no home arrow. This
        // pairs with the back-key block in onKeyDown.
        if (!from.equals("login")) {
            initGoback();
        } else {
            if (getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            }
        }
        // 120000 ms in total with 1000 ms ticks gives 120 updates of tvCode.
        mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 120000, 1000);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when opened from login; other keys, and every key when opened
        // from elsewhere, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && from.equals("login")) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_send, R.id.tv_code,R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                String code = etCode.getText().toString();
                String first = newFirst.getText().toString();
                String second = newSecond.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: code empty,
                // first entry empty, length outside 8..15 (7 or 16 is rejected, 8 and 15 pass),
                // the letter-and-digit check, second entry empty, then mismatch.
                if (code.equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(first)) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (first.length() < 8 || first.length() > 15) {
                    Toast.makeText(this, "请设置新密码长度为8到15位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!SystemUtil.isLetterDigit(first)) {
                    Toast.makeText(this, "新密码请包含字母和数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (second.equals("")) {
                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (first.equals(second)) {
                    // Only the uppercase MD5 of the entry is sent. The phone sent is the intent
                    // value, or the number last typed when a code was requested.
                    password = MD5Util.MD5(first).toUpperCase();
                    mPresenter.updateUserPassword(code, password,phone);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.modify_password_two), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_code:
                // Requesting a text code also reveals the voice-code link as an alternative.
                if (isNeedPhone){
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                        PreferencesUtils.showMsg(this, "手机号不能为空");
                        return;
                    }else {
                        tvVoiceCode.setVisibility(View.VISIBLE);
                        phone = etPhone.getText().toString().trim();
                        mPresenter.getAuthCode(phone, SystemUtil.getAndroidId(this),"");

                    }
                }else {
                    tvVoiceCode.setVisibility(View.VISIBLE);
                    mPresenter.getAuthCode(phone, SystemUtil.getAndroidId(this),"");
                }
                break;
            // A voice request hides the voice link again until the next text request, and passes
            // "voice" instead of "" as the presenter's third argument.
            case R.id.tv_voice_code:
                if (isNeedPhone){
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                        PreferencesUtils.showMsg(this, "手机号不能为空");
                        return;
                    }else {
                        tvVoiceCode.setVisibility(View.GONE);
                        ToastUtil.shortShow("请等待语音验证码");
                        phone = etPhone.getText().toString().trim();
                        mPresenter.getAuthCode(phone, SystemUtil.getAndroidId(this),"voice");
                    }
                }else {
                    tvVoiceCode.setVisibility(View.GONE);
                    ToastUtil.shortShow("请等待语音验证码");
                    mPresenter.getAuthCode(phone, SystemUtil.getAndroidId(this),"voice");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    public void showError(ApiException e) {
        // Stops the ticking and runs the finish step at once, so tvCode does not keep counting
        // after a failed request.
        if (mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onFinish();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void updateUserPasswordSuccess(String message) {
        ToastUtil.shortShow(message);
        hideKeyboard();
        // A successful change ends the app through Utils.quitApk instead of returning to a
        // previous screen.
        Utils.quitApk(this);
    }

    @Override
    public void getAuthCodeSuccess(String message, String type) {
        ToastUtil.shortShow("验证码获取成功");
        // The countdown starts only after the server confirms, so a failed request leaves the code
        // button usable.
        mCountDownTimerUtils.start();
    }
}
