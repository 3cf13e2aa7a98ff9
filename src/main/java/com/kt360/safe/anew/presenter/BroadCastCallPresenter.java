/*
 * Loads the partitions of the current account's device in two shapes: a flat list of OutputBean,
 * or a list of OutputParentBean from the by-phone endpoint. Both methods read the token, user code
 * and device code from RealmHelper's current account at call time. They pass these and the
 * caller's filterStatus to RetrofitHelper and register the subscription through addSubscribe. Each
 * result goes to its own view success callback, and every failure reaches showError as an
 * ApiException through OAObserver.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadCastCallContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the voice broadcast: reads the partitions of the account's device so the view
 * knows whether one must be picked before sending.
 */
public class BroadCastCallPresenter extends RxPresenter<BroadCastCallContract.View> implements BroadCastCallContract.Presenter {

    /**
     * Set once by the injected constructor; no query result is kept between calls.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadCastCallPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryDevicesPartition(String filterStatus) {
        // The account is read again on every call, so a change of account takes effect at the next
        // query.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // filterStatus is passed through unchanged as the last argument.
        addSubscribe(mRetrofitHelper.queryDevicesPartition(token, userCode, deviceCode, filterStatus).subscribe(new OAObserver<List<OutputBean>>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(List<OutputBean> outputBeans) {
                mView.queryDevicesPartitionSuccess(outputBeans);
            }

            // Completion is ignored, so a stream that ends without emitting gives the view neither
            // a success nor an error callback.
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void queryDevicesPartitionByPhone(String filterStatus) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // Same inputs as queryDevicesPartition; only the reply type differs, and the
        // OutputParentBean list is handed to the view as it is.
        addSubscribe(mRetrofitHelper.queryDevicesPartitionByPhone(token, userCode, deviceCode, filterStatus).subscribe(new OAObserver<List<OutputParentBean>>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(List<OutputParentBean> outputParentBeans) {
                mView.queryDevicesPartitionByPhoneSuccess(outputParentBeans);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
