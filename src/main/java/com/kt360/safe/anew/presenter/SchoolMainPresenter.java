/*
 * Presenter that loads one statistics object for a settingId and hands it to its view. It reads
 * the token, user code and organization code from the current account in RealmHelper and sends
 * them with settingId through RetrofitHelper. The single result or an ApiException is routed to
 * mView by an OAObserver registered with addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassSchoolStaticsBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SchoolMainContract;

import javax.inject.Inject;

public class SchoolMainPresenter extends RxPresenter<SchoolMainContract.View> implements SchoolMainContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SchoolMainPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }


    @Override
    public void getSchCheckingStatis(String settingId) {
        // Unlike the school list queries, the organization code here comes from the logged-in
        // account, not from the caller. All three values are read again on each call.
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        final String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // settingId is passed through unchanged as the last request argument.
        addSubscribe(mRetrofitHelper.getSchCheckingStatis(token, userCode, orgCode, settingId)
                .subscribe(new OAObserver<ClassSchoolStaticsBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(ClassSchoolStaticsBean p) {
                        // The statistics object is passed to the view as received, with no change
                        // here.
                        mView.getSchCheckingStatisSuccess(p);
                    }

                    // Completion needs no handling, because the result arrives in onNext.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
