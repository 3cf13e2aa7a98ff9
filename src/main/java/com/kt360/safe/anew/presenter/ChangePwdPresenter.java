/*
 * Changes the signed-in user's password and requests auth codes. updateUserPassword sends the
 * stored token and user code along with the auth code, the new password and the phone number.
 * getAuthCode reads nothing from the stored account; it sends the phone number, the IMEI, the type
 * and a fixed "change" value. In both, errors go to showError, and any value from the server is
 * ignored in favour of a fixed reply to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ChangePwdContract;

import javax.inject.Inject;

public class ChangePwdPresenter extends RxPresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ChangePwdPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void updateUserPassword(String authCode, String newPwd, String userPhone) {
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.updateUserPassword(phoneAps,userCode,authCode,newPwd,userPhone)
        .subscribe(new OAObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(Object o) {
                // The server's reply object is ignored; only a fixed message reaches the view.
                mView.updateUserPasswordSuccess("修改密码成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getAuthCode(String userPhone, String phoneIMEI, final String type) {
        addSubscribe(mRetrofitHelper.getAuthCode(userPhone,phoneIMEI,type,"change")
        .subscribe(new OAObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(Object o) {
                // An empty message is passed; type tells the view which request succeeded.
                mView.getAuthCodeSuccess("",type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
