/*
 * Queries and controls the device tied to the current account. Both requests take the token, user
 * code and device code from the stored account, and the control request also sends the account's
 * device id together with a command and an output id. Replies reach separate view callbacks and
 * failures go to showError, and each subscription is registered through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.DeviceInfo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DeviceInfoContract;

import javax.inject.Inject;

public class DeviceInfoPresenter extends RxPresenter<DeviceInfoContract.View> implements DeviceInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DeviceInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }



    @Override
    public void queryDeviceInfo() {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The device code comes from the stored account rather than a parameter, so this always
        // queries the device bound to the current account.
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        addSubscribe(mRetrofitHelper.queryDeviceInfo(token,userCode,deviceCode)
                .subscribe(new OAObserver<DeviceInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        mView.queryDeviceInfoSuccess(deviceInfo);
                    }


                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    @Override
    public void phoneControlDevice(final String cmd, String outputId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // deviceId is read as well as deviceCode: the id goes with the command fields, the code
        // with the credentials.
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        // RetrofitHelper.phoneControlDevice takes the command fields first, then token, userCode
        // and the device code (sent as sid).
        addSubscribe(mRetrofitHelper.phoneControlDevice(cmd,deviceId,outputId,token,userCode,deviceCode)
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The reply body is ignored and only the command selects the text. Exactly
                        // "broadcast_off" gives the first message; any other command gets the
                        // second, so a new command that needs different text needs its own branch
                        // here.
                        if (cmd.equals("broadcast_off")){
                            mView.phoneControlDeviceSuccess("紧急停止成功");
                        }else {
                            mView.phoneControlDeviceSuccess("重启成功");
                        }
                    }


                    // Empty, so only onNext or showError tell the view the command finished.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }

}
