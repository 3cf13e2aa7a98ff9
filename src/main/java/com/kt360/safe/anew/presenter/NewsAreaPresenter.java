/*
 * Presenter that loads the list of safety areas. It takes the token and user code of the account
 * stored in RealmHelper, requests the list through RetrofitHelper, and subscribes with an
 * OAObserver that sends the NewsAreaParentListBean to the view or an ApiException to showError.
 * The subscription is registered through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NewsAreaParentListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NewsAreaContract;

import javax.inject.Inject;

public class NewsAreaPresenter extends RxPresenter<NewsAreaContract.View> implements NewsAreaContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NewsAreaPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getLedgerSafetyAreaList() {
        // Needs a stored current account, since both credentials are read from it;
        // getCurrentAccount is called once for each value.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getLedgerSafetyAreaList(token, userCode)
                .subscribe(new OAObserver<NewsAreaParentListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NewsAreaParentListBean bean) {
                        // Completion adds nothing, so onNext is the only place the view learns of
                        // success.
                        mView.getLedgerSafetyAreaListSuccess(bean);
                    }
                }));
    }
}
