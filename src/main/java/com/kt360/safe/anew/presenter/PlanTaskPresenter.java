/*
 * Manages the task list of a plan and lets the user start or stop single tasks. Each method reads
 * the token and user code from the current account in RealmHelper and issues one RetrofitHelper
 * request. It reports the outcome through an OAObserver: success goes to a view callback with data
 * or a fixed message, and an ApiException goes to showError. The methods keep no state between
 * calls.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanTaskListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanTaskContract;

import javax.inject.Inject;

public class PlanTaskPresenter extends RxPresenter<PlanTaskContract.View> implements PlanTaskContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper ;


    @Inject
    public PlanTaskPresenter(RetrofitHelper mRetrofitHelper,RealmHelper mRealmHelper){
        this.mRetrofitHelper = mRetrofitHelper ;
        this.mRealmHelper=mRealmHelper;
    }


    @Override
    public void getPlanSafetyInfoTask(String planId,String phaseType){
        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Same request as the "mine" presenter; the phaseType argument decides which tasks the
        // server returns.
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
                        // Only the execute task list is passed to the view; any other content of
                        // the bean is not used here.
                        mView.getPlanSafetyInfoTaskSuccess(list.getExecuteTaskList());
                    }
                }));

    }



    @Override
    public void startTask(String TaskID) {

        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only the token, user code and task id are sent; no plan id or phase goes with this
        // request.
        addSubscribe(mRetrofitHelper.startTask(Token,UserCode,TaskID)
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
                        // The server's reply object is ignored. Any emitted item counts as success
                        // and shows the fixed start message.
                        mView.startTaskSuccess("启动任务成功");
                    }
                }));

    }

    @Override
    public void stopTask(String TaskID) {
        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Mirrors startTask but uses the stop request, and sends the same three values.
        addSubscribe(mRetrofitHelper.stopTask(Token,UserCode,TaskID)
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
                        // Shows the fixed stop message once per emitted item. A failure goes to
                        // showError instead, and then no success text appears.
                        mView.stopTaskSuccess("停止任务成功");
                    }
                }));

    }

}
