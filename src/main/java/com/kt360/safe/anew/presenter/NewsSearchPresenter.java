/*
 * Backs a search screen with three requests: one fetches the option lists
 * (NewsSearchTypeListBean), one fetches a filtered page of NewsBean records, and one saves a
 * thumbs-up for a record. Every call reads the token and user code from the current account in
 * RealmHelper; the filtered list also reads the org code. It then subscribes to the RetrofitHelper
 * request and passes the subscription to the inherited addSubscribe. A reply goes unchanged to the
 * view's matching success callback, an ApiException goes to showError, and onCompleted does
 * nothing.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NewsSearchContract;

import java.util.List;

import javax.inject.Inject;

public class NewsSearchPresenter extends RxPresenter<NewsSearchContract.View> implements NewsSearchContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NewsSearchPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * All filter and paging values are passed to the server as strings without any checking
     * here.
     */
    @Override
    public void getLedgerSafetyEduActivityListByParam(String page, String ledgerSafetyEduType, String startTime, String endTime, String selectedOrgCode, String areaId,
                                                      String eduSubjectType, String safetyEduLevel, String content) {
        // Both the account's own orgCode and the caller's selectedOrgCode are sent: orgCode right
        // after userCode, and selectedOrgCode after endTime. A null current account throws
        // NullPointerException here, before any request is made.
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        final String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        // The nine caller values follow the three account values in the same order as this
        // method's parameters. Because all of them are strings, swapping two still compiles but
        // sends the wrong filter.
        addSubscribe(mRetrofitHelper.getLedgerSafetyEduActivityListByParam(token,userCode,orgCode,page,ledgerSafetyEduType,
                startTime,endTime,selectedOrgCode,areaId,eduSubjectType,safetyEduLevel,content).subscribe(new OAObserver<List<NewsBean>>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(List<NewsBean> newsBeans) {
                mView.getLedgerSafetyEduActivityListByParamSuccess(newsBeans);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getEduSubjectTypeAndSafetyEduLevel() {
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Needs only the token and user code. The single reply object goes to the view untouched.
        addSubscribe(mRetrofitHelper.getEduSubjectTypeAndSafetyEduLevel(token, userCode).subscribe(new OAObserver<NewsSearchTypeListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(NewsSearchTypeListBean newsSearchTypeListBean) {
                mView.getEduSubjectTypeAndSafetyEduLevelSuccess(newsSearchTypeListBean);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void saveOrUpdateLedgerSafetyThumbUpRecord(String id, String ledgerSafetyEduType) {
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // The id value is passed through exactly as the caller gives it, and the server's
        // string reply goes straight to the view.
        addSubscribe(mRetrofitHelper.saveOrUpdateLedgerSafetyThumbUpRecord(token, userCode, id, ledgerSafetyEduType).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(String string) {
                mView.saveOrUpdateLedgerSafetyThumbUpRecordSuccess(string);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
