/*
 * Fetches the FM tune list for the signed-in account and passes it to the view. queryFmTuneList
 * reads the token, user code and organisation code from the current account in RealmHelper and
 * starts the Retrofit request. It registers the subscription with the base presenter through
 * addSubscribe. Errors arrive as ApiException and go to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.BroadFmBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.BroadFmContract;

import javax.inject.Inject;

/**
 * Presenter loading the FM tunes of the account's organisation.
 */
public class BroadFmPresenter extends RxPresenter<BroadFmContract.View> implements BroadFmContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public BroadFmPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryFmTuneList() {
        // Each value calls getCurrentAccount() again, so all three come from the account that is
        // current when the query starts.
        String phoneAps = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The subscription goes to addSubscribe so the base presenter tracks it along with the
        // presenter's other requests.
        addSubscribe(mRetrofitHelper.queryFmTuneList(phoneAps, userCode, orgCode)
                .subscribe(new OAObserver<BroadFmBeanList>() {
                    @Override
                    protected void onError(ApiException e) {
                        // OAObserver hands errors over already wrapped as ApiException, and the
                        // view decides how to show them.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BroadFmBeanList broadFmBeanList) {
                        // Only the inner list is passed on; it is null when the reply omits it.
                        mView.queryFmTuneListSuccess(broadFmBeanList.getFmTuneList());
                    }

                    // Nothing happens on completion, because the result is delivered only through
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
