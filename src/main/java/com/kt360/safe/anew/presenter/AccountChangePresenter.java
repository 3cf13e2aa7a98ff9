/*
 * Presenter for viewing and editing a user profile. It returns the stored account, fetches a
 * user's details from the server, and sends profile updates; each request is signed with the token
 * and user code of the current account read from RealmHelper. After a successful update it
 * rewrites the stored account and the AccountHelper singleton, so that both hold the new head
 * photo.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserInfo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.AccountChangeContract;

import javax.inject.Inject;

import rx.Subscription;

public class AccountChangePresenter extends RxPresenter<AccountChangeContract.View> implements AccountChangeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    private RealmHelper mRealmHelper;

    @Inject
    public AccountChangePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCurrentAccount() {
        // Synchronous: the stored account is passed straight to the view with no network call.
        mView.getCurrentSuccess(mRealmHelper.getCurrentAccount());
    }

    @Override
    public void queryUserInfo(String userCode) {

        // operateUserCode comes from the signed-in account, while the userCode argument names the
        // user to look up, so the two can differ.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String operateUserCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.queryUserInfo(token, operateUserCode, userCode)
                .subscribe(new OAObserver<UserInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfo result) {
                        mView.queryUserInfoSuccess(result);
                    }
                });
        addSubscribe(rxSubscription);

    }

    @Override
    public void updateUserInfo(final String himg, String nickname, String signature, String sex) {

        String token = mRealmHelper.getCurrentAccount().getToken();
        String operateUserCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.updateUserInfo(token, operateUserCode, himg, nickname, signature, sex)
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object result) {

                        // Only the head photo is written locally. The name, signature and sex are
                        // sent to the server, but the stored account does not get them.
                        Account account = mRealmHelper.getCurrentAccount();
                        account.setHeadPhoto(himg);
                        saveAccountInDb(account);
                        mView.updateUserInfoSuccess("更新用户信息成功");
                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * Replaces the stored account. emptyAccount runs before saveAccountBean, and the same object
     * is then set on AccountHelper, so the stored copy and the in-memory copy agree.
     */
    private void saveAccountInDb(Account account) {
        mRealmHelper.emptyAccount();
        mRealmHelper.saveAccountBean(account);
        AccountHelper.getInstance().setAccountBean(account);
    }

}
