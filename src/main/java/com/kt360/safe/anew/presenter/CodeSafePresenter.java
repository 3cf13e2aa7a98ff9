/*
 * Drives a phone-based login: getAuthCode requests a verification code for a phone number, and
 * phoneLogin submits that code with the other login fields. On a successful login the returned
 * account is persisted in three places: the Realm store, the AccountHelper singleton and a set of
 * shared-preference keys. This happens before the view is told, so anything opened from that
 * callback can read the new session. Errors from either call reach the view's showError as
 * ApiException.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.CodeSafeContract;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.utils.PreferencesUtils;

import javax.inject.Inject;

import rx.Subscription;

public class CodeSafePresenter extends RxPresenter<CodeSafeContract.View> implements CodeSafeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public CodeSafePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getAuthCode(String phone, String phoneIMEI) {
        // The last two arguments are sent as empty strings, and no stored account is needed
        // because this runs before login.
        Subscription rxSubscription = mRetrofitHelper.getAuthCode(phone, phoneIMEI, "", "")
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(Object result) {
                        // The response body is ignored; the view only learns that the request
                        // succeeded, and receives an empty string.
                        mView.getAuthCodeSuccess("");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void phoneLogin(String password, String userCode, String authCode, String userPhone, String phoneIMEI, String loginType) {


        Subscription rxSubscription = mRetrofitHelper.phoneLogin(password, userCode, authCode, userPhone, phoneIMEI, loginType)
                .subscribe(new OAObserver<Account>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(Account account) {
                        // The entered code is stored only after the server accepts the login, so a
                        // failed attempt leaves the previously stored code in place.
                        SharedPreferenceUtil.putverifycode(authCode);
                        // Saving runs before phoneLoginSuccess so the view sees the account
                        // already persisted.
                        saveAccountInDb(account);
                        mView.phoneLoginSuccess(account);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * Writes the logged-in account to Realm, makes it the AccountHelper's current account and
     * copies its fields into shared preferences, one key per field, for code that reads the
     * session from there.
     */
    private void saveAccountInDb(Account account) {
        mRealmHelper.saveAccountBean(account);
        AccountHelper.getInstance().setAccountBean(account);
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "EncodeStr", account.getToken());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "UNITCODE", account.getOrgCode());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "ROLE_NAME", account.getRoleName());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "TRUENAME", account.getUserName());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "USER_NAME", account.getUserCode());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "MOBILE_NUM", account.getPhone());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "AREACODE", account.getAreaCode());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "usertype", account.getUsertype());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "ROLE_TYPE", account.getRoletype());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICETYPE", account.getDeviceType());
        // This comparison must come before AREA_NAME is overwritten below, or it would compare the
        // new name with itself. For example, with "X" stored and the account area "Y", CITY_CODE
        // is cleared; with "X" and "X" it is kept.
        if (!account.getAreaName().equals(PreferencesUtils.getSharePreStr(MyApplication.getInstance(), "AREA_NAME")))
            PreferencesUtils.putSharePre(MyApplication.getInstance(), "CITY_CODE", "");
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "AREA_NAME", account.getAreaName());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICE_ID", account.getDeviceId());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICECODE", account.getDeviceCode());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICE_PHONE", account.getDevicePhone());
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "DEVICE_IP", account.getDeviceIp());
    }
}
