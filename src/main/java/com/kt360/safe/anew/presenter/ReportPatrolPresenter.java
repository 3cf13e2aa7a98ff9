/*
 * Handles patrol sign sites and their QR codes. getPatrolSiteList fetches the list of sites and
 * hands it to the view. qrCodeAndSignSiteBinding links a scanned QR code to a site along with
 * position data. On success it reports a fixed message plus the caller's replace value. Both
 * methods read the current account's token and user code from RealmHelper first. Both send any
 * failure to mView.showError as an ApiException.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ReportPatrolContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Qr巡查
 */

public class ReportPatrolPresenter extends RxPresenter<ReportPatrolContract.View> implements ReportPatrolContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ReportPatrolPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getPatrolSiteList() {
        // The credentials are read when the call is made, from the account stored in RealmHelper.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The sites list is passed on as received, including when it is empty.
        addSubscribe(mRetrofitHelper.getPatrolSignSiteListBindingQrcCode(token, userCode)
                .subscribe(new OAObserver<List<PatrolSiteBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<PatrolSiteBean> patrolSiteBeen) {
                        mView.getPatrolSiteListSuccess(patrolSiteBeen);
                    }
                }));
    }

    /**
     * replace is final so the anonymous observer can capture it and return it in the success
     * callback.
     */
    @Override
    public void qrCodeAndSignSiteBinding(final String signSiteId, String qrCode, final String replace, String longitude, String latitude, String mapSite) {
        // The binding uses the same per-call credential read as the site list request.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The QR code is sent with the site id, replace flag and coordinates as strings, so no
        // number parsing happens here.
        addSubscribe(mRetrofitHelper.qrCodeAndSignSiteBinding(token, userCode, signSiteId, qrCode, replace, longitude, latitude, mapSite)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failed binding reports only the ApiException. The replace value is not
                        // passed to showError.
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        // The caller's replace is echoed back so the view knows whether the binding
                        // was forced; the reply string is discarded.
                        mView.qrCodeAndSignSiteBindingSuccess("\u7ed1\u5b9a\u6210\u529f",replace);
                    }
                }));
    }

}
