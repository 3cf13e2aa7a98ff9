/*
 * Drives output-device control in two ways. It can fetch a device's outputs with their partitions,
 * in two response shapes. It can also send control commands, either for one output or for a list
 * of partitions. Every call takes credentials and device identifiers from the stored account via
 * RealmHelper, so callers pass only a filter or command data. Each subscription goes to
 * addSubscribe. Each outcome returns to OutputContract.View as a data list, a fixed success
 * message, or showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;
import com.kt360.safe.anew.model.beanpo.BroadOutputPo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.OutputContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 输出设备控制逻辑类
 */
public class OutputPresenter extends RxPresenter<OutputContract.View> implements OutputContract.Presenter {

    /**
     * Issues the server requests; each method makes one call through it.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Supplies token, user code, device code and device id from the current account; an account
     * must be stored before any call.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public OutputPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * 获取设备详细信息（包含分区信息）
     *
     * @param filterStatus
     */
    @Override
    public void queryDevicesPartition(String filterStatus) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Device code comes from the stored account, not from the caller; only the filter status is
        // supplied from outside.
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // This endpoint returns a flat list of OutputBean.
        addSubscribe(mRetrofitHelper.queryDevicesPartition(token, userCode, deviceCode, filterStatus).subscribe(new OAObserver<List<OutputBean>>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(List<OutputBean> outputParentBean) {
                // The list reaches the view as received, including when it is empty.
                mView.queryDevicesPartitionSuccess(outputParentBean);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 获取设备详细信息（包含分区信息）
     *
     * @param filterStatus
     */
    @Override
    public void queryDevicesPartitionByPhone(String filterStatus) {
        // Uses the same account fields as queryDevicesPartition; only the endpoint and the result
        // shape, grouped as OutputParentBean, differ.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        addSubscribe(mRetrofitHelper.queryDevicesPartitionByPhone(token, userCode, deviceCode, filterStatus).subscribe(new OAObserver<List<OutputParentBean>>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(List<OutputParentBean> s) {
                // The grouped list is handed to the view without any reshaping.
                mView.queryDevicesPartitionByPhoneSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    /**
     * 控制设备
     *
     * @param cmd
     * @param outputId
     */
    @Override
    public void phoneControlDevice(String cmd, String outputId) {
        // Credentials and device code are read from the account on each call, so a command always
        // targets the account's device.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // The device id is the account's own, not the caller's.
        String id = mRealmHelper.getCurrentAccount().getDeviceId();
        // RetrofitHelper.phoneControlDevice takes the command fields first, then token, userCode
        // and the device code (sent as sid).
        addSubscribe(mRetrofitHelper.phoneControlDevice(cmd, id, outputId, token, userCode, deviceCode).subscribe(new OAObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                // On failure the view gets only showError, so it must not assume the setting took
                // effect.
                mView.showError(e);
            }

            @Override
            public void onNext(Object s) {
                // The response body is ignored; any successful emission yields the fixed
                // confirmation text.
                mView.phoneControlDeviceSuccess("设置成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Sends a batch of partition settings in one request. Unlike phoneControlDevice, it attaches
     * only the device id, not the device code.
     */
    @Override
    public void phoneControlDevicePartition(List<BroadOutputPo> broadOutputPoList) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String id = mRealmHelper.getCurrentAccount().getDeviceId();
        // The list is forwarded unchanged, so an empty list still produces a request.
        addSubscribe(mRetrofitHelper.phoneControlDevicePartition(token, userCode, id, broadOutputPoList).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String s) {
                // The string reply is discarded in favour of the same fixed confirmation text.
                mView.phoneControlDevicePartitionSuccess("设置成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
