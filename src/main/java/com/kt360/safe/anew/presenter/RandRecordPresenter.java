/*
 * Loads pages of random-check records for the logged-in user. getcheckRecordList reads token,
 * userCode and orgCode from the current account in RealmHelper, adds the caller's page and asks
 * RetrofitHelper for that page. The subscription goes to addSubscribe. The page bean is handed to
 * getcheckRecordListSuccess and errors to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandRecordContract;

import javax.inject.Inject;

/**
 * @instructions: 抽查记录
 */
public class RandRecordPresenter extends RxPresenter<RandRecordContract.View> implements RandRecordContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandRecordPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Loads one page of the record list, scoped to the current account's own orgCode.
     */
    @Override
    public void getcheckRecordList(String page) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        addSubscribe(mRetrofitHelper.getRandomCheckRecordList(token,userCode,orgCode,page).subscribe(new OAObserver<SpecialCheckRecordBeanList>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            // emptyResult holds the received page bean and is passed on unchanged; no paging state
            // is kept here, so the caller must track which page it asked for.
            @Override
            public void onNext(SpecialCheckRecordBeanList emptyResult) {
                mView.getcheckRecordListSuccess(emptyResult);
            }

            // Completion triggers nothing; only onNext or onError reach the view.
            @Override
            public void onCompleted() {

            }
        }));

    }
}
