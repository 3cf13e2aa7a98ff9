/*
 * Requests the patrol statistics survey for the signed-in account and delivers it to the attached
 * view. The token and user code are read from the local account store at call time and placed
 * before the caller's three filters. A successful survey goes to the view's survey callback and an
 * API error to its error handler. The subscription is tracked by the base presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.StaticsSurvey;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsContract;

import javax.inject.Inject;

/**
 * Presenter for the inspection statistics overview. It loads one survey for a date type, query
 * date and search range.
 */
public class InspectionStaticsPresenter extends RxPresenter<InspectionStaticsContract.View> implements InspectionStaticsContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public InspectionStaticsPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void patrolStatisticSurvey(String dateType, String queryDate, String searchRange) {
        // The account is read on every call instead of being cached, so a change of signed-in user
        // applies from the next request on.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The date and range filters are sent unchanged. This code does not check their format.
        addSubscribe(mRetrofitHelper.patrolStatisticSurvey(token, userCode, dateType, queryDate, searchRange)
                .subscribe(new OAObserver<StaticsSurvey>() {


                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(StaticsSurvey bean) {
                        mView.patrolStatisticSurveySuccess(bean);
                    }

                    // Completion is left empty because onNext has already updated the view.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
