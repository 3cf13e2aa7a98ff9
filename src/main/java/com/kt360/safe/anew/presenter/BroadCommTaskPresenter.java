/*
 * Sends the common-broadcast requests for the current account: uploading a task with a start time,
 * listing the common tasks, and sending control commands for a task. Each method reads the account
 * fields it needs from RealmHelper at call time, calls one RetrofitHelper endpoint, and registers
 * the subscription through addSubscribe. On success the view gets either a fixed message or, for
 * the list, only the inner data list. Every failure arrives at showError as an ApiException
 * through OAObserver.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadCommTaskBean;
import com.kt360.safe.anew.model.bean.BroadHeartBean;
import com.kt360.safe.anew.model.bean.BroadNewTaskBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadCommTaskContract;

import javax.inject.Inject;

/**
 * Presenter for the common (reusable) broadcast tasks: the list, playing one now or at a chosen
 * time, and deleting one.
 */
public class BroadCommTaskPresenter extends RxPresenter<BroadCommTaskContract.View> implements BroadCommTaskContract.Presenter {

    /**
     * Info type of the common broadcasts, the same "9" the task editor sends as exec type.
     */
    private static final String COMM_INFO_TYPE = "9";

    /**
     * Set once by the injected constructor and shared by all three methods; no request state is
     * kept here.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadCommTaskPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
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
        // The account token is held in a variable named phoneAps and sent in the first slot.
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The device id read here goes into the slot after the fixed "1". userCode is sent twice:
        // once with the account fields and again after the fixed "0". The caller's arguments fill
        // the remaining slots in the order received.
        String phoneId = mRealmHelper.getCurrentAccount().getDeviceId();
        // Same argument order as BroadNewTaskPresenter.
        addSubscribe(mRetrofitHelper.phoneTaskUpload(phoneAps, userCode, deviceCode, orgCode, command, "", resname, taskname, "0",
                userCode, timelong, taskid, taskcontent, exectimes, "1", phoneId, outputid, pstarttime, restype, resid, exectype)
                .subscribe(new OAObserver<BroadNewTaskBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadNewTaskBean broadNewTaskBean) {
                        // The reply body is not read; any emitted BroadNewTaskBean counts as
                        // success and the view gets the same fixed message.
                        mView.phoneTaskUploadSuccess("提交成功");
                    }

                    // Completion is ignored, as in every method here, so an empty reply stream
                    // reaches the view neither as success nor as error.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void queryBroadcastTaskList() {
        // Four account fields are read here, and both device fields are used: deviceCode in the
        // account part of the call, deviceId in the payload.
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // Common tasks have no date, so the start and end times are sent empty; the device id
        // goes in the payload and the device code in both sid slots, as for the dated list.
        addSubscribe(mRetrofitHelper.queryBroadcastTaskList(phoneAps, userCode, deviceCode, "", "", deviceId, COMM_INFO_TYPE)
                .subscribe(new OAObserver<BroadCommTaskBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadCommTaskBean broadCommTaskBean) {
                        // Only the inner list is passed on; it may be null.
                        mView.queryBroadcastTaskListSuccess(broadCommTaskBean.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void controlDeviceByphone(String type,
                                     String taskId,
                                     String date,
                                     String operation,
                                     final String fromType) {
        // Unlike the other two methods, this one sends no device id. The caller's type, taskId,
        // date and operation follow the account fields unchanged.
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        addSubscribe(mRetrofitHelper.controlDeviceByphone(phoneAps, userCode, deviceCode, orgCode, type, taskId, date, operation)
                .subscribe(new OAObserver<BroadHeartBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    // fromType is never sent to the server. It is captured by the anonymous
                    // observer, hence final, and handed back so the view can tell which of its
                    // controls started the request.
                    @Override
                    public void onNext(BroadHeartBean broadHeartBean) {
                        // The BroadHeartBean reply is ignored; only the fixed message goes to the
                        // view.
                        mView.controlDeviceByphoneSuccess(fromType, "操作成功");
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
