/*
 * Fetches the weekly check list for a date and hands the list or an error to the attached view.
 * The current account's token, user code and organisation code are sent with the request. The
 * request is subscribed through addSubscribe with an OAObserver whose onError and onNext each make
 * one view call.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.WeeklyCheckBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyMainContract;

import java.util.List;

import javax.inject.Inject;

public class WeeklyMainPresenter extends RxPresenter<WeeklyMainContract.View> implements WeeklyMainContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public WeeklyMainPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryWeeklyCheckList(String date) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Unlike the dining notice requests, this one also sends the organisation code, so results
        // depend on the account's organisation as well as its user.
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        addSubscribe(mRetrofitHelper.queryWeeklyCheckList(token,userCode,orgCode, date)
                .subscribe(new OAObserver<List<WeeklyCheckBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<WeeklyCheckBean> data) {
                        // The list goes to the view unchanged; date only selects what the server
                        // returns.
                        mView.queryWeeklyCheckListSuccess(data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
