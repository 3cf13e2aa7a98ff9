/*
 * Drives broadcast-task features: it loads weather models, the current model for a date, the day's
 * task list and the device heartbeat, and sends device-control commands. Each method reads its
 * credentials from RealmHelper's current account at call time: the token, the user code, and some
 * of the device id, device code and organisation code. A later call therefore uses whichever
 * account is current then. The request is subscribed through addSubscribe with an anonymous
 * OAObserver that passes an ApiException to showError and the result to a dedicated success
 * callback; onCompleted is always empty. The fromType argument of two methods never reaches the
 * server and is only echoed back to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadHeartBean;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadPhoneHeart;
import com.kt360.safe.anew.model.bean.BroadTaskListBeanData;
import com.kt360.safe.anew.model.bean.BroadTaskModel;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadTaskContract;

import javax.inject.Inject;

public class BroadTaskPresenter extends RxPresenter<BroadTaskContract.View> implements BroadTaskContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadTaskPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryWeatherModelList() {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryWeatherModelList(phoneAps,userCode)
        .subscribe(new OAObserver<BroadModeListBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(BroadModeListBean broadModeBean) {
                mView.queryWeatherModelListSuccess(broadModeBean);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void queryCurrentModel(String date) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // Here the device id comes before the date and the device code after it, unlike
        // queryBroadcastTaskForPhone. Arguments match by position, so swapping two of these
        // strings still compiles but sends each value in the other's place.
        addSubscribe(mRetrofitHelper.queryCurrentModel(phoneAps,userCode,deviceId,date,deviceCode)
                .subscribe(new OAObserver<BroadTaskModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadTaskModel broadTaskModel) {
                        mView.queryCurrentModelSuccess(broadTaskModel);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void queryBroadcastTaskForPhone(String currentDate, String infoType,final String fromType) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();

        // The device code precedes the date and the device id follows it, the reverse of
        // queryCurrentModel.
        addSubscribe(mRetrofitHelper.queryBroadcastTaskForPhone(phoneAps,userCode,deviceCode,currentDate,deviceId,infoType)
                .subscribe(new OAObserver<BroadTaskListBeanData>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadTaskListBeanData listBeanData) {
                        // The view never sees the wrapper bean, only its data field together with
                        // the echoed fromType.
                        mView.queryBroadcastTaskForPhoneSuccess(listBeanData.data,fromType);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void phoneHeart() {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        addSubscribe(mRetrofitHelper.phoneHeart(phoneAps,userCode,deviceCode,orgCode,deviceId)
        .subscribe(new OAObserver<BroadPhoneHeart>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(BroadPhoneHeart broadPhoneHeart) {
                mView.phoneHeartSuccess(broadPhoneHeart);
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
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        addSubscribe(mRetrofitHelper.controlDeviceByphone(phoneAps,userCode,deviceCode,orgCode,type,taskId,date,operation)
                .subscribe(new OAObserver<BroadHeartBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadHeartBean broadHeartBean) {
                        mView.controlDeviceByphoneSuccess(fromType,"操作成功");
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
