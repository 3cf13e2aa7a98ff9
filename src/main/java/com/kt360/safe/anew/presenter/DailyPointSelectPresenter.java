/*
 * Fetches the lists a patrol point picker needs: the patrol types for a search type, and the sites
 * under one type id. Both methods follow the same path. They read the current account's
 * credentials from RealmHelper and call RetrofitHelper. An ApiException goes to showError, the
 * list from onNext goes to the matching success callback, and the subscription is registered with
 * addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DailyPointSelectContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Presenter for choosing a patrol point: loads the patrol types by search type and the patrol sites
 * by type id.
 * Token and user code come from the current account on each call.
 */
public class DailyPointSelectPresenter extends RxPresenter<DailyPointSelectContract.View> implements DailyPointSelectContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    /**
     * Supplies the token and user code for each request.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public DailyPointSelectPresenter(
            RetrofitHelper mRetrofitHelper,
            RealmHelper mRealmHelper
    ) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryPatrolType(String searchType) {

        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        // The whole List<DailyTypeBean> from one onNext goes to the view unfiltered. Nothing is
        // cached here, so each call issues a new request.
        Subscription rxSubscription = mRetrofitHelper.queryPatrolType(token, usercode, searchType)
                .subscribe(new OAObserver<List<DailyTypeBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<DailyTypeBean> bean) {
                        mView.queryPatrolTypeSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);

    }

    @Override
    public void queryPatrolSite(String typeId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        // typeId is passed as given, and the view receives the List<DailySiteBean> as emitted.
        Subscription rxSubscription = mRetrofitHelper.queryPatrolSite(token, usercode, typeId)
                .subscribe(new OAObserver<List<DailySiteBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<DailySiteBean> bean) {
                        mView.queryPatrolSiteSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
