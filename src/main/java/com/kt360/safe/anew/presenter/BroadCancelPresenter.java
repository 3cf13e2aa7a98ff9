/*
 * Presenter that sends a control operation to a device. The device is identified by the stored
 * account's device code and org code, and the view is told when the server accepts the operation.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadHeartBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadCancelContract;

import javax.inject.Inject;

import rx.Subscription;

public class BroadCancelPresenter extends RxPresenter<BroadCancelContract.View> implements BroadCancelContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    private RealmHelper mRealmHelper;

    @Inject
    public BroadCancelPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void controlDeviceByphone(String type, String taskId, String date, String operation,final String from) {

        String token = mRealmHelper.getCurrentAccount().getToken();

        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // The device code comes from the stored account, not from the caller, so every command
        // targets the device recorded for the signed-in account.
        String code = mRealmHelper.getCurrentAccount().getDeviceCode();

        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        Subscription rxSubscription=mRetrofitHelper.controlDeviceByphone(token,userCode,code,orgCode,type,taskId,date,operation)

                .subscribe(new OAObserver<BroadHeartBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BroadHeartBean broadHeartBean) {

                        // The returned BroadHeartBean is not read; success only reports a fixed
                        // message together with from.
                        mView.controlDeviceByphoneSuccess(from,"操作成功");

                    }
                });

        // Registering the subscription keeps it with the base presenter alongside the view it
        // updates.
        addSubscribe(rxSubscription);
    }
}
