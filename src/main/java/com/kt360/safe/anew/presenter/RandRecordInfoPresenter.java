/*
 * Fetches the detail of one random-check record. getcheckRecordInfo takes the token and user code
 * from the current account in RealmHelper and sends them through RetrofitHelper together with the
 * caller's checkedOrgCode and checkTemplateId. The subscription is registered with addSubscribe.
 * The detail bean reaches the view unchanged through getcheckRecordInfoSuccess, and failures go to
 * showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandRecordInfoContract;

import javax.inject.Inject;

public class RandRecordInfoPresenter extends RxPresenter<RandRecordInfoContract.View> implements RandRecordInfoContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandRecordInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * checkedOrgCode is taken from the caller here, not from the current account, so the detail of
     * another organisation can be requested.
     */
    @Override
    public void getcheckRecordInfo(String checkedOrgCode, String checkTemplateId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getRandomCheckRecordInfo(token,userCode,checkedOrgCode,checkTemplateId).subscribe(new OAObserver<SpecialCheckRecordInfoBean>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            // Despite its name, emptyResult is the detail bean as received, and it is forwarded as
            // is.
            @Override
            public void onNext(SpecialCheckRecordInfoBean emptyResult) {
                mView.getcheckRecordInfoSuccess(emptyResult);
            }

            // Completion is ignored, so the view learns the outcome only from onNext or onError.
            @Override
            public void onCompleted() {

            }
        }));

    }
}
