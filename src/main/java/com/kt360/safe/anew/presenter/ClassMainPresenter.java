/*
 * Fetches a class's students for the current user's check-in and submits leave records for a
 * class, using the token, user code and (for the fetch) org code of the current account stored in
 * Realm. Each method builds a request through RetrofitHelper and subscribes an OAObserver that
 * forwards the result, or an ApiException, to the attached view. It then registers the
 * subscription with the RxPresenter base through addSubscribe. The callbacks dereference mView
 * directly, so a view must be attached when a response arrives.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassStuListBean;
import com.kt360.safe.anew.model.bean.ClassStudentBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassMainContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ClassMainPresenter extends RxPresenter<ClassMainContract.View> implements ClassMainContract.Presenter {

    /**
     * Network gateway that every request in this presenter goes through.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Source of the current account whose credentials each request sends.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public ClassMainPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getStudentsByMyCheckingin(String classId) {
        // getCurrentAccount is called once per field, so a current account must already be stored
        // before this method runs.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        Subscription rxSubscription = mRetrofitHelper.getStudentsByMyCheckingin(token, userCode, classId,orgCode)
                .subscribe(new OAObserver<ClassStuListBean>() {


                    @Override
                    protected void onError(ApiException ex) {
                        // Failures arrive here as ApiException and only go to the view; nothing in
                        // this presenter retries.
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(ClassStuListBean result) {
                        mView.getStudentsByMyCheckinginSuccess(result);
                    }

                    // Left empty: the view is updated only from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }
                });
        // Registered with the base presenter so it is held alongside its other subscriptions.
        addSubscribe(rxSubscription);
    }

    @Override
    public void saveAllCheckinginLeave(String classId, List<ClassStudentBean> studentList) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Unlike the fetch above, this request sends no org code, and the student list is passed
        // on exactly as the caller gave it.
        Subscription rxSubscription = mRetrofitHelper.saveAllCheckinginLeave(token, userCode,classId, studentList)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(String result) {
                        mView.saveAllCheckinginLeaveSuccess(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }
}
