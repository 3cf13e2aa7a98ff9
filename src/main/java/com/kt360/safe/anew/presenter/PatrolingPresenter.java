/*
 * Handles the requests made during a patrol: fetching a sign-site list, binding a scanned QR code
 * to a sign site, and uploading the finished patrol record with its coordinate track and scanned
 * codes. All three methods follow one pattern. Each reads credentials from the current account,
 * starts a RetrofitHelper request and registers it with addSubscribe. It then routes the single
 * reply to a view success callback, or an ApiException to showError. No state is kept between
 * calls besides the two injected helpers, so the methods can be called in any order.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;
import com.kt360.safe.anew.model.bean.PatrolUploadBean;
import com.kt360.safe.anew.model.beanpo.PatrolCoordinatePo;
import com.kt360.safe.anew.model.beanpo.PatrolSignQrCode;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PatrolingContract;

import java.util.List;

import javax.inject.Inject;

public class PatrolingPresenter extends RxPresenter<PatrolingContract.View>
        implements PatrolingContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PatrolingPresenter(RetrofitHelper mRetrofit, RealmHelper mRealm) {
        this.mRetrofitHelper = mRetrofit;
        this.mRealmHelper = mRealm;
    }

    @Override
    public void getPatrolSiteList() {

        // This request sends only token and user code, with no org code or filter, so the returned
        // site list depends solely on the account.
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getPatrolSignSiteListBindingQrcCode(token,userCode)
                .subscribe(new OAObserver<List<PatrolSiteBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<PatrolSiteBean> objects) {
                        // The site list is passed to the view unchanged.
                        mView.getPatrolSiteListSuccess(objects);
                    }
                }));
    }

    @Override
    public void qrCodeAndSignSiteBinding(String signSiteId, String qrCode, String replace,
                                         String longitude, String latitude, String mapSite) {
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();

        // This sends the same request with the same argument order as the binding in
        // PatrolPointSelectPresenter; only the success callback differs.
        addSubscribe(mRetrofitHelper.qrCodeAndSignSiteBinding(token,userCode,signSiteId,qrCode,replace,
                longitude,latitude,mapSite)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    // Completion is ignored here as in the other methods; only onNext and onError
                    // reach the view.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String objects) {
                        // The replace value captured from the request is echoed back, so the view
                        // can tell a forced binding. The server's reply string is ignored.
                        mView.qrCodeAndSignSiteBindingSuccess("绑定成功",replace);
                    }
                }));
    }


    /**
     * Times, image, distance and duration are sent as given, along with the coordinate track and
     * the scanned QR list; nothing is checked or trimmed here.
     */
    @Override
    public void saveOrUpdateSecurityTrackInfo(String beginTime, String endTime,
                                              String patrolImg, String patrolDistance,
                                              String patrolTimeLong,
                                              List<PatrolCoordinatePo> coordinates,
                                              List<PatrolSignQrCode> signQrCodes) {

        // This is the only method in the class that also reads the org code from the account; the
        // other two send token and user code alone.
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();
        String OrgCode=mRealmHelper.getCurrentAccount().getOrgCode();

        // The org code comes from the account, not from a parameter.
        addSubscribe(mRetrofitHelper.savePatrolSignRecord(token,userCode,OrgCode,beginTime,endTime,patrolImg,patrolDistance,patrolTimeLong,
                coordinates,signQrCodes)
                .subscribe(new OAObserver<PatrolUploadBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PatrolUploadBean bean) {
                        // The whole PatrolUploadBean is handed to the view, unlike
                        // PlanHistoryPresenter, which unwraps its reply before passing it on.
                        mView.saveOrUpdateSecurityTrackInfoSuccess(bean);
                    }
                }));
    }
}
