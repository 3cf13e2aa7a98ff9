/*
 * Runs a two-page login screen: a ViewPager holds a password page and a verification-code page,
 * and a MagicIndicator tab strip is bound to it. Either page's button fills the shared phone,
 * password, authCode and loginType fields, then asks the presenter for the accounts tied to that
 * phone. getPhoneAccountsSuccess sends several accounts to AccountSelectActivity; for a single
 * account it stores that account's server addresses and calls phoneLogin. phoneLoginSuccess turns
 * the returned secret code into password, then either forces a password change or calls gotoMain.
 * gotoMain saves the credentials, starts the connection service and opens MainActivity on a
 * cleared task.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MainLoginPresenter;
import com.kt360.safe.anew.presenter.contract.MainLoginContract;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.CountDownTimerUtils;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.MD5Util;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.welvelix.connection.MyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainLoginActivity extends BaseActivity<MainLoginPresenter> implements MainLoginContract.View, View.OnClickListener {

    /**
     * Titles are read by position, so their order must match viewList: index 0 is the password
     * page and index 1 is the code page.
     */
    private final static String[] CHANNELS = new String[]{"账号密码登录", "快捷免密登录"};
    private List<String> mDataList = Arrays.asList(CHANNELS);//标题

    private static final int POSITION = 0;
    private static final int REQ_CODESAFE_CODE = 1001;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    private List<View> viewList;

    private MyCommonNavigatorAdapter commonNavigatorAdapter;
    //密码登录
    private EditText etPhone, etPassword;
    private Button btnLoginPass;

    //免密登录
    private TextView tvCodeNopass;
    private TextView tvVoiceCode;
    private EditText etPhoneNopass, etCodeNopass;
    private Button btnLoginNopass;

    /**
     * Shared login state that the presenter callbacks read back later. login() sets loginType to
     * "0" (password) and loginNopass() sets it to "1" (code). Both paths must set every field
     * before the presenter is called, because the fields are forwarded to AccountSelectActivity or
     * phoneLogin.
     */
    private String phone = "", password, authCode = "", loginType = "0", userCode = "";

    /**
     * Created in initEventAndData after initTab, because it needs tvCodeNopass, which only exists
     * once initFind has inflated the code page.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        // Cancel stops further ticks, and onFinish then runs the timer's finish step at once. The
        // code button does not wait out the rest of the 120 seconds after a failed request.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onFinish();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void showLoginError(String msg) {
        ToastUtil.shortShow("登录失败，请重新登录");
    }

    @Override
    public void getAuthCodeSuccess(String authCode, String type) {

        // type must be non-null. Only a text-code request shows the success toast and starts the
        // countdown; a "voice" request leaves the timer untouched.
        if (!type.equals("voice")) {
            ToastUtil.shortShow("验证码获取成功");//语音验证码不提示
            mCountDownTimerUtils.start();
        }

    }

    @Override
    public void getPhoneAccountsSuccess(UserListBean bean) {
        // A null or empty list shows the user-not-found toast. More than one account opens the
        // selection page with the typed credentials and an empty userCode, since none is chosen
        // yet. Exactly one account goes on to the server check below. In that branch the loading
        // dialog stays open until phoneLoginSuccess or showError closes it.
        if (bean != null && bean.userList != null && bean.userList.size() > 0) {
            if (bean.userList.size() > 1) {
                dismissLoadingDialog();
                Intent intent = new Intent(this, AccountSelectActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("loginType", loginType);
                intent.putExtra("authCode", authCode);
                intent.putExtra("password", password);
                //标明是从登录进入账号选择页
                intent.putExtra("from", "login");
                intent.putExtra("userCode", "");
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.userList.get(0).getServerUrlList().getLocalServer())) {
                PreferencesUtils.putSharePre(this, "messageUrl", bean.userList.get(0).getServerUrlList().getMessageMaster());//IM
                PreferencesUtils.putSharePre(this, "userUrl", bean.userList.get(0).getServerUrlList().getLocalServer());//用户登录
                PreferencesUtils.putSharePre(this, "rmsUrl", bean.userList.get(0).getServerUrlList().getLocalServer());//其他
                PreferencesUtils.putSharePre(this, "questionUrl", bean.userList.get(0).getServerUrlList().getLocalServer());//其他
                //登录前按所选账号切换服务器地址
                Constants.resetUrl(bean.userList.get(0).getServerUrlList().getMessageMaster(),  //XMPP
                        bean.userList.get(0).getServerUrlList().getLocalServer(),
                        bean.userList.get(0).getServerUrlList().getLocalServer()
                );
                // Kept in the field because gotoMain and the ChangePwdActivity intent read it
                // after the asynchronous login returns.
                userCode = bean.userList.get(0).getUserCode();
                mPresenter.phoneLogin(password, bean.userList.get(0).getUserCode(), authCode, phone, SystemUtil.getAndroidId(this), loginType);
            } else {
                ToastUtil.shortShow("用户数据异常，请联系技术支持");
            }

        } else {
            dismissLoadingDialog();
            ToastUtil.shortShow("用户名不存在");
        }

    }

    @Override
    public void phoneLoginSuccess(Account bean) {
        dismissLoadingDialog();
        try {
            String code = bean.getSecretCode();
            // password is overwritten with the value decoded from the account's secret code, and
            // gotoMain later persists this decoded value. A decoding exception, or a null result
            // reaching equals below, drops into the catch and shows the failure toast.
            password = Des3.newInstance().decodeLogin(1, code);
            // Only for password logins: if the decoded value equals the uppercase MD5 of the
            // built-in default password, the user must change it before reaching the main screen.
            if (loginType.equals("0") && password.equals(MD5Util.MD5("abc321").toUpperCase())) {
                //默认密码  需要修改
                Intent intent = new Intent(this, ChangePwdActivity.class);
                intent.putExtra("userCode", userCode);
                intent.putExtra("from", "login");
                intent.putExtra("phone", bean.getPhone());
                startActivity(intent);
            } else {
                gotoMain();
            }


        } catch (Exception e) {
            ToastUtil.shortShow("登录失败，请重新登录");
        }
    }

    protected void initInject() {
        getActivityComponent().inject(this);
    }

    protected void initEventAndData() {
        setTitle("登录");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        initTab();//初始化指示器
        //验证码倒计时 120 秒
        mCountDownTimerUtils = new CountDownTimerUtils(tvCodeNopass, 120000, 1000);


    }

    //初始化指示器
    private void initTab() {
        // Must run before setAdapter, because getCount and instantiateItem read viewList.
        initFind();//初始化veiw
        // Serves the two pre-inflated pages. instantiateItem returns the page view itself, so
        // isViewFromObject can compare by identity.
        vpLogin.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        });
        initMagicIndicator();//初始化指示器
    }

    //初始化指示器
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads both tabs across the width; the pivot sets where the selected tab
        // settles when the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);//一屏显示所有指示器

        commonNavigatorAdapter = new MyCommonNavigatorAdapter(mDataList, vpLogin);
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // bind makes the indicator follow the pager's page changes. The navigator adapter also
        // holds vpLogin so the tabs can reach the pager.
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    //初始化view
    private void initFind() {

        LayoutInflater mInflater = getLayoutInflater();
        // Inflated without a parent; each page is attached later by instantiateItem when the pager
        // asks for it.
        View view1 = mInflater.inflate(R.layout.a_fragment_login_pass, null);
        View view2 = mInflater.inflate(R.layout.a_fragment_login_no_pass, null);

        etPhone = (EditText) view1.findViewById(R.id.et_phone);
        etPassword = (EditText) view1.findViewById(R.id.et_password);
        btnLoginPass = (Button) view1.findViewById(R.id.btn_login_pass);


        etPhoneNopass = (EditText) view2.findViewById(R.id.et_phone_nopass);
        etCodeNopass = (EditText) view2.findViewById(R.id.et_code_nopass);
        tvCodeNopass = (TextView) view2.findViewById(R.id.tv_code_nopass);
        tvVoiceCode = (TextView) view2.findViewById(R.id.tv_voice_code);
        btnLoginNopass = (Button) view2.findViewById(R.id.btn_login_nopass);


        viewList = new ArrayList<>();
        viewList.add(view1);
        viewList.add(view2);

        // The activity handles all four clicks itself in onClick, switching on the view id.
        btnLoginPass.setOnClickListener(this);
        tvCodeNopass.setOnClickListener(this);
        btnLoginNopass.setOnClickListener(this);
        tvVoiceCode.setOnClickListener(this);


    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_login;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_pass:
                hideKeyboard();
                login();
                break;
            case R.id.btn_login_nopass:
                hideKeyboard();
                loginNopass();
                break;
            case R.id.tv_code_nopass:
                // The phone must be non-blank after trimming, though the untrimmed text is sent.
                // Requesting a text code reveals the voice option as a fallback.
                if (!TextUtils.isEmpty(etPhoneNopass.getText().toString().trim())) {
                    tvVoiceCode.setVisibility(View.VISIBLE);
                    mPresenter.getAuthCode(etPhoneNopass.getText().toString(), SystemUtil.getAndroidId(this), "");
                } else {
                    PreferencesUtils.showMsg(this, getResources().getString(R.string.account_not_empty));
                }
                break;
            case R.id.tv_voice_code:
                if (!TextUtils.isEmpty(etPhoneNopass.getText().toString().trim())) {
                    // The voice option hides itself once used. getAuthCodeSuccess then skips the
                    // toast and countdown for this "voice" type.
                    tvVoiceCode.setVisibility(View.GONE);
                    ToastUtil.shortShow("请等待语音验证码");
                    mPresenter.getAuthCode(etPhoneNopass.getText().toString(), SystemUtil.getAndroidId(this), "voice");
                } else {
                    PreferencesUtils.showMsg(this, getResources().getString(R.string.account_not_empty));
                }
                break;
        }
    }


    /**
     * 登录
     */
    public void login() {
        phone = etPhone.getText().toString();
        password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            PreferencesUtils.showMsg(this, getResources().getString(R.string.account_not_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            PreferencesUtils.showMsg(this, getResources().getString(R.string.password_not_empty));
            return;
        }
        // The password is sent as an uppercase MD5 hex string, and the same hash is passed to
        // AccountSelectActivity if several accounts match. authCode comes from the stored verify
        // code, not from the code page.
        password = MD5Util.MD5(password).toUpperCase();
        authCode = SharedPreferenceUtil.getverifycode();
        loginType = "0";
        showLoadingDialog("正在登录");
        mPresenter.getPhoneAccounts(phone, password, "");

    }

    /**
     * 免密登录
     */
    public void loginNopass() {
        // Only the code is trimmed; the phone is taken as typed.
        authCode = etCodeNopass.getText().toString().trim();
        phone = etPhoneNopass.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            PreferencesUtils.showMsg(this, getResources().getString(R.string.account_not_empty));
            return;
        }
        if (TextUtils.isEmpty(authCode)) {

            PreferencesUtils.showMsg(this, getResources().getString(R.string.login_new_code_not));
            return;
        }
        // Cleared so a hash left from an earlier password attempt is not forwarded with a code
        // login.
        password = "";
        loginType = "1";

        showLoadingDialog("正在登录");
        // The password argument is empty here, while login() passes the hash and an empty code.
        mPresenter.getPhoneAccounts(phone, "", authCode);//免密登录直接获取用户列表
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the activity is gone; the null check covers destruction before
        // initEventAndData ran.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    /**
     * account_username stores userCode, not the phone, and account_password stores the decoded
     * password from phoneLoginSuccess. MineFragment reads account_password back, and its exit
     * button reads account_username. MyService, push registration and the local account table all
     * receive these same two values.
     */
    private void gotoMain() {

        PreferencesUtils.putSharePre(MainLoginActivity.this, "account_username", userCode);

        PreferencesUtils.putSharePre(MainLoginActivity.this, "account_password", password);
        UrlConstant.mIsChangingAccount = false;

        //开启连接
        Intent intent = new Intent(MainLoginActivity.this, MyService.class);
        intent.putExtra("login", userCode);
        intent.putExtra("password", password);
        intent.putExtra("from", "1");
        startService(intent);
        //注册设备
        AppUtils.registerTokenForPush(this, userCode, true);
        StudyRouster user = new StudyRouster();
        user.setJid(userCode);
        user.setNote(password);
        user.setNickName(PreferencesUtils.getSharePreStr(this, "TRUENAME"));
        user.setPhone(PreferencesUtils.getSharePreStr(this, "MOBILE_NUM"));


        DBManager.Instance(this).getAccountTable().updateAccount(user);
        //清空任务栈后进入主页
        Intent intent1 = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK; together they
        // remove this login activity and everything under it, so Back cannot return here.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);
    }
}
