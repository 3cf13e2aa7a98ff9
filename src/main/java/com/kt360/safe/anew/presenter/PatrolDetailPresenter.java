/*
 * Loads the detail of one patrol record by id. It reads the token and user code from the stored
 * account, passes them with the id to RetrofitHelper, and registers the subscription with
 * addSubscribe. The resulting PatrolBean goes to PatrolDetailContract.View, and failures go to
 * showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PatrolBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PatrolDetailContract;

import javax.inject.Inject;

/**
 * 巡更详情逻辑类
 */
public class PatrolDetailPresenter extends RxPresenter<PatrolDetailContract.View> implements PatrolDetailContract
        .Presenter {

    private RetrofitHelper mRetrofitHelper;
    /**
     * Supplies the current account's token and user code; an account must be stored before the
     * request is made.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public PatrolDetailPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * The id is forwarded unchecked, so an empty or unknown id is left for the server to reject,
     * and that rejection reaches the view through showError.
     */
    @Override
    public void getSecurityTrackInfoById(String id) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Emits one PatrolBean on success.
        addSubscribe(mRetrofitHelper.getSecurityTrackInfoById(token, userCode, id).subscribe(new OAObserver<PatrolBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(PatrolBean s) {
                // The patrol record reaches the view exactly as returned by the server.
                mView.getSecurityTrackInfoByIdSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
