/*
 * Requests one page of the current account's patrol tasks with the caller's filters and passes the
 * resulting list to the view, or the error to showError. Nothing is cached, so each call stands
 * alone and paging depends entirely on the page argument the caller supplies.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.DailyPointListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DailyListContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the user's patrol task list, filtered by status, search time, site and check cycle.
 */
public class DailyListPresenter extends RxPresenter<DailyListContract.View>
        implements DailyListContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;


    @Inject
    public DailyListPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void queryMyPatrolTaskList(String status, String searchTime, String siteId, String checkCycle,String page) {

        // Credentials are read from the current account, which must exist before the call.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The filters and page are forwarded in this order after the token and user code; as
        // unchecked strings, a null or empty value goes to the server as is.
        addSubscribe(mRetrofitHelper.queryMyPatrolTaskList(token,userCode,status,searchTime,siteId,checkCycle,page)
                .subscribe(new OAObserver<List<DailyPointListBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<DailyPointListBean> list) {
                        // Only this page's list is passed on; combining pages is left to the view.
                        mView.queryMyPatrolTaskListSuccess(list);

                    }

                    // Nothing is done on completion; the view is driven by onNext and onError
                    // alone.
                    @Override
                    public void onCompleted() {

                    }
                }));




    }
}
