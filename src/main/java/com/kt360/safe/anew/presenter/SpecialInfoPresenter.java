package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialChangeSuccessBean;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialInfoContract;

import javax.inject.Inject;

/**
 * Presenter for check content: loads items, saves or updates a check record, and creates a review
 * check.
 */
public class SpecialInfoPresenter extends RxPresenter<SpecialInfoContract.View> implements SpecialInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckContentInfo(String ownerId, String param) {
        // Account credentials are read for each request and not cached in the presenter.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckContentInfo(token, userCode, ownerId, param)
                .subscribe(new OAObserver<SpecialCheckInfoParentBeanList>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SpecialCheckInfoParentBeanList specialCheckInfoParentBeanList) {
                        mView.getCheckContentInfoSuccess(specialCheckInfoParentBeanList);
                    }

                }));
    }

    @Override
    public void saveOrUpdateCheckRecord(String content, String img, String reformImg, String checkFlag, String checkTemplate, String checkTemplateCode, String id, String infoName, String orgId, String recityName, String recodeTime, String rectifyId, String recordUserId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The first argument is always an empty string here; the other arguments follow in the
        // fixed order of RetrofitHelper, and swapping any of these same-typed strings still
        // compiles.
        addSubscribe(mRetrofitHelper.saveOrUpdateCheckRecord("", token, userCode, content, img, reformImg, checkFlag, checkTemplate, checkTemplateCode, id, infoName, orgId, recityName, recodeTime, rectifyId, recordUserId
                ).subscribe(new OAObserver<SpecialChangeSuccessBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialChangeSuccessBean specialChangeSuccessBean) {
                mView.saveOrUpdateCheckRecordSuccess("保存成功");
            }
        }));
    }

    @Override
    public void createReviewCheck(String needCheckTemplateCode) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The server's reply string is dropped; only arrival matters.
        addSubscribe(mRetrofitHelper.createReviewCheck(token, userCode, needCheckTemplateCode).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String s) {
                mView.createReviewCheckSuccess("创建成功");
            }
        }));

    }
}
