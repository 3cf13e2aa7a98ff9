/*
 * Drives the list-and-action screen for random checks. Each method reads the token and user code
 * of the current account from RealmHelper, and the list request also reads its org code. It then
 * calls the matching RetrofitHelper request and hands the subscription to addSubscribe. Results
 * and failures reach the screen only through mView: list data is passed on as received, while the
 * start, stop and delete actions drop the server's reply and report a fixed message instead. The
 * presenter keeps no state of its own between calls, so each call starts an independent request.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.RandListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandInspectContract;

import javax.inject.Inject;

public class RandInspectPresenter extends RxPresenter<RandInspectContract.View>implements RandInspectContract.Presenter{
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandInspectPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getRandomCheckList(String page) {
        // Token, userCode and orgCode all come from the current account, so the list is scoped to
        // the logged-in user's own organisation; only page comes from the caller.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        addSubscribe(mRetrofitHelper.getRandomCheckList(token,userCode,orgCode,page).subscribe(new OAObserver<RandListBean>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(RandListBean randListBean) {
                mView.getRandomCheckListSuccess(randListBean);
            }

            // Nothing happens on completion, so the view learns the outcome only from onNext or
            // onError.
            @Override
            public void onCompleted() {

            }
        }));

    }

    @Override
    public void startRandomCheck(String checkId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Unlike the list request, no orgCode is sent; the check is picked out by checkId alone.
        addSubscribe(mRetrofitHelper.startRandomCheck(token,userCode,checkId).subscribe(new OAObserver<String>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(String s) {
                // The string the server returns is ignored; the view gets the same fixed message
                // whatever the reply holds.
                mView.startRandomCheckSuccess("操作成功");
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    @Override
    public void stopRandomCheck(String checkId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.stopRandomCheck(token,userCode,checkId).subscribe(new OAObserver<String>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(String s) {
                // As in startRandomCheck, the reply string is dropped and only the fixed message
                // is passed on.
                mView.stopRandomCheckSuccess("操作成功");
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    @Override
    public void deleteRandomCheck(String checkId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.deleteRandomCheck(token,userCode,checkId).subscribe(new OAObserver<String>() {

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(String s) {
                // The reply is discarded here too, so the view cannot tell one successful delete
                // reply from another.
                mView.deleteRandomCheckSuccess("操作成功");
            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
