/*
 * Loads the random-check rectification list and passes it to the view. getRectifyList reads the
 * current account's token and user code from RealmHelper and calls RetrofitHelper with the
 * organisation code and template id. It subscribes through addSubscribe, sending the list to
 * getRectifyListSuccess and any ApiException to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandChangeListContract;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter for the random-check rectification list, filtered by checked organisation and template.
 */
public class RandChangeListPresenter extends RxPresenter<RandChangeListContract.View> implements RandChangeListContract.Presenter {


    /**
     * Injected through the constructor and left unchanged afterwards.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandChangeListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }


    @Override
    public void getRectifyList(String checkedOrgCode, String checkTemplateId, String reviewStatus) {
        // Token and user code are fetched on each call, so a new login is picked up; a null
        // current account throws here.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Only checkedOrgCode and checkTemplateId are sent after the credentials.
        Observable observable = mRetrofitHelper.getRandomCheckRectifyList( token,userCode,checkedOrgCode,checkTemplateId);

        addSubscribe(observable.subscribe(new OAObserver<SpecialChangeBeanList>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeBeanList specialChangeBeanList) {
                // The list object is forwarded as received, with no filtering or sorting here.
                mView.getRectifyListSuccess(specialChangeBeanList);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
