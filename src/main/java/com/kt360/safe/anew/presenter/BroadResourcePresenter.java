/*
 * Fetches broadcast resources for the signed-in account and saves a chosen resource as a
 * favourite. Each method first reads the token and user code from RealmHelper's current account,
 * plus device and organisation codes where the endpoint takes them. It then subscribes to one
 * RetrofitHelper call through addSubscribe. Each anonymous OAObserver sends failures to the view's
 * showError and a value to that method's own success callback; onCompleted is empty in all three.
 * The two list queries pass the server's list straight through, while saving a favourite reports
 * only a fixed message.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadResourceBean;
import com.kt360.safe.anew.model.bean.BroadResourceInfoBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadResourceContract;

import java.util.List;

import javax.inject.Inject;

public class BroadResourcePresenter extends RxPresenter<BroadResourceContract.View> implements BroadResourceContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadResourcePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryBroadcastResourceMainList() {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The device id goes last, after the organisation code. RetrofitHelper matches these
        // strings by position only, so reordering them still compiles but sends each value in the
        // wrong field.
        addSubscribe(mRetrofitHelper.queryBroadcastResourceMainList(phoneAps,userCode,deviceCode,orgCode,deviceId)
        .subscribe(new OAObserver<List<BroadResourceBean>>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(List<BroadResourceBean> fileBeans) {
                mView.queryBroadcastResourceMainListSuccess(fileBeans);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void queryBroadcastResourceInfoList(
            String typeId,
            String resName,
            String pageIndex) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        addSubscribe(mRetrofitHelper.queryBroadcastResourceInfoList(phoneAps,userCode,deviceCode,orgCode,typeId,resName,pageIndex)
                .subscribe(new OAObserver<List<BroadResourceInfoBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<BroadResourceInfoBean> fileBeans) {
                        // Each page's list reaches the view as received; the presenter does not
                        // merge it with earlier pages.
                        mView.queryBroadcastResourceInfoListSuccess(fileBeans);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void saveMyBroadcastToFavorite(String resourceId) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        addSubscribe(mRetrofitHelper.saveMyBroadcastToFavorite(phoneAps,userCode,deviceCode,resourceId)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(String fileBeans) {
                        mView.saveMyBroadcastToFavoriteSuccess("保存成功");
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
