/*
 * Loads the list of safety plan types for the current user. getPlanSafetyInfoTypes reads the
 * token, user code and org code from RealmHelper's current account and requests the types through
 * RetrofitHelper. It then hands the PlanSafetyInfoTypes result to the view, or passes the
 * ApiException to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoTypes;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanSafetyInfoTypesContract;

import javax.inject.Inject;

public class PlanSafetyInfoTypesPresenter extends RxPresenter<PlanSafetyInfoTypesContract.View> implements PlanSafetyInfoTypesContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper ;

    @Inject
    public PlanSafetyInfoTypesPresenter(RetrofitHelper mRetrofitHelper,RealmHelper mRealmHelper){
        this.mRetrofitHelper = mRetrofitHelper ;
        this.mRealmHelper=mRealmHelper;
    }


    @Override
    public void getPlanSafetyInfoTypes() {

        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        String OrgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        // No filter or paging argument is sent, so what comes back depends only on the three
        // account values.
        addSubscribe(mRetrofitHelper.getPlanSafetyInfoTypes(Token,UserCode,OrgCode)
                .subscribe(new OAObserver<PlanSafetyInfoTypes>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PlanSafetyInfoTypes list) {
                        mView.getPlanSafetyInfoTypesSuccess(list);
                    }
                }));
    }


}
