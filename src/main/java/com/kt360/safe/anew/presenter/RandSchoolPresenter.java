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

/**
 * Presenter for choosing the organisations in a random check and creating the check from them.
 */
public class RandSchoolPresenter extends RxPresenter<RandSchoolContract.View> implements RandSchoolContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandSchoolPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Loads the regions available to the check identified by checkId.
     */
    @Override
    public void getPrefectureCountyList(String checkId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getRandomCheckPrefectureCountyList(token, userCode, checkId).subscribe(new OAObserver<SpecialCountryListBean>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialCountryListBean emptyResult) {
                mView.getPrefectureCountyListSuccess(emptyResult);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * All filter values go to the server as given; this method does no checking or trimming of
     * them.
     */
    @Override
    public void getCheckedAbleOrgList(String provinceCode, String cityCode, String disCode, String orgType, String checkId, String searchStr) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getRandomCheckedAbleOrgList(token, userCode, provinceCode, cityCode,disCode,orgType,checkId, searchStr).subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {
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
     * Same filters as getCheckedAbleOrgList plus regexName; its result goes to a separate view
     * callback, so the two lookups can be told apart.
     */
    @Override
    public void getCheckedAbleOrgByName(String provinceCode, String cityCode, String disCode, String orgType, String checkId, String regexName,String searchStr) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getRandomCheckedAbleOrgByName(token, userCode, provinceCode, cityCode, disCode,orgType,checkId, regexName, searchStr).subscribe(new OAObserver<SpecialCheckedSchoolListBean>() {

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
     * orgCodes is the selection being saved; orgCode is the current account's own organisation, so
     * the two must not be swapped.
     */
    @Override
    public void saveCheckedAbleOrg(String orgCodes) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();


        // Saving the selection is done by the create call, so each successful save creates a check
        // on the server.
        addSubscribe(mRetrofitHelper.createRandomCheck(token, userCode, orgCodes,orgCode).subscribe(new OAObserver<RandCreateSuccessBean>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(RandCreateSuccessBean emptyResult) {
                // The created bean is not passed to the view; only the fixed success text is.
                mView.saveCheckedAbleOrgSuccess("保存成功");
            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
