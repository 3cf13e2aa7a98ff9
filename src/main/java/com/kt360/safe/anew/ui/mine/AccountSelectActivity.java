/*
 * Lists the accounts tied to a phone number and logs into the one the user picks. initEventAndData
 * reads the intent extras and asks the presenter for the accounts, using either the password or
 * the auth code. getPhoneAccountsSuccess fills the adapter. A click on an item saves that
 * account's server URLs and calls phoneLogin. phoneLoginSuccess then opens either
 * ChangePwdActivity or gotoMain, which tears down the old session and opens MainActivity. The from
 * extra, "login" or anything else, picks the user code given to the adapter and how a failure
 * exits: finish this screen, or unregister the previous push token and quit the app.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.DownloadService;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.User;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MainLoginPresenter;
import com.kt360.safe.anew.presenter.contract.MainLoginContract;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.adapter.AccountSelectAdapter;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.service.UDPBroadcastService;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.MD5Util;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.welvelix.connection.MyService;
import com.welvelix.mode.LoginEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectActivity extends BaseActivity<MainLoginPresenter>
        implements MainLoginContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private AccountSelectAdapter adapter;
    /**
     * userList keeps the full server result and userListSearch the filtered subset. Search never
     * changes userList, so cancel can show the full list again.
     */
    private List<User> userList = new ArrayList<>();
    private List<User> userListSearch = new ArrayList<>();

    /**
     * A loginType of "0" means password login, any other value means auth-code login. The "0"
     * default is replaced by the intent extra in initEventAndData.
     */
    private String phone, authCode, loginType = "0", password, from;
    /**
     * userCode stays empty until an item is clicked, then holds the chosen account. preUserCode is
     * the code passed in by the caller and is used to unregister its push token.
     */
    private String userCode = "", preUserCode = "";

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_account_select;
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getAuthCodeSuccess(String data, String phone) {

    }

    /**
     * When reached from the login screen, a failure only closes this screen. Otherwise the
     * previous account's push token is unregistered (false) and the whole app quits.
     */
    @Override
    public void showLoginError(String data) {
        dismissLoadingDialog();
        if (from.equals("login")) {
            finish();
        } else {
            AppUtils.registerTokenForPush(this, preUserCode, false);
            Utils.quitApk(this);
        }
    }

    /**
     * The list is refilled in place, so the adapter keeps working with the same list object. The
     * user code passed with it is the clicked userCode when from is "login" (still empty before
     * any click), otherwise the current account's code from MyApplication.
     */
    @Override
    public void getPhoneAccountsSuccess(UserListBean userListBean) {
        userList.clear();
        userList.addAll(userListBean.userList);
        if (from.equals("login")) {
            adapter.setUserList(userList, userCode);
        } else {
            adapter.setUserList(userList, MyApplication.getInstance().getCurrentAccount().getUserCode());
        }
        adapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    @Override
    public void phoneLoginSuccess(Account account) {
        dismissLoadingDialog();
        try {
            // The password is overwritten with the value Des3 decodes from the account's secret
            // code. gotoMain saves this decoded value and passes it to MyService.
            String secretCode = account.getSecretCode();
            password = Des3.newInstance().decodeLogin(1, secretCode);
            // On password login, a decoded value equal to the uppercase MD5 of a fixed literal
            // opens ChangePwdActivity instead of the main screen. This activity is left running in
            // that case.
            if (loginType.equals("0") && password.equals(MD5Util.MD5("abc321").toUpperCase())) {
                Intent intent = new Intent(AccountSelectActivity.this, ChangePwdActivity.class);
                intent.putExtra("userCode", userCode);
                intent.putExtra("from", "login");
                intent.putExtra("phone", account.getPhone());
                startActivity(intent);
            } else {
                gotoMain();
            }
        } catch (Exception e) {
            ToastUtil.shortShow("选择账号失败，请重新登录:" + e.getMessage());
            if (from.equals("login")) {
                finish();
            } else {
                AppUtils.registerTokenForPush(this, preUserCode, false);
                Utils.quitApk(this);
            }
        }

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("账号选择");
        initGoback();
        initRecycler();
        // The extras are read after initRecycler, so the adapter first receives the empty list and
        // an empty userCode.
        phone = getIntent().getStringExtra("phone");
        authCode = getIntent().getStringExtra("authCode");
        loginType = getIntent().getStringExtra("loginType");
        from = getIntent().getStringExtra("from");
        password = getIntent().getStringExtra("password");
        preUserCode = getIntent().getStringExtra("userCode");
        showLoadingDialog("加载中");
        // With loginType "0", the password is sent and the auth code is empty. Any other value
        // sends the auth code with an empty password.
        if (loginType.equals("0")) {
            //密码登录，authCode为空
            mPresenter.getPhoneAccounts(phone, password, "");
        } else {
            //验证码登录，password为空
            mPresenter.getPhoneAccounts(phone, "", authCode);
        }

    }

    private void initRecycler() {
        adapter = new AccountSelectAdapter();
        adapter.setUserList(userList, userCode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AccountSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, User user) {
                // An account is acted on only if it has a non-empty local server URL. Otherwise a
                // toast asks the user to contact support.
                if (!TextUtils.isEmpty(user.getServerUrlList().getLocalServer())) {
                    showLoadingDialog("正在登录");
                    // When switching accounts (from is not "login"), the previous account's push
                    // token is unregistered before the new login is attempted.
                    if (!from.equals("login")) {
                        AppUtils.registerTokenForPush(AccountSelectActivity.this, preUserCode, false);
                    }
                    // messageUrl is set to the message master. userUrl, rmsUrl and questionUrl are
                    // all set to the local server. Constants.resetUrl receives the same values, so
                    // the in-memory URLs match the saved ones before phoneLogin runs.
                    // AutoLoginActivity later restores from these keys.
                    PreferencesUtils.putSharePre(AccountSelectActivity.this, "messageUrl", user.getServerUrlList().getMessageMaster());
                    PreferencesUtils.putSharePre(AccountSelectActivity.this, "userUrl", user.getServerUrlList().getLocalServer());
                    PreferencesUtils.putSharePre(AccountSelectActivity.this, "rmsUrl", user.getServerUrlList().getLocalServer());
                    PreferencesUtils.putSharePre(AccountSelectActivity.this, "questionUrl", user.getServerUrlList().getLocalServer());
                    Constants.resetUrl(user.getServerUrlList().getMessageMaster(), user.getServerUrlList().getLocalServer(), user.getServerUrlList().getLocalServer());
                    // userCode is set before the login call, so phoneLoginSuccess and gotoMain
                    // work with the chosen account.
                    userCode = user.getUserCode();
                    mPresenter.phoneLogin(password, userCode, authCode, phone, SystemUtil.getAndroidId(AccountSelectActivity.this), loginType);
                } else {
                    ToastUtil.shortShow("用户数据异常，请联系技术支持");
                }
            }
        });
        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only on the keyboard's search action. It uses the trimmed text
                // with a case-sensitive contains on user name or org name. For example, "Li"
                // matches a user named "Li Ming" or an org whose name contains "Li". An empty
                // query matches every user. Returning false lets the default editor handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    userListSearch.clear();
                    hideKeyboard();
                    for (User user : userList) {

                        if (user.getUserName().contains(keyWorldsView.getText().toString().trim())
                                || user.getOrgName().contains(keyWorldsView.getText().toString().trim())) {
                            userListSearch.add(user);
                        }

                    }
                    if (from.equals("login")) {
                        adapter.setUserList(userListSearch, userCode);
                    } else {
                        adapter.setUserList(userListSearch, MyApplication.getInstance().getCurrentAccount().getUserCode());
                    }
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }


    /**
     * mIsChangingAccount stays true while the old session is torn down. The steps are: post a
     * logout LoginEvent, stop StudyService (by explicit component name), UDPBroadcastService and
     * DownloadService, clear KernerHouse, and save the new credentials. The flag is cleared before
     * MyService is started with the new login, password and from "1".
     */
    private void gotoMain() {
        UrlConstant.mIsChangingAccount = true;
        EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.on_login_out, 2));//切换用户，注销原账号密码
        Intent intent1 = new Intent();
        intent1.setComponent(new ComponentName("com.kt360.safe", "com.kt360.safe.service.StudyService"));
        stopService(intent1);
        stopService(new Intent(AccountSelectActivity.this, UDPBroadcastService.class));
        stopService(new Intent(AccountSelectActivity.this, DownloadService.class));
        KernerHouse.instance().clear();
        PreferencesUtils.putSharePre(this, "account_username", userCode);
        PreferencesUtils.putSharePre(this, "account_password", password);
        UrlConstant.mIsChangingAccount = false;
        Intent mIntent = new Intent(AccountSelectActivity.this, MyService.class);
        mIntent.putExtra("login", userCode);
        mIntent.putExtra("password", password);
        mIntent.putExtra("from", "1");
        startService(mIntent);

        // After the new user's push token is registered, its account table row is updated. The row
        // uses userCode as the jid, the password as the note, and the name and phone stored in
        // preferences.
        AppUtils.registerTokenForPush(this, userCode, true);
        StudyRouster studyRouster = new StudyRouster();
        studyRouster.setJid(userCode);
        studyRouster.setNote(password);
        studyRouster.setNickName(PreferencesUtils.getSharePreStr(this, "TRUENAME"));
        studyRouster.setPhone(PreferencesUtils.getSharePreStr(this, "MOBILE_NUM"));
        DBManager.Instance(this).getAccountTable().updateAccount(studyRouster);
        Intent intent = new Intent(AccountSelectActivity.this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, this screen included,
        // before MainActivity opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Clears the search text and shows the full list again, with the same choice of user code as
     * the other list updates.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        keyWorldsView.setText("");
        hideKeyboard();
        if (from.equals("login")) {
            adapter.setUserList(userList, userCode);
        } else {
            adapter.setUserList(userList, MyApplication.getInstance().getCurrentAccount().getUserCode());
        }
        adapter.notifyDataSetChanged();
    }

}
