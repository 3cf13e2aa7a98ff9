/*
 * Sends broadcast-task data for the signed-in account to the server and reports each outcome to
 * the attached view. Each public method reads what it needs from RealmHelper's current account
 * when it is called: the token and user code, and for tasks also the device, organisation and
 * phone ids. It then issues one RetrofitHelper request and registers the subscription through
 * addSubscribe. Each anonymous OAObserver sends failures to showError as an ApiException and a
 * value to its own success callback. onCompleted is empty, so a stream that completes without a
 * value produces no view callback.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadNewTaskBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadNewTaskContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class BroadNewTaskPresenter extends RxPresenter<BroadNewTaskContract.View> implements BroadNewTaskContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadNewTaskPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void phoneUpload(String componentKey, MultipartBody.Part partFile, final String type) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.phoneUpload(phoneAps,userCode,componentKey,partFile)
        .subscribe(new OAObserver<FileBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(FileBean fileBean) {
                mView.phoneUploadSuccess(fileBean,type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void phoneTaskUpload(String command,
                                String resname,
                                String taskname,
                                String timelong,
                                String taskid,
                                String taskcontent,
                                String exectimes,
                                String outputid,
                                String pstarttime,
                                String restype,
                                String resid,
                                String exectype) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        String phoneId = mRealmHelper.getCurrentAccount().getDeviceId();
        // The place number is always sent as an empty string; callers have no way to set it.
        String placeNumber = "";


        // Arguments are matched by position to RetrofitHelper.phoneTaskUpload, so they must stay
        // in this order. The user code goes out twice, and the "0" and "1" literals are the same
        // for every task.
        addSubscribe(mRetrofitHelper.phoneTaskUpload(phoneAps,userCode,deviceCode,orgCode,command,placeNumber,resname,taskname,"0",
                userCode,timelong,taskid,taskcontent,exectimes,"1",phoneId,outputid,pstarttime,restype,resid,exectype)
                .subscribe(new OAObserver<BroadNewTaskBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadNewTaskBean stringResultBean) {
                        mView.phoneTaskUploadSuccess("提交成功");
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
