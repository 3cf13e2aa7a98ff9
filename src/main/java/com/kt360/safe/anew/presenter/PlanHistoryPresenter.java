/*
 * Loads one page of plan execution history. getPlanExecuteInfoList sends the account's token, user
 * code and org code together with the given page, and registers the subscription through
 * addSubscribe. On success it passes the list held inside the PlanHistoryListBean reply to the
 * view; on failure it sends the ApiException to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanHistoryListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanHistoryContract;

import javax.inject.Inject;

public class PlanHistoryPresenter extends RxPresenter<PlanHistoryContract.View>
        implements PlanHistoryContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PlanHistoryPresenter(RetrofitHelper mRetrofit, RealmHelper mRealm) {
        this.mRetrofitHelper = mRetrofit;
        this.mRealmHelper = mRealm;
    }

    /**
     * currentPage is forwarded as is. A missing current account throws while the credentials are
     * read, before any request is sent.
     */
    @Override
    public void getPlanExecuteInfoList(String currentPage) {

        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode=mRealmHelper.getCurrentAccount().getOrgCode();

        addSubscribe(mRetrofitHelper.getPlanExecuteInfoList(token,userCode,orgCode,currentPage)
                .subscribe(new OAObserver<PlanHistoryListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    // Completion does nothing, so the view learns of a finished request only
                    // through onNext or showError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PlanHistoryListBean bean) {
                        // Only the inner list is passed on, never the wrapper. If the bean's list
                        // is null, the view receives null, since nothing here substitutes an empty
                        // list.
                        mView.getPlanExecuteInfoListSuccess(bean.getPlanExecuteInfoList());
                    }
                }));
    }
}
