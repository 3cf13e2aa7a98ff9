/*
 * Backs the safety-daily editing screen. It loads one record by id and sends the edited content
 * back for saving or updating. Both calls take the token and user code from the stored account,
 * pass them with the caller's arguments to RetrofitHelper, and register the subscription with
 * addSubscribe. Results go to PaperEditContract.View, and failures go to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.PaperInfoBean;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.PaperEditContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 安全日志编辑
 */
public class PaperEditPresenter extends RxPresenter<PaperEditContract.View> implements PaperEditContract
        .Presenter {

    /**
     * Issues the two server requests this presenter makes.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Supplies the current account's token and user code; an account must be stored before either
     * call.
     */
    private RealmHelper mRealmHelper;

    @Inject
    public PaperEditPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * 安全日志信息
     *
     * @param dailyId
     */
    @Override
    public void getSafetyDailyInfo(String dailyId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Uses the same request as PaperInfoPresenter's getSafetyDailyInfo, so both screens
        // receive the same PaperInfoBean shape.
        addSubscribe(mRetrofitHelper.getSafetyDailyInfo(token, userCode, dailyId).subscribe(new OAObserver<PaperInfoBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(PaperInfoBean s) {
                // The loaded record is passed straight to the view for editing.
                mView.getSafetyDailyInfoSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 保存或更新安全日志
     *
     * @param safetyDailyId
     * @param isForcedSave
     * @param safetyDailyContentList
     */
    @Override
    public void saveOrUpdateSafetyDaily(String safetyDailyId, String isForcedSave, List<PaperContentMapPo> safetyDailyContentList) {
        // Identity comes only from the stored account; the caller supplies the record id, the
        // force flag and the content.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The force flag is a string passed through untouched, and its accepted values are defined
        // by the server. The content list is sent as given.
        addSubscribe(mRetrofitHelper.saveOrUpdateSafetyDaily(token, userCode, safetyDailyId, isForcedSave, safetyDailyContentList)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        // Unlike the notice presenters, this passes the server's reply string
                        // itself to the view instead of a fixed message.
                        mView.saveOrUpdateSafetyDailySuccess(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
