/*
 * Sends a filtered leave-list query and passes the returned records to the view. On each call the
 * token, user code and organisation code are read from the current account, then placed ahead of
 * the five filter values. The subscription is held through addSubscribe, and the result is routed
 * by the observer to getCheckinginLeaveInfoByDateAndTypeSuccess or showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassLeaveListContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists leave records filtered by setting, query time, status, count type and class, within the
 * current account's organisation.
 */
public class ClassLeaveListPresenter extends RxPresenter<ClassLeaveListContract.View> implements ClassLeaveListContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassLeaveListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckinginLeaveInfoByDateAndType(String settingId, String queryTime, String checkinginStatus, String countType, String classId) {
        // The credentials are read when the method runs, so a query started after an account
        // change uses the new account.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The argument order puts the credentials and orgCode first, then this method's parameters.
        addSubscribe(mRetrofitHelper.getCheckinginLeaveInfoByDateAndType(token, userCode, orgCode, settingId, queryTime, checkinginStatus, countType, classId)
                .subscribe(new OAObserver<List<ClassLeaveBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<ClassLeaveBean> classLeaveBeen) {
                        mView.getCheckinginLeaveInfoByDateAndTypeSuccess(classLeaveBeen);
                    }

                    // Nothing happens on completion, so a stream that ends without emitting leaves
                    // the list view without any callback.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
