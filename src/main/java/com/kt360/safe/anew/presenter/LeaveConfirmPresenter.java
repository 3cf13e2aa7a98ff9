/*
 * Drives a leave confirmation: it loads one leave record by id, uploads media files, and submits
 * the confirmation with its description and media references. Each of the three methods reads the
 * token and user code from the local account store and calls the matching network method. Each
 * also registers its subscription with the base presenter. Failures go to the view's shared error
 * handler. The calls are independent of one another: nothing here makes saveOutConfirmInfo wait
 * for an upload or for the leave record to load.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.LeaveConfirmContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class LeaveConfirmPresenter extends RxPresenter<LeaveConfirmContract.View>
        implements LeaveConfirmContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public LeaveConfirmPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * leaveId is sent as given, and the returned ClassLeaveInfoBean reaches the view unchanged.
     */
    @Override
    public void getCheckinginLeaveById(String leaveId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckinginLeaveById(token, userCode, leaveId)
                .subscribe(new OAObserver<ClassLeaveInfoBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassLeaveInfoBean data) {
                        mView.getCheckinginLeaveByIdSuccess(data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * type is held by the observer and returned next to the FileBean, so when several uploads run
     * at once each result can be matched to the type it was started with.
     */
    @Override
    public void phoneUpload(String module, MultipartBody.Part file, String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only module and the file part are uploaded. The caller must build the multipart part.
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module, file)
                .subscribe(new OAObserver<FileBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // On failure type is not passed back, so the error handler alone cannot
                        // tell which upload failed.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(FileBean data) {
                        mView.phoneUploadSuccess(data,type);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * All eight values are strings passed straight through after token and user code, so lengths
     * travel as text and empty media fields are sent as given.
     */
    @Override
    public void saveOutConfirmInfo(String outDescription,
            String checkingInLeaveId,
            String images,
            String videoLength,
            String videoImgUrl,
            String videoUrl,
            String audioLength,
            String audioUrl) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.saveOutConfirmInfo(token, userCode, outDescription, checkingInLeaveId,
                images,
                videoLength,
                videoImgUrl,
                videoUrl,
                audioLength,
                audioUrl)
                .subscribe(new OAObserver<String>() {


                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(String data) {
                        // The server's reply text is discarded; the view gets the fixed message
                        // 提交成功 ("submitted successfully").
                        mView.saveOutConfirmInfoSuccess("提交成功");
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
