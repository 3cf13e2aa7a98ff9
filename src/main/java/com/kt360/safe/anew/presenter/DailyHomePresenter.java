/*
 * Asks the server for today's patrol task count of the current account and shows it in the view,
 * or sends the failure to showError. The single method reads credentials from the local store and
 * then registers the request through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DailyHomeContract;

import javax.inject.Inject;

public class DailyHomePresenter extends RxPresenter<DailyHomeContract.View>
        implements DailyHomeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DailyHomePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }


    @Override
    public void queryTodayPatrolTaskCount() {

        // The current account must be present, as both values are read directly from it.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryTodayPatrolTaskCount(token, userCode)
                .subscribe(new OAObserver<TodayPatrolTaskCount>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(TodayPatrolTaskCount patrolTaskCount) {

                        // The count object is passed through exactly as received.
                        mView.queryTodayPatrolTaskCountSuccess(patrolTaskCount);

                    }

                    // Completion is not handled; only onNext and onError reach the view.
                    @Override
                    public void onCompleted() {

                    }
                }));


    }
}
