/*
 * Fetches students for the current user in two shapes: a flat list for one class, and a list of
 * groups for all of the user's students. Both methods take the token and user code from the
 * current account in Realm and call RetrofitHelper. They pass the result, or an ApiException, to
 * the view's matching callback and register the subscription through addSubscribe so the base
 * presenter holds it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassStudentBean;
import com.kt360.safe.anew.model.bean.ClassStudentGroupBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassStudentContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ClassStudentPresenter extends RxPresenter<ClassStudentContract.View> implements ClassStudentContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassStudentPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getStuList(String classId) {
        // A current account must be stored; its fields are read one call at a time.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only this request narrows the query by class id.
        Subscription rxSubscription = mRetrofitHelper.getStuList(token, userCode,classId)
                .subscribe(new OAObserver<List<ClassStudentBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<ClassStudentBean> result) {
                        // The list goes to the view unchanged, empty or not.
                        mView.getStuListSuccess(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void getAllStuByUserCode() {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // No class id is sent here, and the result is a list of ClassStudentGroupBean rather than
        // individual students.
        Subscription rxSubscription = mRetrofitHelper.getAllStuByUserCode(token, userCode)
                .subscribe(new OAObserver<List<ClassStudentGroupBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<ClassStudentGroupBean> result) {
                        mView.getAllStuByUserCodeSuccess(result);
                    }

                    // Left empty: results reach the view only through onNext, and errors only
                    // through onError.
                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }
}
