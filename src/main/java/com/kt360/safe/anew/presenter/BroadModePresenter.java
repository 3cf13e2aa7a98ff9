/*
 * Reads and changes the broadcast device's lesson and weather modes for the view. Each method
 * reads the current account's credentials from RealmHelper, starts one Retrofit call and registers
 * it through addSubscribe. A success goes to the matching view callback, and a failure goes to
 * showError as an ApiException. The methods share no state beyond the two injected helpers, so
 * they can be called in any order. queryWeatherModelList sends only the token and user code, while
 * updateModel and queryCurrentModel also send the account's device id and device code.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadTaskModel;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadModeContract;

import javax.inject.Inject;

/**
 * Presenter for the lesson and weather modes of one day: the mode lists, the day's current modes
 * and saving new ones.
 */
public class BroadModePresenter extends RxPresenter<BroadModeContract.View> implements BroadModeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadModePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * No device details are sent here, and the returned bean reaches the view unchanged.
     */
    @Override
    public void queryWeatherModelList() {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryWeatherModelList(phoneAps, userCode)
                .subscribe(new OAObserver<BroadModeListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadModeListBean broadModeListBean) {
                        mView.queryWeatherModelListSuccess(broadModeListBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * The caller passes lesson mode, date and weather mode, in that order.
     */
    @Override
    public void updateModel(String lessonModel, String date, String weatherModel) {
        // Each of the four values calls getCurrentAccount() afresh, so together they describe the
        // account that is current when the update starts.
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        // The wrapper's sid is the device id, as in queryCurrentModel; the payload carries the
        // device code.
        addSubscribe(mRetrofitHelper.updateModel(phoneAps, userCode, deviceId, lessonModel, deviceCode, date, weatherModel)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    // The server's reply string is ignored, and the view always gets the same
                    // fixed success text.
                    @Override
                    public void onNext(String s) {
                        mView.updateModelSuccess("设置成功");
                    }

                    // There is no completion work; the view hears only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * The request passes the date before the device code, while in updateModel the device code
     * comes before the date; each order follows the matching RetrofitHelper method.
     */
    @Override
    public void queryCurrentModel(String date) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String deviceId = mRealmHelper.getCurrentAccount().getDeviceId();
        String deviceCode = mRealmHelper.getCurrentAccount().getDeviceCode();
        addSubscribe(mRetrofitHelper.queryCurrentModel(phoneAps, userCode, deviceId, date, deviceCode)
                .subscribe(new OAObserver<BroadTaskModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadTaskModel broadTaskModel) {
                        // The task model from the server is passed on as it is, with no check for
                        // null.
                        mView.queryCurrentModelSuccess(broadTaskModel);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
