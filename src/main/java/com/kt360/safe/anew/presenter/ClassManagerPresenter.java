/*
 * Loads the leave list for one class at a given query time on behalf of the current account.
 * getClassLeaveList reads the token and user code from Realm and sends them with the class id and
 * query time through RetrofitHelper. It forwards the list or an ApiException to the view and
 * registers the subscription with the RxPresenter base.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassManagerContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ClassManagerPresenter extends RxPresenter<ClassManagerContract.View> implements ClassManagerContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassManagerPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getClassLeaveList(String classId, String queryTime) {
        // Both credentials come from the stored current account, which must exist before this
        // call.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        Subscription rxSubscription = mRetrofitHelper.getClassLeaveList(token, userCode, classId, queryTime)
                .subscribe(new OAObserver<List<ClassLeaveBean>>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<ClassLeaveBean> result) {
                        // The list is handed over unchanged; any filtering or empty-list handling
                        // is left to the view.
                        mView.getClassLeaveListSuccess(result);
                    }

                    // Left empty: the view hears only from onNext and onError.
                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }
}
