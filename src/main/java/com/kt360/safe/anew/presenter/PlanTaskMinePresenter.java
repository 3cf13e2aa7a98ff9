/*
 * Serves the current user's own plan tasks. One call fetches the task list for a plan and phase,
 * and the other submits a receipt text for a task. Both read the token and user code from
 * RealmHelper's current account and call RetrofitHelper. An OAObserver then forwards the result,
 * or the ApiException, to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanTaskListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanTaskMineContract;

import javax.inject.Inject;

public class PlanTaskMinePresenter extends RxPresenter<PlanTaskMineContract.View> implements PlanTaskMineContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper ;


    @Inject
    public PlanTaskMinePresenter(RetrofitHelper mRetrofitHelper,RealmHelper mRealmHelper){
        this.mRetrofitHelper = mRetrofitHelper ;
        this.mRealmHelper=mRealmHelper;
    }


    //我的任务 我的汇报
    @Override
    public void getPlanSafetyInfoTask(String planId, String phaseType) {

        // phaseType is passed straight to the server; this class does not check its value.
        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getPlanSafetyInfoTask(Token,UserCode,planId,phaseType)
                .subscribe(new OAObserver<PlanTaskListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PlanTaskListBean list) {
                        // Only getExecuteTaskList() reaches the view, and the rest of
                        // PlanTaskListBean is dropped. Whatever that getter returns, including
                        // null, is passed on as it is.
                        mView.getPlanSafetyInfoTaskSuccess(list.getExecuteTaskList());
                    }
                }));
    }

    //我的汇报 提交回执
    @Override
    public void updateExecuteReceipt(String taskID, String receipt) {

        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();

        // The receipt string is sent unchanged. Nothing here checks whether it is empty, so an
        // empty reply is submitted like any other.
        addSubscribe(mRetrofitHelper.updateExecuteReceipt(Token,UserCode,taskID,receipt)
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The view gets a fixed success text. The object the server returns is
                        // ignored, and each emitted item triggers this message once.
                        mView.updateExecuteReceiptSuccess("回复成功");
                    }
                }));

    }

}
