/*
 * Loads one page of dining-change records for a view. The method reads the token and user code of
 * the current account from RealmHelper, requests the list through RetrofitHelper, and passes the
 * result list or the error to the view that RxPresenter holds. Completion does nothing, so the
 * view hears back only through the success or error callback.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningChangeListContract;

import java.util.List;

import javax.inject.Inject;

public class WeeklyDiningChangeListPresenter extends RxPresenter<WeeklyDiningChangeListContract.View> implements WeeklyDiningChangeListContract.Presenter {

    /**
     * Both helpers are set once by the injecting constructor and are used for every request.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public WeeklyDiningChangeListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }
    @Override
    public void queryResultExceptionLists(String pageNo, String id) {
        // The account is looked up on each call, so the request uses the credentials that are
        // current when it is made.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The subscription goes through addSubscribe, so the presenter's subscription handling
        // covers this request. Page number and id are passed through unchanged as strings.
        addSubscribe(mRetrofitHelper.queryResultExceptionLists(token, userCode, pageNo, id).subscribe(
                new OAObserver<List<WeeklyChangeBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<WeeklyChangeBean> weeklyChangeBeans) {
                        mView.queryResultExceptionListsSuccess(weeklyChangeBeans);
                    }
                }
        ));
    }
}
