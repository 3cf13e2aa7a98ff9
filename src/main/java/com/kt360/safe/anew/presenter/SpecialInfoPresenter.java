/*
 * Presenter for a single special check. It loads the check content for an organization and
 * template, saves or updates one check record, and creates a review check for a template. Each
 * method reads the token and user code from the current account in RealmHelper, calls
 * RetrofitHelper and passes the subscription to addSubscribe. The content load passes its bean to
 * the view, while the save and create calls ignore the server payload and send fixed success text.
 * Every failure goes to mView.showError as an ApiException.
 */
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

public class SpecialInfoPresenter extends RxPresenter<SpecialInfoContract.View> implements SpecialInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckContentInfo(String checkedOrgCode, String checkTemplateId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The organization code comes before the template id, matching the parameter order of this
        // method.
        addSubscribe(mRetrofitHelper.getCheckContentInfo(token, userCode, checkedOrgCode, checkTemplateId)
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
    public void saveOrUpdateCheckRecord(String checkContentId, String videoUrl, String scoreId, String checkedOrgCode, String videoLength, String checkTemplateId, String audioLength, String problemContent, String images, String score, String videoImgUrl, String audioUrl, String isRectify) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The call sends a fixed empty-string first argument, then token and userCode, then the
        // thirteen parameters in exactly their declared order. Because all of them are Strings, a
        // reordering would compile silently and send fields to the wrong slots.
        addSubscribe(mRetrofitHelper.saveOrUpdateCheckRecord("", token, userCode, checkContentId, videoUrl, scoreId, checkedOrgCode, videoLength, checkTemplateId, audioLength, problemContent, images, score, videoImgUrl, audioUrl, isRectify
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
    public void createReviewCheck(String checkTemplateId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.createReviewCheck(token, userCode, checkTemplateId).subscribe(new OAObserver<String>() {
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
