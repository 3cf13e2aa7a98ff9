/*
 * getCheckRecordList reads the token and user code of the current account from RealmHelper and
 * sends them with the caller's template, organisation and content ids to RetrofitHelper's
 * score-list request. It registers that subscription through addSubscribe. The list bean comes
 * back through getCheckRecordListSuccess and failures through showError. No state is kept between
 * calls.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandScoreContract;

import javax.inject.Inject;

/**
 * Presenter that loads the score list of a random check.
 */
public class RandScorePresenter extends RxPresenter<RandScoreContract.View> implements RandScoreContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandScorePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * checkContentId is sent as a string exactly as given.
     */
    @Override
    public void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId) {
        // No orgCode is read from the account; the caller's checkedOrgCode is the only
        // organisation sent.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // checkTemplateId, checkedOrgCode and checkContentId are passed on unchanged.
        addSubscribe(mRetrofitHelper.getRandomCheckScoreList(token,userCode,checkTemplateId,checkedOrgCode, checkContentId).subscribe(new OAObserver<SpecialChangeRecordListBean>() {

            @Override
            protected void onError(ApiException ex) {
                // Every failure is forwarded to the view, and nothing is retried here.
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialChangeRecordListBean emptyResult) {
                // The bean goes straight to the view.
                mView.getCheckRecordListSuccess(emptyResult);
            }

            // Completion does nothing, so the view hears only from onNext or onError.
            @Override
            public void onCompleted() {

            }
        }));

    }
}
