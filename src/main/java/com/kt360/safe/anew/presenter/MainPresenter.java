/*
 * Presenter for the main screen, with two requests scoped to the stored account. phoneUpdateInfo
 * asks for update information for a given app version and passes it to the view.
 * phoneLoginRegister reports device details for the current login. Both read the token and user
 * code from the stored account, so a user must be logged in. Their failure handling differs:
 * update errors go to the view's showError, while registration errors only show a toast.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.UpdateInfo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.MainContract;
import com.kt360.safe.anew.util.ToastUtil;

import javax.inject.Inject;

import rx.Subscription;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        this.mRealmHelper = realmHelper;
    }

    @Override
    public void phoneUpdateInfo(String sVersion) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The literal "1" is sent as a fixed argument between orgCode and sVersion.
        Subscription subscription = mRetrofitHelper.phoneUpdateInfo(token, userCode, orgCode, "1", sVersion)
                .subscribe(new OAObserver<UpdateInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(UpdateInfo result) {
                        // The UpdateInfo is forwarded without inspection; deciding whether an
                        // update is needed is left to the view.
                        mView.phoneUpdateInfoSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void phoneLoginRegister(String os, String osVersion, String uuid, String machineCode, String sVersion, String network, String resolution) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        Subscription subscription = mRetrofitHelper.phoneLoginRegister(token, userCode, os, osVersion, uuid, machineCode, sVersion, network, resolution)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A registration failure bypasses the view entirely, so the view gets no
                        // callback and keeps its current state.
                        ToastUtil.shortShow(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        // The server's string is discarded; the view is always passed an empty
                        // string.
                        mView.phoneLoginRegisterSuccess("");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }

}
