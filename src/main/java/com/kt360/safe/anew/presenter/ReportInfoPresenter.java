/*
 * Loads the details of one report. queryDutyById sends the given id, together with the current
 * account's token and user code, through RetrofitHelper. The OAObserver then hands the
 * ReportInfoBean to mView.queryDutyByIdSuccess, or the ApiException to mView.showError. The
 * presenter keeps no state between calls, so each lookup is a separate request.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ReportInfoBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ReportInfoContract;

import javax.inject.Inject;

/**
 * 带班报告-详情
 */

public class ReportInfoPresenter extends RxPresenter<ReportInfoContract.View> implements ReportInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ReportInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryDutyById(String id) {
        // The credentials come from the account stored in RealmHelper at the moment of the call.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The id is passed through without checks, so an empty or null id reaches RetrofitHelper
        // exactly as given.
        addSubscribe(mRetrofitHelper.queryDutyById(token, userCode, id)
                .subscribe(new OAObserver<ReportInfoBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    // Completion needs no handling. The single result arrives in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ReportInfoBean reportInfoBean) {
                        // The bean is handed to the view unchanged. No fields are read or
                        // transformed here.
                        mView.queryDutyByIdSuccess(reportInfoBean);
                    }
                }));
    }

    
}
