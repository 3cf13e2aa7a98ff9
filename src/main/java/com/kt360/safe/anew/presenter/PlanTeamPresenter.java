/*
 * Fetches the contact team of a plan. getPlanSafetyInfoTeam reads the token and user code from the
 * current account in RealmHelper and requests the team for the given plan id through
 * RetrofitHelper. It gives the bean's teamList to the view, and passes any ApiException to
 * showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PlanContractListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PlanTeamContract;

import javax.inject.Inject;

public class PlanTeamPresenter extends RxPresenter<PlanTeamContract.View> implements PlanTeamContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper ;


    @Inject
    public PlanTeamPresenter(RetrofitHelper mRetrofitHelper,RealmHelper mRealmHelper){
        this.mRetrofitHelper = mRetrofitHelper ;
        this.mRealmHelper=mRealmHelper;
    }


    @Override
    public void getPlanSafetyInfoTeam(String PlanID) {

        String Token = mRealmHelper.getCurrentAccount().getToken();
        String UserCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getPlanSafetyInfoTeam(Token,UserCode,PlanID)
                .subscribe(new OAObserver<PlanContractListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PlanContractListBean planContractListBean) {
                        // Only the teamList field is forwarded, and it is read directly as a
                        // field; the rest of PlanContractListBean is not used.
                        mView.getPlanSafetyInfoTeamSuccess(planContractListBean.teamList);
                    }
                }));
    }
}
