/*
 * Fetches a page of risk records and sends reminders for single entries. queryRisksInfoList
 * forwards its seven filter arguments, plus the current token and user code, to RetrofitHelper and
 * passes the RiskInfoListBean to the view. sendRMDMessage posts a reminder by type, module and id
 * and reports back with the list position the caller supplied. Both route an ApiException to
 * showError and register their subscription with addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.RiskInfoListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DangerListContract;

import javax.inject.Inject;

import rx.Subscription;

public class DangerListPresenter extends RxPresenter<DangerListContract.View> implements DangerListContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DangerListPresenter(
            RetrofitHelper mRetrofitHelper,
            RealmHelper mRealmHelper
    ) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryRisksInfoList(String searchType, String pageIndex, String orgCode, String queryDate, String dateType, String searchRange, String fromPosition) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        // The filters are sent in the order received, with pageIndex as a String. No paging or
        // date checks happen here.
        Subscription rxSubscription = mRetrofitHelper.queryRisksInfoList(token, usercode, searchType, pageIndex, orgCode, queryDate, dateType, searchRange, fromPosition)
                .subscribe(new OAObserver<RiskInfoListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(RiskInfoListBean bean) {
                        mView.queryRisksInfoListSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        addSubscribe(rxSubscription);

    }

    /**
     * pos is never sent to the server. The observer captures it and hands it back unchanged with
     * the success text in onNext, so the view can match the reply to the entry that triggered it.
     */
    @Override
    public void sendRMDMessage(String type, String module, String id, int pos) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.sendRMDMessage(token, usercode, type, module, id)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(String bean) {
                        mView.sendRMDMessageSuccess("提醒成功", pos);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
