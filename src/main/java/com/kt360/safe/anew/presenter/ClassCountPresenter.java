/*
 * Requests a list of statistics records for one class, query time and type, and passes the list to
 * the view. The current account supplies the token, user code and organisation code for each
 * request. The subscription is registered through addSubscribe. Success goes to
 * getCheckingStatisSuccess and failures go to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassStaticsBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassCountContract;

import java.util.List;

import javax.inject.Inject;

public class ClassCountPresenter extends RxPresenter<ClassCountContract.View> implements ClassCountContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassCountPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckingStatis(String classId, String queryTime, String type) {
        // All three account values are read when the method runs, so switching accounts between
        // calls changes the organisation the statistics are drawn from.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The account values come first, then classId, queryTime and type. All are Strings, so
        // swapping two of them still compiles.
        addSubscribe(mRetrofitHelper.getCheckingStatis(token, userCode, orgCode, classId, queryTime, type)
                .subscribe(new OAObserver<List<ClassStaticsBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<ClassStaticsBean> classStaticsBeen) {
                        mView.getCheckingStatisSuccess(classStaticsBeen);
                    }

                    // No completion handling exists, so only onNext or onError reaches the view.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
