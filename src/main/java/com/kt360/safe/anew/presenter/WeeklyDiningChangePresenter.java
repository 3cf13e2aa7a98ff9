/*
 * Backs the screen for viewing and submitting one dining exception. It loads the exception
 * details, uploads files one at a time, and submits the filled-in record, each as a RetrofitHelper
 * request registered through addSubscribe. Each method first reads the token and user code of the
 * current account from RealmHelper, then sends results or ApiException errors to the view. The
 * presenter keeps no state between calls, so any values the view wants to submit, such as upload
 * results, have to be held by the view and passed to the submit method.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.beanpo.WeeklyChangePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningChangeContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class WeeklyDiningChangePresenter extends RxPresenter<WeeklyDiningChangeContract.View> implements WeeklyDiningChangeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public WeeklyDiningChangePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }
    @Override
    public void queryResultExceptionDetails(String resultExceptionId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryResultExceptionDetails(token, userCode, resultExceptionId).subscribe(
                new OAObserver<WeeklyChangePo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    // Completion does nothing here, because success is already reported in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(WeeklyChangePo weeklyChangePo) {
                        mView.queryResultExceptionDetailsSuccess(weeklyChangePo);
                    }
                }
        ));
    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part file, String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module, file).subscribe(
                new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(FileBean fileBean) {
                        mView.phoneUploadSuccess(fileBean, type);
                    }
                }
        ));
    }

    @Override
    public void resultExceptionSubmit(String videoUrl, String audioUrl, String videoLength, String audioLength, String images, String videoImgUrl, String situation, String id, String description, String templateId, String times, String checkContentId, String baseInfoId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Unlike the other two requests, submit also sends the organisation code of the current
        // account.
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The argument order must match RetrofitHelper.resultExceptionSubmit exactly. Every value
        // is a String, so the compiler cannot catch a swap.
        addSubscribe(mRetrofitHelper.resultExceptionSubmit(token, userCode, orgCode,videoUrl, audioUrl, videoLength, audioLength, images, videoImgUrl, situation, id, description, templateId, times, checkContentId, baseInfoId).subscribe(
                new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String s) {
                        // The server's reply string is ignored, and the view always receives the
                        // same fixed success message.
                        mView.resultExceptionSubmitSuccess("提交成功");
                    }
                }
        ));
    }
}
