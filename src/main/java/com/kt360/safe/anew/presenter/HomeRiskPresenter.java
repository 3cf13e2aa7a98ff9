/*
 * Loads one page of the risk schedule list for the signed-in account and passes the result to the
 * attached view. Each call reads the token and user code from the local account store. It sends
 * them to the network helper with the caller's search type and page. It then forwards either the
 * parsed list or the API error to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.HomeRiskListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.HomeRiskContract;

import javax.inject.Inject;

public class HomeRiskPresenter extends RxPresenter<HomeRiskContract.View> implements HomeRiskContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public HomeRiskPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getRisksInfoScheduleList(String searchType, String currentPage) {
        // The token and user code are read when the method runs rather than kept in fields, so
        // each request uses whichever account is current at that moment.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The subscription is registered with addSubscribe so the base presenter can track it.
        // searchType and currentPage are passed through unchanged, with no check here for null.
        addSubscribe(mRetrofitHelper.getRisksInfoScheduleList(token, userCode,searchType,currentPage)
                .subscribe(new OAObserver<HomeRiskListBean>() {


                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(HomeRiskListBean bean) {
                        mView.getRisksInfoScheduleListSuccess(bean);
                    }

                    // Nothing is done on completion because the view is already updated in onNext.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
