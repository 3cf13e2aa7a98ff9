/*
 * Loads one page of areas for an org code through RetrofitHelper.getRiskInfoPrefectureCityList,
 * using the current account's token and user code from RealmHelper. The ClassAreaListBean from
 * onNext goes to getPrefectureCityListSuccess, and an ApiException goes to showError. The
 * subscription is kept through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DangerAreaContract;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Presenter for the area list of a risk screen: passes the org code and page through and
 * hands the result to the view.
 */
public class DangerAreaPresenter extends RxPresenter<DangerAreaContract.View> implements DangerAreaContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DangerAreaPresenter(RetrofitHelper mRetrofitHelper,
                RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getPrefectureCityList(String orgCode, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();
        // The request name differs from the presenter and view method names. The page is sent as a
        // String with no parsing or range check here.
        Subscription rxSubscription = mRetrofitHelper.getRiskInfoPrefectureCityList(token, usercode, orgCode, page)
                .subscribe(new OAObserver<ClassAreaListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(ClassAreaListBean bean) {
                        mView.getPrefectureCityListSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
