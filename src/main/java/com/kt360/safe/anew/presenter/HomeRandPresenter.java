/*
 * Presenter for the random-check screen: it reads the current account's token and user code from
 * RealmHelper, requests one page of the check schedule list through RetrofitHelper, and forwards
 * the HomeCheckListBean, or an ApiException, to the view. The subscription is registered with the
 * RxPresenter base through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.HomeRandContract;

import javax.inject.Inject;

public class HomeRandPresenter extends RxPresenter<HomeRandContract.View> implements HomeRandContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public HomeRandPresenter(RetrofitHelper retrofitHelper, RealmHelper helper) {
        this.mRetrofitHelper = retrofitHelper;
        this.mRealmHelper=helper;
    }

    /**
     * 抽查主界面
     */
    @Override
    public void getRandomCheckScheduleList(String searchType,String currentPage) {
        // The credentials are read at each call, so the request always uses whichever account is
        // current at that moment.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String accountCode = mRealmHelper.getCurrentAccount().getUserCode();
        // searchType and currentPage are passed to the request as strings, unchanged, so paging is
        // driven entirely by the caller's page value; onCompleted is left empty because results
        // reach the view only from onNext.
        addSubscribe(mRetrofitHelper.getRandomCheckScheduleList(token,accountCode,searchType,currentPage).subscribe(new OAObserver<HomeCheckListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(HomeCheckListBean data) {
                mView.getRandomCheckScheduleListSuccess(data);
            }
        }));
    }

}
