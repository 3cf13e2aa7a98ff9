/*
 * Sends four kinds of random-check requests: delete a check problem by score id, list check
 * records, upload one multipart file, and save or update a check record. Each method reads the
 * current account's token and user code from RealmHelper and subscribes to one RetrofitHelper
 * call. It hands the subscription to addSubscribe and reports back to mView, failures as
 * ApiException through showError and results through a callback matching the method. Apart from
 * the two injected helpers, the methods share no state, so they can be called in any order.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.bean.SpecialChangeSuccessBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandChangeContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 功能:随机抽查
 */
public class RandChangePresenter extends RxPresenter<RandChangeContract.View> implements RandChangeContract.Presenter{

    /**
     * Supplies the request observables; each method here calls exactly one of its methods.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Read on every request for the token and user code; nothing is cached, so a change of current
     * account applies to the next call.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public RandChangePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * The string delivered to onNext is not inspected: any value that reaches it makes the view
     * show a fixed confirmation text.
     */
    @Override
    public void deleteCheckProblem(String scoreId) {
        // getCurrentAccount is called once per field; if it returned null, a NullPointerException
        // would be thrown here before any request is built.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.deleteRandomCheckProblem(token,userCode,scoreId).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String s) {
                mView.deleteCheckProblemSuccess("删除成功");
            }

            // Completion is ignored, so the view hears only from onNext or onError.
            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The three ids are passed through in the order received, and the whole bean goes to the view
     * unchanged.
     */
    @Override
    public void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getRandomCheckScoreList(token,userCode,checkTemplateId, checkedOrgCode,checkContentId).subscribe(new OAObserver<SpecialChangeRecordListBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeRecordListBean bean) {
                mView.getCheckRecordListSuccess(bean);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * type is never sent to the server; the observer captures it and returns it with the FileBean
     * so the view can tell which upload finished.
     */
    @Override
    public void phoneUpload(String module, MultipartBody.Part file,final String type) {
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
     * Every field travels as a string in this exact order; the order must match
     * saveOrUpdateRandomCheckRecord, since swapping two strings still compiles. images is passed
     * as given, so its format is decided by the caller.
     */
    @Override
    public void saveOrUpdateCheckRecord(String rectifyLimitTime, String checkContentId, String videoUrl, String scoreId, String checkedOrgCode, String videoLength, String checkTemplateId, String audioLength, String problemContent, String images, String score,String videoImgUrl,String audioUrl,String isRectify) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // rectifyLimitTime is placed ahead of token and userCode in this call, while the other
        // fourteen strings keep the order declared above. The returned SpecialChangeSuccessBean is
        // dropped; only a fixed message reaches the view.
        addSubscribe(mRetrofitHelper.saveOrUpdateRandomCheckRecord(rectifyLimitTime,token,userCode,checkContentId, videoUrl, scoreId, checkedOrgCode,videoLength,checkTemplateId, audioLength, problemContent, images, score, videoImgUrl,audioUrl,isRectify).subscribe(new OAObserver<SpecialChangeSuccessBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeSuccessBean bean) {
                mView.saveOrUpdateCheckRecordSuccess("保存成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
