/*
 * Sends the current account's token and user code, read from RealmHelper, together with the record
 * id through RetrofitHelper, and passes the subscription to addSubscribe. The response bean
 * reaches mView.getCheckRecityInfoSuccess unchanged, and an ApiException reaches mView.showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialHandleInfoContract;

import javax.inject.Inject;

/**
 * Presenter that loads the details of one rectification record by checkRecityId and passes the result
 * to mView.
 */
public class SpecialHandleInfoPresenter extends RxPresenter<SpecialHandleInfoContract.View> implements SpecialHandleInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;
    @Inject
    public SpecialHandleInfoPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.mRetrofitHelper=retrofitHelper;
        this.mRealmHelper=realmHelper;
    }
    @Override
    public void getCheckRecityInfo(String checkRecityId) {
        // Credentials are read at call time, so a missing current account throws a
        // NullPointerException before the request is built.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getCheckRecityInfo(token,userCode,checkRecityId).subscribe(new OAObserver<SpecialChangeHandlePo>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SpecialChangeHandlePo specialChangeHandlePo) {
                // No transformation takes place between the network bean and the view.
                mView.getCheckRecityInfoSuccess(specialChangeHandlePo);
            }
        }));

    }
}
