/*
 * Presenter for a paged list of safety-education news. It can also record a like for one item.
 * Both requests take credentials from the current account in RealmHelper, go out through
 * RetrofitHelper, and report through OAObserver callbacks: onNext for data, onError for an
 * ApiException sent to showError, and an empty onCompleted. Subscriptions go to addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NewsListContract;

import java.util.List;

import javax.inject.Inject;

public class NewsListPresenter extends RxPresenter<NewsListContract.View> implements NewsListContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NewsListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * pageNum and the education type are passed through as strings without checks. The account's
     * org code is added alongside the token and user code, and this is the only request in the
     * file that uses it.
     */
    @Override
    public void getLedgerSafetyEduActivityList(String pageNum, String ledgerSafetyEduType) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        addSubscribe(mRetrofitHelper.getLedgerSafetyEduActivityList(token, userCode, orgCode, pageNum, ledgerSafetyEduType)
                .subscribe(new OAObserver<List<NewsBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<NewsBean> list) {
                        // The page arrives as a plain List<NewsBean> and is handed over unchanged.
                        // Merging it with earlier pages is left to the view.
                        mView.getLedgerSafetyEduActivityListSuccess(list);
                    }
                }));
    }

    /**
     * Sends the news id and education type with the current credentials. Whether the like is
     * created or updated is decided by the request, not here.
     */
    @Override
    public void saveOrUpdateLedgerSafetyThumbUpRecord(String newsId, String ledgerSafetyEduType) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.saveOrUpdateLedgerSafetyThumbUpRecord(token , userCode, newsId, ledgerSafetyEduType)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String result) {
                        // Unlike the fixed messages used elsewhere, the server's String reply is
                        // passed to the view as is.
                        mView.saveOrUpdateLedgerSafetyThumbUpRecordSuccess(result);
                    }
                }));
    }
}
