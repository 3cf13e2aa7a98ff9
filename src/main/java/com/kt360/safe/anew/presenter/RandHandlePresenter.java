/*
 * Drives a rectification form. It loads existing rectification details by record id, uploads media
 * files one call at a time, and submits the rectification. Each method reads the current account
 * from RealmHelper, subscribes to one RetrofitHelper request, and registers it with addSubscribe.
 * It then reports to mView through showError or a success callback specific to that method.
 * Nothing here makes uploads finish before saveOrUpdateRectify runs; the caller passes whatever
 * URLs and lengths it has.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialHandleSuccessBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandhandleContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 功能:随机抽查
 */
public class RandHandlePresenter extends RxPresenter<RandhandleContract.View> implements RandhandleContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandHandlePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Identical to RandHandleInfoPresenter.getCheckRecityInfo; the po is forwarded unchanged.
     */
    @Override
    public void getCheckRecityInfo(String checkRecityId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getRandomCheckRecityInfo(token,userCode,checkRecityId).subscribe(new OAObserver<SpecialChangeHandlePo>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeHandlePo po) {
                mView.getCheckRecityInfoSuccess(po);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * type is not sent; the observer captures it and returns it with the FileBean so the view can
     * match the result to the upload that produced it.
     */
    @Override
    public void phoneUpload(String module, MultipartBody.Part file, final String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.phoneUpload(token,userCode,module,file).subscribe(new OAObserver<FileBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(FileBean bean) {
                mView.phoneUploadSuccess(bean,type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Token, userCode and areaType lead the helper call; then the twelve strings follow in the
     * order declared here, from images through scoreId. All are strings, so a swap at a call site
     * would still compile.
     */
    @Override
    public void saveOrUpdateRectify(String images, String videoLength, String videoImgUrl, String description, String checkRecityId, String checkContentId, String videoUrl, String checkTemplateId, String audioLength, String audioUrl, String checkedOrgCode, String scoreId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // This is the only request in this file that also sends the account's areaType.
        String areaType = mRealmHelper.getCurrentAccount().getAreaType();
        addSubscribe(mRetrofitHelper.saveOrUpdateRandomCheckRectify(token,userCode,areaType,images,videoLength, videoImgUrl, description, checkRecityId,checkContentId,videoUrl, checkTemplateId, audioLength, audioUrl, checkedOrgCode, scoreId).subscribe(new OAObserver<SpecialHandleSuccessBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialHandleSuccessBean bean) {
                // The SpecialHandleSuccessBean is discarded; only a fixed confirmation text goes
                // to the view.
                mView.saveOrUpdateRectifySuccess("提交成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
