/*
 * Lets the view upload media files and then submit the handling record for one exception, both as
 * RetrofitHelper requests registered through addSubscribe. Each call reads the token and user code
 * of the current account from RealmHelper, and results or ApiException errors go to the view. The
 * presenter holds no data between the two calls.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningHandleContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Presenter for recording how a dining exception was handled.
 */
public class WeeklyDiningHandlePresenter extends RxPresenter<WeeklyDiningHandleContract.View> implements WeeklyDiningHandleContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public WeeklyDiningHandlePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }
    /**
     * The type value stays on the client. The observer captures it and returns it with the
     * FileBean, so the view can match the result to the upload it started.
     */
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
    public void dealwithResultException(String images, String videoLength, String videoImgUrl, String videoUrl, String audioLength, String audioUrl, String rectify, String id) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.dealwithResultException(token, userCode, images, videoLength, videoImgUrl, videoUrl, audioLength, audioUrl, rectify, id).subscribe(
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
                        // The reply string is not used, and the view always gets the same fixed
                        // success message.
                        mView.dealwithResultExceptionSuccess("提交成功");
                    }
                }
        ));
    }
}
