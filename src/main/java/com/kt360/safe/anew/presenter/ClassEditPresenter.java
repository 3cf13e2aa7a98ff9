/*
 * Serves a screen that edits leave records, using four independent requests: an illness list, one
 * existing record by id, a file upload and a save. Each method reads the token and user code from
 * the current account when it runs, then subscribes through addSubscribe. Each then reports either
 * to its own success method on the view or to showError. The class keeps no state between calls,
 * so it imposes no order on them.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassEditBean;
import com.kt360.safe.anew.model.bean.ClassIllListBean;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassEditContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ClassEditPresenter extends RxPresenter<ClassEditContract.View> implements ClassEditContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassEditPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Only the credentials are sent. No filter, page or organisation code goes with this request.
     */
    @Override
    public void getIllList() {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getIllList(token, userCode)
                .subscribe(new OAObserver<ClassIllListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassIllListBean classIllListBean) {
                        mView.getIllListSuccess(classIllListBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * This sends the same request as ClassInfoPresenter.getCheckinginLeaveById. The result goes to
     * this view's getCheckinginLeaveByIdSuccess.
     */
    @Override
    public void getCheckinginLeaveById(String checkingInLeaveId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckinginLeaveById(token, userCode, checkingInLeaveId)
                .subscribe(new OAObserver<ClassLeaveInfoBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassLeaveInfoBean classLeaveInfoBean) {
                        mView.getCheckinginLeaveByIdSuccess(classLeaveInfoBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * type is not sent to the server. Each call's observer captures its own type, so two uploads
     * in flight each report back with the type they were started with.
     */
    @Override
    public void phoneUpload(String module, MultipartBody.Part part, String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only module and the multipart part are sent with the credentials. The part must
        // already be built by the caller.
        addSubscribe(mRetrofitHelper.phoneUpload(token,userCode,module,part)
                .subscribe(new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(FileBean fileBean) {
                        // The FileBean and the captured type go to the view together, letting the
                        // callback tell which upload finished.
                        mView.phoneUploadSuccess(fileBean,type);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Every field is a String and is forwarded positionally without checks. A value passed in the
     * wrong slot, such as startTime and endTime swapped, compiles and is sent as given.
     */
    @Override
    public void saveOrUpdateCheckinginLeave(String checkingInStatus, String illTime, String filePath, String resultDataLength, String stuCode, String illType, String symptom, String checkingInLeaveId, String leaveReason, String startTime, String endTime, String diagnoseTime) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The organisation code is taken from the account, so callers cannot save a record under
        // another organisation through this method.
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // orgCode comes from the current account and goes last in the call, after diagnoseTime, not
        // next to userCode.
        addSubscribe(mRetrofitHelper.saveOrUpdateCheckinginLeave(token, userCode, checkingInStatus,
                illTime, filePath,
                resultDataLength, stuCode,
                illType, symptom,
                checkingInLeaveId, leaveReason,
                startTime, endTime,
                diagnoseTime, orgCode)
                .subscribe(new OAObserver<ClassEditBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassEditBean classEditBean) {
                        mView.saveOrUpdateCheckinginLeaveSuccess(classEditBean);
                    }

                    // Completion is ignored, so a save stream that ends without an item gives the
                    // view no signal.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

}
