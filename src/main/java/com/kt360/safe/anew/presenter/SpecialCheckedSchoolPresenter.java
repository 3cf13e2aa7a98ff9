/*
 * Presenter that loads, for the signed-in account, a list of prefectures and counties and paged
 * lists of organizations that can be checked, either all of them or filtered by name, and saves an
 * organization against a check template. Each public method reads the token and user code from the
 * current account in RealmHelper, starts the matching RetrofitHelper request and passes the
 * subscription to addSubscribe from RxPresenter. A response goes to the matching success callback
 * on mView, and an ApiException goes to mView.showError. The calls do not depend on each other,
 * and this class keeps no state besides the two helpers.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialCheckedSchoolContract;

import javax.inject.Inject;

public class SpecialCheckedSchoolPresenter   extends RxPresenter<SpecialCheckedSchoolContract.View> implements SpecialCheckedSchoolContract.Presenter{
    /**
     * Source of the request streams that every method subscribes to.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Read on each call for the current account, so a change of account is used by the next
     * request without rebuilding the presenter.
     */
    private RealmHelper mRealmHelper;
    @Inject
    public SpecialCheckedSchoolPresenter(RetrofitHelper mRetrofitHelper,RealmHelper mRealmHelper){
        this.mRetrofitHelper=mRetrofitHelper;
        this.mRealmHelper=mRealmHelper;

    }

    @Override
    public void getPrefectureCountyList(String areaId) {
        // getCurrentAccount() is called once for each value. If it returns null, the method throws
        // a NullPointerException before any request is sent.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The subscription is given to addSubscribe so that the base presenter holds it. This
        // observer only reports results and has no retry or fallback.
        addSubscribe(mRetrofitHelper.getPrefectureCountyList(token,userCode,areaId).subscribe(new OAObserver<SpecialCountryListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialCountryListBean specialCountryListBean) {
                // The response bean is passed on as received. There is no empty or null check
                // here, so an empty list reaches the view unchanged.
                mView.getPrefectureCountyListSuccess(specialCountryListBean);
            }
        }));

    }

    @Override
    public void getCheckedAbleOrgList(String countyId, String checkTemplateId, String areaCode, String orgCode, String checkedAreaId, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The six arguments are passed through unchanged and in this order, so the order
        // must match the RetrofitHelper signature exactly.
        addSubscribe(mRetrofitHelper.getCheckedAbleOrgList(token,userCode,countyId,checkTemplateId,areaCode,orgCode,checkedAreaId,page).subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialCheckedSchoolListBean specialCheckedSchoolListBean) {
                mView.getCheckedAbleOrgListSuccess(specialCheckedSchoolListBean);
            }
        }));

    }

    @Override
    public void getCheckedAbleOrgByName(String countyId, String checkTemplateId, String areaCode, String orgCode, String orgName, String checkedAreaId, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Same as the list call plus orgName; any filtering is done by the server.
        addSubscribe(mRetrofitHelper.getCheckedAbleOrgByName(token,userCode,countyId,checkTemplateId,areaCode,orgCode,orgName,checkedAreaId,page).subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialCheckedSchoolListBean specialCheckedSchoolListBean) {
                mView.getCheckedAbleOrgByNameSuccess(specialCheckedSchoolListBean);
            }
        }));

    }

    @Override
    public void saveCheckedAbleOrg(String checkTemplateId, String orgCode) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.saveCheckedAbleOrg(token,userCode,checkTemplateId,orgCode).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String spercialSchoolListBean) {
                mView.saveCheckedAbleOrgSuccess("保存成功");
            }
        }));

    }
}
