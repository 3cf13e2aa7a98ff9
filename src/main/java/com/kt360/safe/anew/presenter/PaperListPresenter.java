/*
 * Fetches one page of the safety daily list for the list screen. It reads the token, user code and
 * org code from the stored account and passes them with the requested page to RetrofitHelper. The
 * subscription is registered with addSubscribe. The list goes to PaperListContract.View, and
 * failures go to showError. Page accumulation, if any, is left to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PaperListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PaperListContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 安全日志记录列表
 */
public class PaperListPresenter extends RxPresenter<PaperListContract.View> implements PaperListContract
        .Presenter {

    /**
     * Issues the paged list request.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Supplies the current account's token, user code and org code; an account must be stored
     * before calling.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public PaperListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * 获得安全日志月份列表
     *
     * @param page
     */
    @Override
    public void getSafetyDailyList(String page) {
        // The org code scopes the list to the account's organisation, and the caller cannot change
        // it.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The page string is forwarded unchanged; its format is whatever the server expects.
        addSubscribe(mRetrofitHelper.getSafetyDailyList(token, userCode, orgCode, page).subscribe(new OAObserver<List<PaperListBean>>() {
            @Override
            protected void onError(ApiException e) {
                // A failed page reaches the view only through showError, and any previously shown
                // pages are left as they are.
                mView.showError(e);
            }

            @Override
            public void onNext(List<PaperListBean> s) {
                // Each page's list is handed over as received; an empty list is passed on as it
                // is.
                mView.getSafetyDailyListSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
