/*
 * Requests a list of areas and passes it to the view. The current account's token and user code
 * travel with the caller's organisation code, selected area id and page number. The request goes
 * through the HTTP helper, and its subscription is handed to the base presenter through
 * addSubscribe. The view hears of a result only through the observer's onNext or onError
 * callbacks.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassAreaContract;

import javax.inject.Inject;

/**
 * Loads one page of the area list and hands the result to the view. Failures
 * go to the view through showError.
 */
public class ClassAreaPresenter extends RxPresenter<ClassAreaContract.View> implements ClassAreaContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassAreaPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getPrefectureCityList(String orgCode, String checkedAreaId, String page) {
        // The account is read on every call rather than cached in a field, so each request uses
        // whichever account is current at that moment.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // page is forwarded unchanged as a String. No paging position is kept here, so the caller
        // decides which page to ask for next.
        addSubscribe(mRetrofitHelper.getPrefectureCityList(token, userCode, orgCode, checkedAreaId, page)
                .subscribe(new OAObserver<ClassAreaListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassAreaListBean classAreaListBean) {
                        mView.getPrefectureCityListSuccess(classAreaListBean);
                    }

                    // Completion does nothing. A stream that completes without emitting an item
                    // leaves the view with no callback at all.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
