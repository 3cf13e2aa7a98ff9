/*
 * Presenter that loads the rectification list for a checked organization and check template. It
 * reads the token and user code from the current account in RealmHelper and requests the list
 * through RetrofitHelper. The SpecialChangeBeanList or an ApiException is forwarded to mView by an
 * OAObserver registered with addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialChangeListContract;

import javax.inject.Inject;

public class SpecialChangeListPresenter extends RxPresenter<SpecialChangeListContract.View> implements SpecialChangeListContract.Presenter {


    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialChangeListPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.mRetrofitHelper = retrofitHelper;
        this.mRealmHelper = realmHelper;
    }

    @Override
    public void getRectifyList(String checkedOrgCode, String checkTemplateId, String extern) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.getRectifyList(userToken, code, checkedOrgCode, checkTemplateId)
                .subscribe(new OAObserver<SpecialChangeBeanList>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(SpecialChangeBeanList list) {
                        // The whole list object goes to the view unchanged; no paging or filtering
                        // happens in this presenter.
                        mView.getRectifyListSuccess(list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }


}
