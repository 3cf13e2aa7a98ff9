/*
 * Presenter for the about screen. It asks the server for update information about the given client
 * version, signs the request with the stored account's credentials, and passes the result or the
 * ApiException to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.UpdateInfo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.AboutContract;

import javax.inject.Inject;

import rx.Subscription;

public class AboutPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    private RealmHelper mRealmHelper;

    @Inject
    public AboutPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void phoneUpdateInfo(String clientVersion) {


        // The token, user code and org code are each read separately from the current account in
        // RealmHelper; if no account were stored, this line would throw before any request is
        // sent.
        String token = mRealmHelper.getCurrentAccount().getToken();


        String userCode = mRealmHelper.getCurrentAccount().getUserCode();


        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        // A fixed value sent as the mobile parameter on every update request.
        String mobile = "1";


        Subscription rxSubscription = mRetrofitHelper.phoneUpdateInfo(token, userCode, orgCode, mobile, clientVersion)

                .subscribe(new OAObserver<UpdateInfo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        mView.phoneUpdateInfoSuccess(updateInfo);

                    }
                });
        // The subscription is handed to the base presenter. onCompleted does nothing, so the view
        // hears only from onNext or onError.
        addSubscribe(rxSubscription);

    }

}
