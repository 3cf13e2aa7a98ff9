/*
 * Drives the report-editing screen through two requests: uploading one multipart file, and
 * submitting a complete report. Each request first reads the current account's token and user code
 * from RealmHelper. It then passes them, with the caller's arguments, to RetrofitHelper. The
 * result comes back through an OAObserver. Its onNext calls a success method on mView, and its
 * onError hands the ApiException to mView.showError. Both methods expect RealmHelper to hold a
 * current account when they are called.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.ReportTrackInfo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ReportEditContract;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 带班报告
 */

public class ReportEditPresenter extends RxPresenter<ReportEditContract.View> implements ReportEditContract.Presenter {
    /**
     * Source of the upload and report requests, set once in the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Read on every request to get the current account's credentials.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public ReportEditPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part file, final String type) {
        // The credentials are read at call time, not cached, so each upload uses whichever account
        // is current then. getCurrentAccount() is called once for each value.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The subscription is registered through addSubscribe from RxPresenter rather than being
        // kept in a field here.
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module, file)
                .subscribe(new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    // Nothing happens on completion. The view hears back only through onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(FileBean fileBean) {
                        // type is never sent to the server. It is captured by the observer, which
                        // is why it is final, and handed back with the FileBean so the view can
                        // tell which upload finished.
                        mView.phoneUploadSuccess(fileBean,type);
                    }
                }));
    }

    @Override
    public void saveOrUpdateDutyReport(String userName, String userPhone, String takeUserName, String takeUserPhone, String dutyType, String dutyTime, String dutyFlag,
                                       String dutyDesc, String dutyPhoto, String audioLength, String audioUrl, String videoLength, String videoUrl,
                                       String videoImgUrl, List<ReportTrackInfo> trackInfos) {
        // As with uploads, the token and user code come from the account current at the moment of
        // the call.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // All fifteen report fields, including the track list, are forwarded unchanged. No
        // validation or null handling happens here.
        addSubscribe(mRetrofitHelper.saveOrUpdateDutyReport(token, userCode, userName, userPhone, takeUserName, takeUserPhone, dutyType, dutyTime, dutyFlag,
                dutyDesc, dutyPhoto, audioLength, audioUrl, videoLength, videoUrl, videoImgUrl, trackInfos).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String s) {
                // The reply string s is ignored. The view always gets the same fixed message,
                // whatever the server returned.
                mView.saveOrUpdateDutyReportSuccess("\u53d1\u9001\u6210\u529f");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
