/*
 * Fetches the area list for a random check and forwards it to the attached view. The one request
 * method reads the current account's token and user code from RealmHelper and passes them with the
 * caller's arguments to RetrofitHelper. It then subscribes, sending the response to
 * getPrefectureCityListSuccess and any ApiException to showError. The subscription goes to
 * RxPresenter's addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandAreaContract;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter for the random-check area picker: loads the area list page by page and hands it to
 * the view.
 */
public class RandAreaPresenter extends RxPresenter<RandAreaContract.View> implements RandAreaContract.Presenter {


    /**
     * Set once in the constructor and never reassigned.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandAreaPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getPrefectureCityList(String orgCode, String checkedAreaId, String page) {
        // The account is read at call time, so each request carries the credentials of whoever is
        // logged in then; a null account makes this line throw.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Token and userCode come first, then the three caller values unchanged; page stays a
        // string and is neither parsed nor checked here.
        Observable observable = mRetrofitHelper.getRandomCheckPrefectureCityList( token,userCode,orgCode,checkedAreaId,page);

        addSubscribe(observable.subscribe(new OAObserver<ClassAreaListBean>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(ClassAreaListBean groupBaseListBean) {
                mView.getPrefectureCityListSuccess(groupBaseListBean);
            }

            // Nothing to do on completion because the result is delivered in onNext.
            @Override
            public void onCompleted() {

            }
        }));

    }
}
