/*
 * Fetches pages of organisations from the server for a view, either all organisations for an area
 * and org code or only those matching a name. Each request reads the token and user code of the
 * current account from RealmHelper, calls the matching RetrofitHelper method and registers the
 * subscription through addSubscribe. A result goes to a view callback specific to its request,
 * while a failure from either request goes to the shared showError. Completion is not reported to
 * the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DangerSchoolContract;

import javax.inject.Inject;

public class DangerSchoolPresenter extends RxPresenter<DangerSchoolContract.View> implements DangerSchoolContract.Presenter {
    /**
     * Source of the network calls, set once by the injected constructor and not reassigned.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Consulted on every request for the current account, so credentials are never cached in this
     * presenter.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public DangerSchoolPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckedAbleOrgList(String areaCode, String orgCode, String page) {
        // The account is looked up per call, so the token and user code sent are the ones current
        // when the request starts.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // page is passed through unchanged as a string; the presenter does no paging arithmetic,
        // so the caller owns the page counter.
        addSubscribe(mRetrofitHelper.getRiskInfoAbleOrgList(token, userCode,areaCode,orgCode,page)
                .subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(SpecialCheckedSchoolListBean specialCheckedSchoolListBean) {
                        mView.getCheckedAbleOrgListSuccess(specialCheckedSchoolListBean);
                    }


                    // Left empty, so the view hears about a finished request only through onNext
                    // or showError.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    @Override
    public void getCheckedAbleOrgByName(String areaCode, String orgCode, String orgName, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Same request shape as the list call plus orgName; the result goes to a separate callback
        // so the view can tell a name search from a plain page load.
        addSubscribe(mRetrofitHelper.getRiskInfoAbleOrgByName(token, userCode,areaCode,orgCode,orgName, page)
                .subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(SpecialCheckedSchoolListBean specialCheckedSchoolListBean) {
                        mView.getCheckedAbleOrgByNameSuccess(specialCheckedSchoolListBean);
                    }


                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
