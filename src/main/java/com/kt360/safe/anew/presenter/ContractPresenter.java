/*
 * Loads contact address lists and daily person lists for the current account from the server and
 * hands each result to the view. Address lists are also written to the local store. Within this
 * class only getAddressList fills that store; getAddressChildList and getAllAddresses read it back
 * without a network call, so they return whatever the store holds, such as the list from the last
 * successful fetch. Each remote call reads the token and user code from the current account,
 * registers its subscription through addSubscribe, and sends failures to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.AddressParentBean;
import com.kt360.safe.anew.model.bean.DailyPersonParentBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ContractContract;

import java.util.List;

import javax.inject.Inject;

public class ContractPresenter  extends RxPresenter<ContractContract.View>
        implements ContractContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;



    @Inject
    public ContractPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void getAddressList(String type) {
        // A current account must exist before this runs, because its token and user code are read
        // straight off the returned object, which is fetched twice.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getAddressList(token,userCode,type)
                .subscribe(new OAObserver<List<AddressParentBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<AddressParentBean> list) {
                        // replace the locally cached contracts with the fresh list
                        mRealmHelper.emptyContractList();
                        mRealmHelper.saveContractList(list);
                        // The view hears of the list only after the store has been cleared and
                        // refilled.
                        mView.getAddressListSuccess(list);

                    }

                    // Completion is ignored; the view is updated only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                }));








    }

    @Override
    public void getAddressChildList(String userName) {
        // Reads the local store only, so before any successful getAddressList it returns whatever
        // the store already held.
        mView.getAddressChildListSuccess(mRealmHelper.getContractByName(userName));
    }

    @Override
    public void getAllAddresses() {
        mView.getAllAddressesSuccess(mRealmHelper.getContracts());
    }

    @Override
    public void getDailyPersonList(String type) {

        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getDailyPersonList(token,userCode,type)
                .subscribe(new OAObserver<List<DailyPersonParentBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<DailyPersonParentBean> list) {
                        // Unlike the address list, this result goes to the view without being
                        // stored locally.
                        mView.getDailyPersonListSuccess(list);

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

}
