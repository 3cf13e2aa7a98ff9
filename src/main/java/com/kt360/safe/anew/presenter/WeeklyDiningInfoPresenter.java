/*
 * Shows one weekly check and lets the user report an exception found in it.
 * queryWeeklyCheckDetails fetches the check by id and gives the model to the view.
 * resultExceptionSubmit sends the report with the current account's token, user code and
 * organisation code. Both requests come from RetrofitHelper, are registered with addSubscribe, and
 * report failures to the view as an ApiException through showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.WeeklyCheckListParentModel;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningInfoContract;

import javax.inject.Inject;

public class WeeklyDiningInfoPresenter extends RxPresenter<WeeklyDiningInfoContract.View> implements WeeklyDiningInfoContract.Presenter {

    /**
     * Both helpers are set once by the injecting constructor and are used by every request.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public WeeklyDiningInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryWeeklyCheckDetails(String weeklyCheckId) {
        // Credentials are read from the current account on each call, so a request made after an
        // account change uses the new token.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryWeeklyCheckDetails(token, userCode, weeklyCheckId).subscribe(
                new OAObserver<WeeklyCheckListParentModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(WeeklyCheckListParentModel weeklyCheckListParentModel) {
                        mView.queryWeeklyCheckDetailsSuccess(weeklyCheckListParentModel);
                    }
                }
        ));
    }

    @Override
    public void resultExceptionSubmit(String videoUrl, String audioUrl, String videoLength, String audioLength, String images, String videoImgUrl, String situation, String id, String description, String templateId, String times, String checkContentId, String baseInfoId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only the submit request needs the organisation code, not the detail query.
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // This calls the same RetrofitHelper.resultExceptionSubmit as the change presenter.
        // Argument order has to match it, and since all arguments are
        // Strings the compiler will not catch a mistake.
        addSubscribe(mRetrofitHelper.resultExceptionSubmit(token, userCode, orgCode, videoUrl, audioUrl, videoLength, audioLength, images, videoImgUrl, situation, id, description, templateId, times, checkContentId, baseInfoId).subscribe(
                new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String s) {
                        // The string from the server is dropped, and the view gets the same fixed
                        // success message each time, so it cannot show what the server returned.
                        mView.resultExceptionSubmitSuccess("提交成功");
                    }
                }
        ));
    }
}
