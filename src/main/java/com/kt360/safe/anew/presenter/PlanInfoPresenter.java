/*
 * Stops a plan on the server for the current account. It then tells the view which of two fixed
 * success messages to show, chosen from the phaseType passed in by the caller.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanInfoContract;

import javax.inject.Inject;

public class PlanInfoPresenter extends RxPresenter<PlanInfoContract.View>
        implements PlanInfoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public PlanInfoPresenter(RetrofitHelper mRetrofit, RealmHelper mRealm) {
        this.mRetrofitHelper = mRetrofit;
        this.mRealmHelper = mRealm;
    }

    @Override
    public void stopPlan(String planId, String phaseType) {
        String token=mRealmHelper.getCurrentAccount().getToken();
        String userCode=mRealmHelper.getCurrentAccount().getUserCode();

        // The reply is typed Object and never read; success depends only on onNext being called.
        addSubscribe(mRetrofitHelper.stopPlan(token,userCode,planId,phaseType)
                .subscribe(new OAObserver<Object>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object objects) {

                        // The choice uses the captured phaseType, not the reply. Exactly "prepare"
                        // selects the first message, while any other value falls to the second,
                        // including "Prepare" with a capital P, because equals is case-sensitive.
                        // A null phaseType would throw here, inside onNext.
                        if(phaseType.equals("prepare")){
                            mView.stopPlanSuccess("预案取消准备成功");
                        }else{
                            mView.stopPlanSuccess("预案停止成功");
                        }
                    }
                }));
    }
}
