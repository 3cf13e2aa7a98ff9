/*
 * Backs choosing an organisation to place under a random check. One request lists regions under an
 * area, two list organisations that can be checked (one of them also filtered by name), and
 * saveCheckedAbleOrg creates the check. Every method reads the token and user code from the
 * current account in RealmHelper, adds the caller's filters, and registers the RetrofitHelper
 * subscription with addSubscribe. Each request reports success to its own view callback and every
 * failure goes to showError, so the view can tell the lookups apart.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.RandCreateSuccessBean;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandSchoolContract;

import javax.inject.Inject;

public class RandSchoolPresenter extends RxPresenter<RandSchoolContract.View> implements RandSchoolContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandSchoolPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Loads the regions under the area identified by areaId.
     */
    @Override
    public void getPrefectureCountyList(String areaId) {
        // Only token and userCode come from the account here; areaId alone selects which regions
        // are returned.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getRandomCheckPrefectureCountyList(token, userCode, areaId).subscribe(new OAObserver<SpecialCountryListBean>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialCountryListBean emptyResult) {
                // emptyResult is the region list bean as received, forwarded without change.
                mView.getPrefectureCountyListSuccess(emptyResult);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * orgCode here is taken from the caller, not read from the current account as
     * saveCheckedAbleOrg does.
     */
    @Override
    public void getCheckedAbleOrgList(String countyId, String checkTemplateId, String areaCode, String orgCode, String checkedAreaId, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // All filters are Strings passed by position (countyId, checkTemplateId, areaCode,
        // orgCode, checkedAreaId, page), so swapping two of them would still compile.
        addSubscribe(mRetrofitHelper.getRandomCheckedAbleOrgList(token, userCode, countyId, checkTemplateId,areaCode,orgCode,checkedAreaId, page).subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialCheckedSchoolListBean emptyResult) {
                mView.getCheckedAbleOrgListSuccess(emptyResult);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * Same filters as getCheckedAbleOrgList plus orgName; its result goes to a separate view
     * callback, so the two lookups can be told apart.
     */
    @Override
    public void getCheckedAbleOrgByName(String countyId, String checkTemplateId, String areaCode, String orgCode, String orgName, String checkedAreaId,String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // orgName is inserted between orgCode and checkedAreaId, so checkedAreaId sits one place
        // later than in the getCheckedAbleOrgList call.
        addSubscribe(mRetrofitHelper.getRandomCheckedAbleOrgByName(token, userCode, countyId, checkTemplateId, areaCode,orgCode,orgName, checkedAreaId, page).subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialCheckedSchoolListBean emptyResult) {
                mView.getCheckedAbleOrgByNameSuccess(emptyResult);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * checkedOrgCode is the selection being saved; orgCode is the current account's own organisation, so
     * the two must not be swapped.
     */
    @Override
    public void saveCheckedAbleOrg(String checkedOrgCode) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // This is the only method in the presenter that reads orgCode from the account.
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();


        addSubscribe(mRetrofitHelper.createRandomCheck(token, userCode, checkedOrgCode,orgCode).subscribe(new OAObserver<RandCreateSuccessBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(RandCreateSuccessBean emptyResult) {
                // The returned RandCreateSuccessBean is not used; success is reported with a fixed
                // message only.
                mView.saveCheckedAbleOrgSuccess("保存成功");
            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
