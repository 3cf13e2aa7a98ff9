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
 * Presenter that loads the score list of a random check page by page.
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
     * pageNumber is sent as a string exactly as given; this method does not count pages.
     */
    @Override
    public void getCheckRecordList(String checkId, String checkCode, String pageNumber) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // checkId and checkCode are both passed on, so the server gets both identifiers for the
        // check.
        addSubscribe(mRetrofitHelper.getRandomCheckScoreList(token,userCode,checkId,checkCode, pageNumber).subscribe(new OAObserver<SpecialChangeRecordListBean>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialChangeRecordListBean emptyResult) {
                // Each page's bean goes straight to the view; joining pages together is left to
                // the view.
                mView.getCheckRecordListSuccess(emptyResult);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
