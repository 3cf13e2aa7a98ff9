/*
 * Presenter for phone login. getAuthCode requests a verification code, getPhoneAccounts lists the
 * accounts tied to a phone and school, and phoneLogin signs in; each sends one RetrofitHelper
 * request and reports back to the view. None of these requests reads the stored account, since
 * they run before one exists. On a successful login, the returned secret code is passed to
 * Des3.decodeLogin, the auth code and login type are kept in SharedPreferenceUtil, and
 * saveAccountInDb replaces the stored account and copies its fields into preferences. Only after
 * all that does the view hear of success.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.MainLoginContract;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.PreferencesUtils;

import javax.inject.Inject;

import rx.Subscription;

public class MainLoginPresenter extends RxPresenter<MainLoginContract.View> implements MainLoginContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public MainLoginPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }


    /**
     * The fixed "login" argument marks the code request as being for login; the view receives type
     * back on success.
     */
    @Override
    public void getAuthCode(String phone, String phoneIMEI, final String type) {
        Subscription subscription = mRetrofitHelper.getAuthCode(phone, phoneIMEI, type, "login")
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Object result) {
                        // The response body is ignored; any onNext counts as success, and the view
                        // gets an empty string plus the type the caller passed in.
                        mView.getAuthCodeSuccess("", type);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void getPhoneAccounts(String phone, String schoolId, String deviceId) {
        Subscription subscription = mRetrofitHelper.getPhoneAccounts(phone, schoolId, deviceId)
                .subscribe(new OAObserver<UserListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(UserListBean result) {
                        // The UserListBean is handed over as is; choosing among the returned
                        // accounts is left to the view.
                        mView.getPhoneAccountsSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void phoneLogin(String password, String userCode, final String authCode, String userPhone, String phoneIMEI, final String loginType) {
        Subscription subscription = mRetrofitHelper.phoneLogin(password, userCode, authCode, userPhone, phoneIMEI, loginType)
                .subscribe(new OAObserver<Account>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                        // A request failure gives the view two callbacks in order: first the error
                        // itself, then showLoginError with an empty message.
                        mView.showLoginError("");
                    }

                    @Override
                    public void onNext(Account result) {
                        try {
                            // decodeLogin runs first, so if it throws, nothing is stored and the
                            // view only gets showLoginError. A throw from a later step leaves the
                            // earlier steps done; for example, the auth code and login type are
                            // saved but no account is.
                            Des3.newInstance().decodeLogin(1, result.getSecretCode());
                            SharedPreferenceUtil.putverifycode(authCode);
                            SharedPreferenceUtil.putLoginType(loginType);
                            saveAccountInDb(result);
                            // Storing comes before phoneLoginSuccess, so the view can read the new
                            // account from RealmHelper or AccountHelper as soon as it is told.
                            mView.phoneLoginSuccess(result);
                        } catch (Exception e) {
                            mView.showLoginError("");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }


    /**
     * 保存账号信息
     */
    private void saveAccountInDb(Account accountBean) {
        // The account goes to three places in this order: the Realm store (cleared first, then
        // saved), the AccountHelper singleton, and then the preferences below.
        mRealmHelper.emptyAccount();
        mRealmHelper.saveAccountBean(accountBean);
        AccountHelper.getInstance().setAccountBean(accountBean);
        // Preference keys differ from the field names: for example, the token goes under
        // "EncodeStr" and the user code under "USER_NAME". Code elsewhere that reads these values
        // must use these exact keys.
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "EncodeStr", accountBean.getToken());//token
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "UNITCODE", accountBean.getOrgCode());//orgCode
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "ROLE_NAME", accountBean.getRoleName());//roleName角色名
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "TRUENAME", accountBean.getUserName());//userName用户姓名
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "USER_NAME", accountBean.getUserCode());//userCode
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "MOBILE_NUM", accountBean.getPhone());//MOBILE_NUM手机号
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "AREACODE", accountBean.getAreaCode());//AREACODE
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "usertype", accountBean.getUsertype());

        PreferencesUtils.putSharePre(MyApplication.getInstance(), "ROLE_TYPE", accountBean.getRoletype());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICETYPE", accountBean.getDeviceType());

        //地市变更时清空城市编码
        if(!accountBean.getAreaName().
                equals(PreferencesUtils.getSharePreStr(MyApplication.getInstance(), "AREA_NAME"))){
            PreferencesUtils.putSharePre(MyApplication.getInstance(), "CITY_CODE", "");
        }
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "AREA_NAME", accountBean.getAreaName());//地市，

        // The device fields are written last and are overwritten without being compared to earlier
        // values.
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICE_ID", accountBean.getDeviceId()); //设备编号
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICECODE", accountBean.getDeviceCode()); //设备号
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICE_PHONE", accountBean.getDevicePhone()); //关联手机号码
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICE_IP", accountBean.getDeviceIp()); //设备IP
    }
}
