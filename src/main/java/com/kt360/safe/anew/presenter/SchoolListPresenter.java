/*
 * Presenter that fetches school lists from the server for its view, either by organization code
 * alone or narrowed by a name. Each query reads the current account's token and user code from
 * RealmHelper and passes them with the caller's values to RetrofitHelper. It then subscribes an
 * OAObserver whose callbacks forward either the list or an ApiException to mView. Every
 * subscription is handed to addSubscribe from RxPresenter, and the callbacks call methods on mView
 * when the response arrives.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SchoolBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SchoolListContract;

import java.util.List;

import javax.inject.Inject;

public class SchoolListPresenter extends RxPresenter<SchoolListContract.View> implements SchoolListContract.Presenter {


    /**
     * Source of the network observables; the constructor is the only place either helper field is
     * written.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SchoolListPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void querySchoolList(String orgCode, String page, String pagecount) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.querySchoolList(userToken, code, orgCode, page, pagecount)
                .subscribe(new OAObserver<List<SchoolBean>>() {


                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request reaches the view only through showError, and under the
                        // Rx contract no onNext follows it for that request.
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<SchoolBean> list) {
                        mView.querySchoolListSuccess(list);
                    }

                    // Nothing to do on completion, because the list is already delivered in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    @Override
    public void querySchoolByName(String orgCode, String orgName, String page, String pagecount) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.querySchoolByName(userToken, code, orgCode, orgName, page, pagecount)
                .subscribe(new OAObserver<List<SchoolBean>>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<SchoolBean> list) {
                        mView.querySchoolByNameSuccess(list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }
}
