/*
 * Presenter for the leave screens: each method reads the token and user code (and, for one, the
 * org code) from the stored account, sends one RetrofitHelper request, and routes the single
 * result to the view's matching success callback or an ApiException to showError. Both methods
 * call getCurrentAccount, so a logged-in account must be stored before either is used. Each
 * Subscription is handed to the RxPresenter base through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassInfoForLeaveBean;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.LeaveManagerContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class LeaveManagerPresenter extends RxPresenter<LeaveManagerContract.View> implements LeaveManagerContract.Presenter{
    /**
     * Source of the network observables; each public method subscribes to exactly one of them.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Read on every call for credentials, so a request always uses whatever account is stored at
     * that moment.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public LeaveManagerPresenter(RetrofitHelper retrofitHelper,RealmHelper realmHelper){
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    /**
     * Requests the leave list of one class on queryTime; both are passed through to the server
     * unchanged.
     */
    @Override
    public void getClassLeaveList(String classId, String queryTime) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        Subscription subscription = mRetrofitHelper.getClassLeaveList(token, userCode, classId, queryTime)
                .subscribe(new OAObserver<List<ClassLeaveBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Failures are forwarded to the view unchanged; this presenter does no
                        // retry or mapping of its own.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<ClassLeaveBean> result) {
                        mView.getClassLeaveListSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Every request in this presenter ends by registering its Subscription with the base class
        // in this way.
        addSubscribe(subscription);
    }

    /**
     * Fetches leave details for the selected date, scoped by the account's organisation code.
     */
    @Override
    public void getClassInfoForLeave(String selDate) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // Argument order is token, userCode, selDate, orgCode, which differs from the order the
        // values are read above.
        Subscription subscription = mRetrofitHelper.getClassInfoForLeave(token, userCode, selDate,orgCode)
                .subscribe(new OAObserver<ClassInfoForLeaveBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassInfoForLeaveBean result) {
                        // The bean goes to the view as received, without any check, so a null
                        // result would reach the view as null.
                        mView.getClassInfoForLeaveSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(subscription);
    }

}
