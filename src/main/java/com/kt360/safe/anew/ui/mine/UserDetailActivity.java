/*
 * Shows a user's profile and offers SMS, phone and chat shortcuts to that user. initEventAndData
 * reads userCode and bundle_from from the intent and asks the AccountChangePresenter for both the
 * current account and the user's details; the answers come back through the
 * AccountChangeContract.View callbacks. queryUserInfoSuccess fills the labels and stores the
 * UserInfo that the SMS and call buttons use. getCurrentSuccess hides all three contact controls
 * when the profile belongs to the signed-in user. Neither callback depends on the other having
 * run.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserInfo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.AccountChangePresenter;
import com.kt360.safe.anew.presenter.contract.AccountChangeContract;
import com.kt360.safe.utils.Constants;

public class UserDetailActivity extends BaseActivity<AccountChangePresenter> implements AccountChangeContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_mes)
    ImageView ivMes;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * 用户的详细信息
     */
    private UserInfo userInfo;
    /**
     * Overwritten in initEventAndData from the intent; the empty-string default only holds before
     * then.
     */
    private String userCode = "";
    /**
     * Holds the bundle_from extra: "0" makes the send button open a chat, and any other value
     * makes it close this screen.
     */
    private String from = "";

    /**
     * Errors are not shown. If the profile request fails, userInfo stays null, so the SMS and call
     * taps do nothing.
     */
    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void queryUserInfoSuccess(UserInfo userinfo) {
        userInfo = userinfo;
        tvName.setText(userinfo.getUserName());
        tvCode.setText("用户编号： " + userinfo.getUserCode());
        // Each optional field falls back to a placeholder when it is null or empty
        // (TextUtils.isEmpty covers both): "未知" for unknown values and "无" for an empty signature.
        if (!TextUtils.isEmpty(userinfo.getLocal())) {
            tvAddress.setText(userinfo.getLocal());
        } else {
            tvAddress.setText("未知");
        }
        if (!TextUtils.isEmpty(userinfo.getOrgname())) {
            tvCompany.setText(userinfo.getOrgname());
        } else {
            tvCompany.setText("未知");
        }

        // Only the first comma-separated role is shown. For example, "A,B" displays "A", while
        // ",B" has an empty first part and so shows the placeholder.
        if (!TextUtils.isEmpty(userinfo.getRoleName().split(",")[0])) {
            tvMajor.setText(userinfo.getRoleName().split(",")[0]);
        } else {
            tvMajor.setText("未知");
        }

        if (!TextUtils.isEmpty(userinfo.getPhone())) {
            tvPhone.setText(userinfo.getPhone());
        } else {
            tvPhone.setText("未知");
        }

        if (!TextUtils.isEmpty(userinfo.getSignature())) {
            tvSign.setText(userinfo.getSignature());
        } else {
            tvSign.setText("无");
        }

        // The avatar path is appended to Constants.BUSINESS_URL, and the image is drawn cropped to
        // a circle.
        ImageLoader.loadCircle(this, Constants.BUSINESS_URL + userinfo.getHimg(), ivHead);
    }

    @Override
    public void getCurrentSuccess(Account account) {
        // When userCode matches the signed-in account's code, messaging, calling and sending are
        // hidden; for other users the controls stay as laid out.
        if (userCode.equals(account.getUserCode())) {
            ivMes.setVisibility(View.GONE);
            ivTel.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserInfoSuccess(String data) {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("个人资料");
        initGoback();
        userCode = getIntent().getStringExtra("userCode");
        from = getIntent().getStringExtra("bundle_from");
        // Both requests start together, so userCode must already be set here because
        // getCurrentSuccess compares against it.
        mPresenter.getCurrentAccount();
        mPresenter.queryUserInfo(userCode);
    }

    @OnClick({R.id.iv_mes, R.id.iv_tel, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mes:
                // userInfo stays null until queryUserInfoSuccess runs, so a tap before then
                // is ignored.
                if (userInfo == null) {
                    break;
                }
                Uri uri = Uri.parse("smsto:" + userInfo.getPhone());
                Intent intentMes = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentMes);
                break;
            case R.id.iv_tel:
                if (userInfo == null) {
                    break;
                }
                // ACTION_CALL places the call directly instead of opening the dialer, which on
                // Android needs the CALL_PHONE permission.
                Intent intentTel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userInfo.getPhone()));
                startActivity(intentTel);
                break;
            case R.id.btn_send:
                // A chat with userCode opens only when bundle_from was "0"; otherwise finishing
                // returns to the screen that opened this one.
                if (from.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("ID", userCode);
                    intent.setClass(this, ChatActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_user_detail;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }
}
