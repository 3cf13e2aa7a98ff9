/*
 * Presenter for the screen that creates or edits a daily safety activity. It uploads attachments,
 * loads an existing activity, saves the form, and fetches the subject-type and level choices.
 * Every request reads the token and user code from RealmHelper's current account, goes through
 * RetrofitHelper, and ends in an OAObserver: onNext calls the matching success method on the view,
 * and onError passes the ApiException to showError. Subscriptions are registered with addSubscribe
 * from RxPresenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;
import com.kt360.safe.anew.model.beanpo.NewPublishPo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NewsPublishContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class NewsPublishPresenter extends RxPresenter<NewsPublishContract.View> implements NewsPublishContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NewsPublishPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * type is never sent to the server. It is only handed back to the view together with the
     * returned FileBean, so the view can tell which kind of upload just finished when several are
     * in flight.
     */
    @Override
    public void phoneUpload(String module, MultipartBody.Part part, String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module, part)
                .subscribe(new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(FileBean fileBean) {
                        mView.phoneUploadSuccess(fileBean, type);
                    }
                }));
    }

    /**
     * Loads an existing activity by id, presumably so it can be edited.
     */
    @Override
    public void getLedgerSafetyDailyActivityInfo(String id) {
        // Credentials come from the stored current account, and the activity is returned as a
        // NewPublishPo that goes to the view unchanged.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getLedgerSafetyDailyActivityInfo(token, userCode, id)
                .subscribe(new OAObserver<NewPublishPo>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NewPublishPo po) {
                        mView.getLedgerSafetyDailyActivityInfoSuccess(po);
                    }
                }));
    }

    /**
     * All form fields are strings passed straight through. images is a single string rather than a
     * list, and nothing here validates name, content or the activity time.
     */
    @Override
    public void saveOrUpdateLedgerSafetyDailyActivity(String id, String images, String name, String content, String activityTime, String eduSubjectType) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The same call handles both create and update; the server picks one based on id.
        addSubscribe(mRetrofitHelper.saveOrUpdateLedgerSafetyDailyActivity(token,userCode,id,images,name,content,activityTime,eduSubjectType)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        // The server's reply is ignored and the view gets an empty string, so
                        // success is signalled by the call itself rather than its argument.
                        mView.saveOrUpdateLedgerSafetyDailyActivitySuccess("");
                    }
                }));
    }

    /**
     * Fetches the lists of education subject types and safety-education levels in one request.
     * They come back as one NewsSearchTypeListBean and are handed to the view as is.
     */
    @Override
    public void getEduSubjectTypeAndSafetyEduLevel() {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getEduSubjectTypeAndSafetyEduLevel(token, userCode)
                .subscribe(new OAObserver<NewsSearchTypeListBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NewsSearchTypeListBean bean) {
                        mView.getEduSubjectTypeAndSafetyEduLevelSuccess(bean);
                    }
                }));
    }
}
