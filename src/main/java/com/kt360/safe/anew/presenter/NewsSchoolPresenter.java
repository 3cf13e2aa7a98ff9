/*
 * Loads pages of a school list for a view, either unfiltered or filtered by organisation name,
 * through RetrofitHelper requests. Each call reads the token and user code of the current account
 * from RealmHelper, subscribes to the request and passes the subscription to the inherited
 * addSubscribe. A result goes to the matching view success callback, and any ApiException goes to
 * showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NewsSchoolListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NewsSchoolContract;

import javax.inject.Inject;

public class NewsSchoolPresenter extends RxPresenter<NewsSchoolContract.View> implements NewsSchoolContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NewsSchoolPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getLedgerSafetySchList(String page) {
        // Assumes an account is stored: if getCurrentAccount returns null, this line throws
        // NullPointerException and no request is sent. The account is looked up again on every
        // call, so a login change is picked up on the next page.
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // page goes to the request unchanged as a string. This presenter neither tracks nor
        // advances the page number, so the caller picks each page.
        addSubscribe(mRetrofitHelper.getLedgerSafetySchList(token, userCode, page).subscribe(new OAObserver<NewsSchoolListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(NewsSchoolListBean newsSchoolListBean) {
                mView.getLedgerSafetySchListSuccess(newsSchoolListBean);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void getLedgerSafetySchListByName(String page, String orgName) {
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Follows the same flow as the unfiltered list, with orgName sent after page. The result
        // reaches a separate view callback, getLedgerSafetySchListByNameSuccess, rather than the
        // unfiltered one.
        addSubscribe(mRetrofitHelper.getLedgerSafetySchListByName(token, userCode, page, orgName).subscribe(new OAObserver<NewsSchoolListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(NewsSchoolListBean newsSchoolListBean) {
                mView.getLedgerSafetySchListByNameSuccess(newsSchoolListBean);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
