/*
 * Shows and deletes a single leave record identified by leaveId. Both methods read the token and
 * user code from the current account when called, send them with the id, and register the
 * subscription through addSubscribe. A loaded record goes to getCheckinginLeaveByIdSuccess, a
 * deletion to deleteCheckinginLeaveSuccess, and any ApiException to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassInfoContract;

import javax.inject.Inject;

public class ClassInfoPresenter extends RxPresenter<ClassInfoContract.View> implements ClassInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckinginLeaveById(String leaveId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // leaveId is forwarded as given. An empty or unknown id is left for the server to reject
        // through onError.
        addSubscribe(mRetrofitHelper.getCheckinginLeaveById(token, userCode, leaveId)
                .subscribe(new OAObserver<ClassLeaveInfoBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ClassLeaveInfoBean classLeaveInfoBean) {
                        mView.getCheckinginLeaveByIdSuccess(classLeaveInfoBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    @Override
    public void deleteCheckinginLeave(String leaveId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Deletion uses the same credentials and id arguments in the same order as the load
        // request above.
        addSubscribe(mRetrofitHelper.deleteCheckinginLeave(token, userCode, leaveId)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        mView.deleteCheckinginLeaveSuccess("删除成功");
                    }

                    // The success message depends on onNext, so a delete stream that completes
                    // with no item reports nothing to the view.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
