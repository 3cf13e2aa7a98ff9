/*
 * Requests a page of patrol records for the logged-in account and forwards the result list to the
 * view. The single method builds its request from three account fields plus the caller's page and
 * time values. It registers the subscription through addSubscribe and reports failures through
 * showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PatrolBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PatrolTodayContract;

import java.util.List;

import javax.inject.Inject;

public class PatrolTodayPresenter extends RxPresenter<PatrolTodayContract.View>
        implements PatrolTodayContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PatrolTodayPresenter(RetrofitHelper mRetrofit, RealmHelper mRealm) {
        this.mRetrofitHelper = mRetrofit;
        this.mRealmHelper = mRealm;
    }

    /**
     * currentPage and queryTime are passed through untouched. Token, user code and org code
     * always come from the current Realm account, so this needs a logged-in account.
     */
    @Override
    public void getSecurityTrackInfoList(String currentPage, String queryTime) {

        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode=mRealmHelper.getCurrentAccount().getOrgCode();

        addSubscribe(mRetrofitHelper.getSecurityTrackInfoList(token,userCode,orgCode,currentPage,queryTime)
                .subscribe(new OAObserver<List<PatrolBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    // Completion is not reported to the view. A request that ends without an
                    // onNext call leaves the view unchanged.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<PatrolBean> objects) {
                        // The reply list is forwarded untouched, so paging and empty results are
                        // left to the view.
                        mView.getSecurityTrackInfoListSuccess(objects);
                    }
                }));
    }
}
