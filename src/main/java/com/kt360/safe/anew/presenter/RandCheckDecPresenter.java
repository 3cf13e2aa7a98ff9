/*
 * Submits one inspection result for a check template and a checked organisation, using the current
 * account's token and user code. The RetrofitHelper request is subscribed and registered with
 * addSubscribe. An ApiException goes to showError; any delivered value triggers
 * saveOrUpdateSpecialCheckInspectionSuccess.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandCheckDecContract;

import javax.inject.Inject;

/**
 * 功能:随机抽查
 */
public class RandCheckDecPresenter extends RxPresenter<RandCheckDecContract.View> implements RandCheckDecContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandCheckDecPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * The four arguments go to saveOrUpdateRandomCheckInspection in the order given. isInspected
     * and inspectionDesc are plain strings passed unchecked, so the caller must supply whatever
     * format the server expects.
     */
    @Override
    public void saveOrUpdateSpecialCheckInspection(String checkTemplateId, String checkedOrgCode, String isInspected, String inspectionDesc) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.saveOrUpdateRandomCheckInspection(token,userCode,checkTemplateId,checkedOrgCode,isInspected,inspectionDesc).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String s) {
                // The reply string is not read; the view receives only a fixed confirmation text.
                mView.saveOrUpdateSpecialCheckInspectionSuccess("提交成功");
            }

            // No completion callback reaches the view.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
