/*
 * Requests a RandInfoListBean for a checked organisation and check template, using the current
 * account's token and user code. The whole bean is passed to the view, or the ApiException to
 * showError. Its one method follows the same pattern as the other presenters here: subscribe to a
 * RetrofitHelper call and hand the subscription to addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.RandInfoListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandInfoContract;

import javax.inject.Inject;

/**
 * 功能:随机抽查
 */
public class RandInfoPresenter extends RxPresenter<RandInfoContract.View> implements RandInfoContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Fetches the item list for one checked organisation and check template.
     */
    @Override
    public void getRandomCheckTypeInfo(String checkedOrgCode, String checkTemplateId) {
        // If getCurrentAccount returned null, the method would stop here with a
        // NullPointerException and no request would be made.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The org code comes before the template id, both here and in the helper call. Both are
        // strings, so swapping them at a call site would still compile.
        addSubscribe(mRetrofitHelper.getRandomCheckTypeInfo(token,userCode,checkedOrgCode,checkTemplateId).subscribe(new OAObserver<RandInfoListBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(RandInfoListBean randInfoListBean) {
                mView.getRandomCheckTypeInfoSuccess(randInfoListBean);
            }

            // Completion is ignored; only onNext or onError reach the view.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
