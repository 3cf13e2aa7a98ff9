/*
 * Backs a report list screen with two independent requests. Each first reads the current account's
 * token and user code from RealmHelper. One fetches a page of reports and hands the ReportListBean
 * to the view. The other asks the server whether this account may add reports, and tells the view
 * to show or hide the add button accordingly. Failures from either request go to mView.showError.
 * The two methods share no state, so they can be called in any order.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.AddReportAuthority;
import com.kt360.safe.anew.model.bean.ReportListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ReportListContract;

import javax.inject.Inject;

/**
 * 带班报告列表
 */

public class ReportListPresenter extends RxPresenter<ReportListContract.View> implements ReportListContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ReportListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryDutyReportList(String pageIndex) {
        // The credentials are re-read for each page request, so paging after an account change
        // uses the new account.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The page index the caller passes is sent alongside the account's token and user code.
        addSubscribe(mRetrofitHelper.queryDutyReportList(token, userCode, pageIndex)
                .subscribe(new OAObserver<ReportListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ReportListBean reportListBean) {
                        // The whole page bean goes to the view. No merging with earlier pages is
                        // done here.
                        mView.queryDutyReportListSuccess(reportListBean);
                    }
                }));
    }

    /**
     * 根据当前用户显示 发送快捷按钮
     */
    @Override
    public void queryDutyAuthority() {
        // The same credentials as for the list request, read again at call time.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryDutyAuthority(token, userCode)
                .subscribe(new OAObserver<AddReportAuthority>() {
                    @Override
                    protected void onError(ApiException e) {
                        // If this request fails, showError is called and showAddReportBtn is not,
                        // so the button keeps whatever state the view gave it.
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AddReportAuthority addReportAuthority) {
                        // Only the boolean from isShowFlag reaches the view. The rest of the
                        // AddReportAuthority bean is dropped.
                        mView.showAddReportBtn(addReportAuthority.isShowFlag());
                    }
                }));
    }



}
