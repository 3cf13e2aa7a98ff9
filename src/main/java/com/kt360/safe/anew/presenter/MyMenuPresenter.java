/*
 * Presenter for the user's own menu. It loads the menu list and saves a new menu order, and both
 * requests carry the token and user code of the current account stored in RealmHelper. Replies
 * come back through OAObserver callbacks: onNext calls a success method on the view, onError
 * routes the ApiException to showError, and onCompleted is empty. Subscriptions are registered
 * with the RxPresenter base class through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.AccountMenuListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.MyMenuContract;

import javax.inject.Inject;

public class MyMenuPresenter extends RxPresenter<MyMenuContract.View> implements MyMenuContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public MyMenuPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getPhoneMenu() {
        // Both credentials come from RealmHelper's current account, so this assumes someone is
        // logged in. Each field triggers its own getCurrentAccount call.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getPhoneMenu(token, userCode)
                .subscribe(new OAObserver<AccountMenuListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AccountMenuListBean bean) {
                        // The menu list arrives as one AccountMenuListBean and is handed to the
                        // view without filtering or sorting.
                        mView.getPhoneMenuSuccess(bean);
                    }
                }));
    }

    @Override
    public void editPhoneMenuSort(String menuLinks) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // menuLinks is forwarded unchanged; its format is set by the server API, not checked here.
        addSubscribe(mRetrofitHelper.editPhoneMenuSort(token, userCode, menuLinks)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String result) {
                        // The String the server returns is dropped; the view always gets the same
                        // fixed edit-success text. Failures reach the view only through showError.
                        mView.editPhoneMenuSortSuccess("编辑成功");
                    }
                }));
    }
}
