/*
 * Shows the signed-in user's profile header and the menu rows of the "mine" page. On creation it
 * reads the stored phone, password, login type and verification code and asks the presenter for
 * every account on that phone. That result only decides whether the switch-account row is visible.
 * The same values are forwarded when the user opens account selection. The header is refreshed
 * through getCurrentAccount whenever the fragment becomes visible or a matching EventBus event
 * arrives, with getCurrentSuccess filling it via initData.
 */
package com.kt360.safe.anew.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MinePresenter;
import com.kt360.safe.anew.presenter.contract.MineContract;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IChangeAccountEvent;
import com.kt360.safe.event.IRosterEvent;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_user_code)
    TextView tvUserCode;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.rl_my_assistant)
    RelativeLayout rlMyAssistant;
    @BindView(R.id.rl_mail_list)
    RelativeLayout rlMailList;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.rl_change_account)
    RelativeLayout rlChangeAccount;
    Unbinder unbinder;

    /**
     * Loaded from preferences in initEventAndData. password holds whatever
     * MainLoginActivity.gotoMain stored under account_password.
     */
    private String phone = "", password = "", authCode = "", loginType = "";
    private List<StudyRouster> accounts = new ArrayList<>();

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        phone = PreferencesUtils.getSharePreStr(getActivity(), "MOBILE_NUM");
        password = PreferencesUtils.getSharePreStr(getActivity(), "account_password");
        loginType = SharedPreferenceUtil.getLoginType();
        authCode = SharedPreferenceUtil.getverifycode();
        // Mirrors MainLoginActivity: a password login ("0") sends phone and password with an empty
        // code, and any other type sends phone and code with an empty password.
        if (loginType.equals("0")) {
            mPresenter.getPhoneAccounts(phone, password, "");
        } else {
            mPresenter.getPhoneAccounts(phone, "", authCode);
        }
        // Registered here and unregistered in onDestroy. EventBus delivers to the
        // onEventMainThread methods on the main thread, chosen by parameter type.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("NewApi")
    public void initData(Account bean) {

        // The head photo path is appended to the business base URL and loaded clipped to a circle.
        ImageLoader.loadCircle(getContext(), Constants.BUSINESS_URL + bean.getHeadPhoto(),
                ivHead);

        // Empty or null name and organisation fall back to fixed placeholder texts, so the header
        // never shows blank.
        if (!TextUtils.isEmpty(bean.getUserName())) {
            tvName.setText(bean.getUserName());
        } else {
            tvName.setText("您还没有用户名");
        }
        if (!TextUtils.isEmpty(bean.getOrgName())) {
            tvOrgname.setText(bean.getOrgName());
        } else {
            tvOrgname.setText("学校未知");
        }

        tvUserCode.setText("用户编号: " + bean.getUserCode());

    }

    @OnClick({R.id.ll_my_info, R.id.rl_my_assistant, R.id.rl_change_account,
            R.id.rl_mail_list, R.id.rl_password, R.id.rl_about,
            R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_info:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AccountChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_assistant:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), NewAssistantActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_change_account:
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), AccountSelectActivity.class);
                intent3.putExtra("phone", phone);
                intent3.putExtra("loginType", loginType);
                intent3.putExtra("authCode", authCode);
                intent3.putExtra("password", password);
                //标明是切换账号进入账号选择页
                intent3.putExtra("from", "change");
                // Login entry sends "login" with an empty userCode; this entry sends "change" with
                // the current user's code, so the selection page can tell the two apart.
                intent3.putExtra("userCode", MyApplication.getInstance().getCurrentAccount().getUserCode());
                startActivity(intent3);
                break;
            case R.id.rl_mail_list:
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), ContractActivity.class);
                intent4.putExtra("type","post");
                startActivity(intent4);
                break;
            case R.id.rl_password:
                Intent intent5 = new Intent();
                intent5.setClass(getActivity(), ChangePwdActivity.class);
                intent5.putExtra("userCode", MyApplication.getInstance().getCurrentAccount().getUserCode());
                intent5.putExtra("from", "mine");
                intent5.putExtra("phone", MyApplication.getInstance().getCurrentAccount().getPhone());
                startActivity(intent5);
                break;
            case R.id.rl_about:
                Intent intent6 = new Intent();
                intent6.setClass(getActivity(), AboutActivity.class);
                startActivity(intent6);
                break;
            case R.id.btn_exit:
                // Login stored the user code under account_username. Passing false unregisters
                // this device's push token before the app quits.
                String username = PreferencesUtils.getSharePreStr(getActivity(), "account_username").trim();
                //注销设备推送
                AppUtils.registerTokenForPush(getActivity(), username, false);
                Utils.quitApk(getActivity());
                break;
        }
    }


    /**
     * Only an updateFriend operation reloads the current account; every other roster operation is
     * ignored.
     */
    public void onEventMainThread(IRosterEvent event) {
        if (event.getRousterOperate() == IRosterEvent.RousterOperate.updateFriend) {
            //修改当前我本人
            mPresenter.getCurrentAccount();
        }
    }

    /**
     * Only a successful account switch reloads the header; other statuses leave it as it was.
     */
    public void onEventMainThread(IChangeAccountEvent event) {
        if (event.getStatus() == IChangeAccountEvent.mStatus.success) {
            //修改当前我本人
            mPresenter.getCurrentAccount();
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Passing false selects light status-bar icons at full strength. Reloading here refreshes
        // the header each time this page is shown.
        mImmersionBar.statusBarDarkFont(false, 1f).init();
        mPresenter.getCurrentAccount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_mine;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void getPhoneAccountsSuccess(UserListBean bean) {
        // More than one account shows the switch-account row; one account hides it.
        if (bean.userList.size() > 1) {
            rlChangeAccount.setVisibility(View.VISIBLE);
        } else {
            rlChangeAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetSecretCodeSuccess(String bean) {
        dismissLoadingDialog();
        ToastUtil.shortShow(bean);
    }

    @Override
    public void getCurrentSuccess(Account account) {
        // A null account leaves the header showing its previous data.
        if (account != null) {
            initData(account);
        }
    }
}
