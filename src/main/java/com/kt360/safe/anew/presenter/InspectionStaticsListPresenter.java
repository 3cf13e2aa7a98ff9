/*
 * Loads the list of patrol points for one person and passes it to the attached view. The list is
 * filtered by date, completion state, query type and type id. The requester's token and user code
 * come from the local account store and go ahead of the filters in the request. Errors reach the
 * view's shared error handler and a successful list reaches its own callback; the subscription is
 * registered with the base presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PatrolTaskListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsListContract;

import javax.inject.Inject;

public class InspectionStaticsListPresenter extends RxPresenter<InspectionStaticsListContract.View> implements InspectionStaticsListContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public InspectionStaticsListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * None of the nine string arguments is checked or converted here, so empty or null values
     * reach the network helper as they are.
     */
    @Override
    public void patrolStatisticPersonPointList(String searchType, String dateType, String queryDate,String finishType, String queryType,String typeId ,String personUserCode, String currentPage,String searchRange) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        // The user code taken from the account is the requester's. The personUserCode parameter
        // is a separate value sent with the request.
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // the first two arguments are passed to the request in swapped order
        addSubscribe(mRetrofitHelper.patrolStatisticPersonPointList(token, userCode, dateType,searchType,queryDate,finishType,queryType,typeId,personUserCode,currentPage,searchRange)
                .subscribe(new OAObserver<PatrolTaskListBean>() {


                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(PatrolTaskListBean bean) {
                        mView.patrolStatisticPersonPointListSuccess(bean);
                    }

                    // Completion is ignored; the view learns of success only through onNext.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
