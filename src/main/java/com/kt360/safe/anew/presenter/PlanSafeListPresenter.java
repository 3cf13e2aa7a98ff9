/*
 * Drives the safety plan list screen. Each public method reads the token and user code from
 * RealmHelper's current account; the list request also reads the org code. It then starts the
 * matching RetrofitHelper request and subscribes an OAObserver that forwards the result to the
 * view. Each observer is handed to addSubscribe from RxPresenter and sends its ApiException to
 * mView.showError. Nothing is stored between calls, so results reach the view in whatever order
 * the requests finish.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.bean.planSafetyInfoList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanSafeListContract;

import javax.inject.Inject;

public class PlanSafeListPresenter extends RxPresenter<PlanSafeListContract.View> implements PlanSafeListContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper ;


    @Inject
    public PlanSafeListPresenter(RetrofitHelper mRetrofitHelper,RealmHelper mRealmHelper){
        this.mRetrofitHelper = mRetrofitHelper ;
        this.mRealmHelper=mRealmHelper;
    }


    @Override
    public void getPlanSafetyInfoList(String planNature,String typeId) {

        // Credentials are read on every call, so if the account changes between calls, the next
        // request uses the new one. Only this request sends the org code; the start, stop and
        // status requests do not.
        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        String OrgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        addSubscribe(mRetrofitHelper.getPlanSafetyInfoList(Token,UserCode,OrgCode,planNature,typeId)
                .subscribe(new OAObserver<planSafetyInfoList>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(planSafetyInfoList list) {
                        mView.getPlanSafetyInfoListSuccess(list);
                    }
                }));
    }

    @Override
    public void startPlan(String planId,String phaseType) {

        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.startPlan(Token,UserCode,planId,phaseType)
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
                        // This is an exact, case-sensitive match. A phaseType of "prepare" shows
                        // the preparation message, and any other value, such as "Prepare" or
                        // "start", shows the start message. phaseType must be non-null here
                        // because equals is called on it.
                        if (phaseType.equals("prepare"))
                            mView.startPlanSuccess("预案准备成功");
                        else
                            mView.startPlanSuccess("预案启动成功");

                    }
                }));
    }

    @Override
    public void stopPlan(String planId,String phaseType) {

        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.stopPlan(Token,UserCode,planId,phaseType)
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
                        // Same split as startPlan: "prepare" gets the cancel-preparation message
                        // and every other value gets the stop message. The server's reply object
                        // is not looked at.
                        if (phaseType.equals("prepare"))
                            mView.stopPlanSuccess("预案取消准备成功");
                        else
                            mView.stopPlanSuccess("预案停止成功");

                    }
                }));
    }

    @Override
    public void getPlanSafetyInfoStatus(String planId) {
        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Only the token, user code and plan id are sent, and the PlanStatusBean from onNext goes
        // to the view unchanged.
        addSubscribe(mRetrofitHelper.getPlanSafetyInfoStatus(Token,UserCode,planId)
                .subscribe(new OAObserver<PlanStatusBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PlanStatusBean planStatusBean) {
                        mView.getPlanSafetyInfoStatusSuccess(planStatusBean);
                    }
                }));
    }
}
