/*
 * Presenter that pages through the organizations attached to a check, either all of them or
 * filtered by organization name, and removes an organization from a check template. Each method
 * reads the token and user code from the current account in RealmHelper, calls RetrofitHelper and
 * passes the subscription to addSubscribe. List results go unchanged to mView success callbacks,
 * the delete reports fixed text, and an ApiException goes to mView.showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialSchoolBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialSchoolContract;

import javax.inject.Inject;

public class SpecialSchoolPresenter extends RxPresenter<SpecialSchoolContract.View> implements SpecialSchoolContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialSchoolPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.mRetrofitHelper = retrofitHelper;
        this.mRealmHelper = realmHelper;
    }

    @Override
    public void getCheckedOrgInfo(String orgCode, String id, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckedOrgInfo(token, userCode, orgCode, id, page).subscribe(new OAObserver<SpecialSchoolBeanList>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialSchoolBeanList list) {
                mView.getCheckedOrgInfoSuccess(list);
            }
        }));
    }

    @Override
    public void deleteCheckedAbleOrg(String checkTemplateId, String orgCode) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // checkTemplateId comes before orgCode here, as in saveCheckedAbleOrg in the other presenter;
        // keep each order matched to its RetrofitHelper method.
        addSubscribe(mRetrofitHelper.deleteCheckedAbleOrg(token,userCode,checkTemplateId,orgCode).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String s) {
                // The server String is discarded, and the view gets the fixed text 删除成功 (deleted
                // successfully). A list shown by the view is not refreshed here.
                mView.deleteCheckedAbleOrgSuccess("删除成功");
            }
        }));

    }

    @Override
    public void getCheckedOrgInfoByOrgName(String orgName, String id, String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckedOrgInfoByOrgName(token,userCode,orgName,id,page).subscribe(new OAObserver<SpecialSchoolBeanList>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialSchoolBeanList specialSchoolBeanList) {
                // The response goes to a callback separate from the unfiltered list, so the view
                // can tell a name search from a plain page load.
                mView.getCheckedOrgInfoByOrgNameSuccess(specialSchoolBeanList);
            }
        }));

    }
}
