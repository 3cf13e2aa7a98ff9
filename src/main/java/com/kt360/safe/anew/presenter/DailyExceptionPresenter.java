/*
 * Fetches the patrol questions for one site for the current account and passes the list to the
 * view, or passes the failure to showError. The token and user code are read from the local store
 * on each call, and the request's subscription is registered through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.DailyExceptionBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DailyExceptionContract;

import java.util.List;

import javax.inject.Inject;

public class DailyExceptionPresenter extends RxPresenter<DailyExceptionContract.View>
        implements DailyExceptionContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;


    @Inject
    public DailyExceptionPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void getPatrolQuestionBySiteId(String pointId, String type) {

        // Both credentials come from the current account, which must be present when this runs.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // pointId and type are sent as given, with no checks here; an empty or null value goes
        // to the server as is.
        addSubscribe(mRetrofitHelper.getPatrolQuestionBySiteId(token, userCode, pointId,type)
                .subscribe(new OAObserver<List<DailyExceptionBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);

                    }

                    // The list is handed on unchanged; no filtering or caching happens here.
                    @Override
                    public void onNext(List<DailyExceptionBean> list) {
                        mView.getPatrolQuestionBySiteIdSuccess(list);

                    }

                    // Nothing happens on completion; the view learns of results only through
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
