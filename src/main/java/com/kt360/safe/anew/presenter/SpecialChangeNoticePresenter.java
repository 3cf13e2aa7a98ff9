/*
 * Presenter for issuing a rectification notice. It uploads attachments, sends the notice, deletes
 * a check problem, and loads the rectification list. All four methods follow the same path: read
 * the token and user code from the current account in RealmHelper, call the matching
 * RetrofitHelper request, and subscribe an OAObserver through addSubscribe. That observer either
 * reports an ApiException via showError or calls the view's success method. For the notice and
 * delete calls the server's string is not read and the view gets fixed text, while upload and list
 * results are passed through.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialChangeNoticeContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class SpecialChangeNoticePresenter extends RxPresenter<SpecialChangeNoticeContract.View> implements SpecialChangeNoticeContract.Presenter {


    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialChangeNoticePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part part, final String typeFiled) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.phoneUpload(userToken, code, module, part)
                .subscribe(new OAObserver<FileBean>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(FileBean bean) {
                        mView.phoneUploadSuccess(bean, typeFiled);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    @Override
    public void sendRectifyNotification(String rectifyLimitTime, String rectifyUserCode, String
            rectifyOpinion, String checkTemplateId, String checkedOrgCode, String checkUserImg, String checkedUserImg) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.sendRectifyNotification(userToken, code, rectifyLimitTime, rectifyUserCode,
                rectifyOpinion, checkTemplateId, checkedOrgCode, checkUserImg, checkedUserImg)
                .subscribe(new OAObserver<String>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(String list) {
                        // The response string is not read; the view always receives the same fixed
                        // confirmation text for an issued notice.
                        mView.sendRectifyNotificationSuccess("下发整改通知书成功");
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }

    @Override
    public void deleteCheckProblem(String scoreId) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.deleteCheckProblem(userToken, code, scoreId)
                .subscribe(new OAObserver<String>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(String list) {
                        mView.deleteCheckProblemSuccess("删除成功");
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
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
                        mView.getRectifyListSuccess(list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }


}
