/*
 * Wraps one RetrofitHelper call in a subscription. Credentials come from the account stored in
 * RealmHelper on each call, searchType and currentPage pass through unchanged, and the outcome
 * reaches the view through its success callback or showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.HomeCheckContract;

import javax.inject.Inject;

/**
 * Presenter that loads one page of the check schedule and passes it to the view.
 */
public class HomeCheckPresenter extends RxPresenter<HomeCheckContract.View> implements HomeCheckContract.Presenter {

    /**
     * Both helpers are assigned once by the injected constructor and not reassigned.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public HomeCheckPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckManageScheduleList(String searchType, String currentPage) {
        // Read fresh on each call, so a request made after switching accounts carries the new
        // credentials.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckManageScheduleList(token, userCode, searchType, currentPage)
                .subscribe(new OAObserver<HomeCheckListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(HomeCheckListBean hincllList) {
                        // The bean is forwarded as received; merging pages or filtering is left to
                        // the view.
                        mView.getCheckManageScheduleListSuccess(hincllList);
                    }


                    // Empty, so completion produces no view callback.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
