/*
 * Fetches patrol statistics for the signed-in account, grouped by point or by person, and sends
 * reminder messages, reporting each outcome to the attached view. Every method reads the token and
 * user code from the local account store and places them first in the matching network call, ahead
 * of the caller's values. Every method also registers its subscription with the base presenter.
 * Failures from all three requests go to the view's shared error handler, while each success has
 * its own view callback.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.model.bean.StaticsPointList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsInfoContract;

import javax.inject.Inject;

public class InspectionStaticsInfoPresenter extends RxPresenter<InspectionStaticsInfoContract.View> implements InspectionStaticsInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public InspectionStaticsInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void patrolStatisticPointList(String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange) {
        // Both list methods pass the six filters in the order received, after token and user code;
        // they differ only in endpoint, result type and success callback.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.patrolStatisticPointList(token, userCode, searchType,dateType,queryDate,finishType,currentPage,searchRange)
                .subscribe(new OAObserver<StaticsPointList>() {


                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(StaticsPointList bean) {
                        mView.patrolStatisticPointListSuccess(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void patrolStatisticPersonList(String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.patrolStatisticPersonList(token, userCode, searchType,dateType,queryDate,finishType,currentPage,searchRange)
                .subscribe(new OAObserver<StaticsPersonList>() {


                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(StaticsPersonList bean) {
                        mView.patrolStatisticPersonListSuccess(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * personUserCode is sent to choose whose reminder goes out, but pos is never sent; it is only
     * handed back to the view with the success message.
     */
    @Override
    public void sendRMDMessageNew(String type, String module, String personUserCode, int pos) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.sendRMDMessageNew(token, userCode, type, module, personUserCode)
                .subscribe(new OAObserver<String>() {


                    @Override
                    protected void onError(ApiException e) {
                        // On failure pos is not passed back, so this callback alone does not tell
                        // the view which row's reminder failed.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(String bean) {
                        // The server's reply text is ignored; the view receives the fixed message
                        // 提醒成功 ("reminder sent successfully") together with the original pos.
                        mView.sendRMDMessageNewSuccess("提醒成功", pos);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
