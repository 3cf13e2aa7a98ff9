/*
 * Presenter that lists check templates for the current account's organization and starts a special
 * check by id. Both methods read credentials from the current account in RealmHelper, call
 * RetrofitHelper and pass the subscription to addSubscribe. Results go to mView success callbacks
 * and an ApiException goes to mView.showError. Unlike the other presenters, the list call also
 * sends the account's orgCode, so it returns only that organization's templates.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialExaminationContract;

import javax.inject.Inject;

public class SpecialExaminationPresenter extends RxPresenter<SpecialExaminationContract.View> implements SpecialExaminationContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialExaminationPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.mRetrofitHelper = retrofitHelper;
        this.mRealmHelper=realmHelper;
    }

    @Override
    public void getCheckTemplateLst(String page, String startDate, String endDate, String status, String checkType, String checkLevel, String checkClass) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The organization comes from the stored account and not from the caller, so callers
        // cannot list templates for another organization through this method.
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The order is token, userCode, orgCode, then the seven caller arguments in their declared
        // order. It must match RetrofitHelper.getCheckTemplateLst, because every argument is a
        // String and a swap would still compile.
        addSubscribe(mRetrofitHelper.getCheckTemplateLst(token,userCode,orgCode,page,startDate, endDate, status, checkType,checkLevel, checkClass).subscribe(new OAObserver<SpecialCheckBeanList>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialCheckBeanList infoBean1) {
                mView.getCheckTemplateLstSuccess(infoBean1);
            }
        }));
    }

    @Override
    public void startSpecialCheck(String id) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
           addSubscribe(mRetrofitHelper.startSpecialCheck(token,userCode,id).subscribe(new OAObserver<String>() {
               @Override
               protected void onError(ApiException ex) {
                   mView.showError(ex);
               }

               @Override
               public void onCompleted() {

               }

               @Override
               public void onNext(String s) {
                   mView.startSpecialCheckSuccess("启动成功");
               }
           }));
    }
}
