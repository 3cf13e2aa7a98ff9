/*
 * Presenter that loads the signed-in user's address-book groups from the server and passes the
 * list, or the ApiException, to the view.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.AddressGroupBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.AddressGroupContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class AddressGroupPresenter extends RxPresenter<AddressGroupContract.View> implements AddressGroupContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    private RealmHelper mRealmHelper;

    @Inject
    public AddressGroupPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }


    @Override
    public void getAddressGroupList() {

        String token = mRealmHelper.getCurrentAccount().getToken();
        // Both values are read from the current account in RealmHelper; a null account would throw
        // here before anything is sent.
        String operateUserCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription=mRetrofitHelper.getAddressGroupList(token, operateUserCode)
                .subscribe(new OAObserver<List<AddressGroupBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<AddressGroupBean> groupBeanList) {
                        // The list is passed on unchanged, whether it is empty or not. onCompleted
                        // adds nothing, so the view hears only from onNext or onError.
                        mView.getAddressGroupListSuccess(groupBeanList);
                    }
                });
        addSubscribe(rxSubscription);
    }
}
