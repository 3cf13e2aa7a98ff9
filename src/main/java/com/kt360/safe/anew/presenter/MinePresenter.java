/*
 * Presenter for the account screen. It reads the logged-in account from RealmHelper, sends account
 * requests through RetrofitHelper and reports each outcome to mView, which comes from the
 * RxPresenter base class. Every request is subscribed with an OAObserver: onNext forwards the
 * result, onError passes an ApiException to showError, and onCompleted does nothing, so the view
 * hears only results and failures. Each subscription is handed to addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.MineContract;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public MinePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Reads nothing from RealmHelper. The phone, school id and device id go to the request exactly
     * as given, and the UserListBean reply goes to the view unchanged.
     */
    @Override
    public void getPhoneAccounts(String phone, String schoolId, String deviceId) {
        addSubscribe(mRetrofitHelper.getPhoneAccounts(phone, schoolId, deviceId)
                .subscribe(new OAObserver<UserListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserListBean bean) {
                        mView.getPhoneAccountsSuccess(bean);
                    }
                }));
    }

    @Override
    public void resetSecretCode() {
        // Token and user code both come from RealmHelper's current account, so an account must
        // already be stored before this is called. getCurrentAccount is called once for each
        // field.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.resetSecretCode(token, userCode)
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The reply object is ignored. Any onNext counts as success, and the view
                        // gets a fixed message instead of server data.
                        mView.resetSecretCodeSuccess("重置密码成功");
                    }
                }));
    }

    /**
     * Synchronous, with no network call. The view receives whatever RealmHelper returns as the
     * current account, passed as is.
     */
    @Override
    public void getCurrentAccount() {
        mView.getCurrentSuccess(mRealmHelper.getCurrentAccount());
    }
}
