/*
 * Each public method reads credentials from the current account, starts one request through
 * RetrofitHelper and passes the returned subscription to addSubscribe from RxPresenter. Results
 * reach the caller only through the view: a reply goes to the matching success callback, an
 * ApiException goes to showError, and completion is ignored. The three requests share no state
 * besides the two injected helpers. They can be issued in any order, and none of them returns a
 * value.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PatrolPointSelectContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads patrol site types and sites and binds a QR code to a sign site. Every call reads token
 * and user code from the current Realm account, so a logged-in account must exist.
 */
public class PatrolPointSelectPresenter extends RxPresenter<PatrolPointSelectContract.View>
        implements PatrolPointSelectContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PatrolPointSelectPresenter(RetrofitHelper mRetrofit, RealmHelper mRealm) {
        this.mRetrofitHelper = mRetrofit;
        this.mRealmHelper = mRealm;
    }

    @Override
    public void queryPatrolType(String searchType) {
        // getCurrentAccount() is called once per credential rather than once per method, so token
        // and user code come from two separate reads of the account.
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();

        // searchType is forwarded unchanged. The reply list then goes to queryPatrolTypeSuccess
        // without a null or empty check, so an empty list reaches the view as well.
        addSubscribe(mRetrofitHelper.queryPatrolSignSiteType(token,userCode,searchType)
                .subscribe(new OAObserver<List<DailyTypeBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    // No completion signal reaches the view; only onNext or onError update it.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<DailyTypeBean> objects) {
                        mView.queryPatrolTypeSuccess(objects);
                    }
                }));
    }

    @Override
    public void queryPatrolSite(String typeId) {
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();

        // typeId is passed straight through as the filter for the site list, with no validation
        // here.
        addSubscribe(mRetrofitHelper.getPatrolSignSiteList(token,userCode,typeId)
                .subscribe(new OAObserver<List<DailySiteBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<DailySiteBean> objects) {
                        mView.queryPatrolSiteSuccess(objects);
                    }
                }));
    }

    @Override
    public void qrCodeAndSignSiteBinding(String signSiteId, String qrCode, String replace,
                                         String longitude, String latitude, String mapSite) {
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();

        // After token and user code, the six binding arguments are forwarded in the same order the
        // method receives them.
        addSubscribe(mRetrofitHelper.qrCodeAndSignSiteBinding(token,userCode,signSiteId,qrCode,replace,
                longitude,latitude,mapSite)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String objects) {
                        // The view gets a fixed message literal instead of the server's reply
                        // string. Unlike the binding in PatrolingPresenter, the replace flag is
                        // not echoed back.
                        mView.qrCodeAndSignSiteBindingSuccess("绑定成功");
                    }
                }));
    }
}
