/*
 * Drives the screen that manages random-check problems and sends rectification notices. It can
 * delete a problem, upload a file, load the rectification list and send a notification. Every
 * method reads the current account's token and user code from RealmHelper, calls RetrofitHelper
 * and subscribes through addSubscribe. Results go to a view success callback, and any ApiException
 * goes to showError. The methods share no state beyond the two helpers and can be called in any
 * order.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandChangeNoticeContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import rx.Observable;

public class RandChangeNoticePresenter extends RxPresenter<RandChangeNoticeContract.View> implements RandChangeNoticeContract.Presenter {


    /**
     * Constructor-supplied and never reassigned.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandChangeNoticePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }


    @Override
    public void deleteCheckProblem(String scoreId) {
        // A null current account makes this line throw before any request is sent.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Observable observable = mRetrofitHelper.deleteRandomCheckProblem( token,userCode,scoreId);

        addSubscribe(observable.subscribe(new OAObserver<String>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String result) {
                mView.deleteCheckProblemSuccess("删除成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part file, final String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // The part is forwarded as given, with no size or type check here.
        Observable observable = mRetrofitHelper.phoneUpload( token,userCode,module,file);

        addSubscribe(observable.subscribe(new OAObserver<FileBean>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(FileBean specialChangePo) {
                mView.phoneUploadSuccess(specialChangePo,type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getRectifyList(String checkedOrgCode, String checkTemplateId, String status) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Only the organisation code and template id follow the credentials in the request.
        Observable observable = mRetrofitHelper.getRandomCheckRectifyList( token,userCode,checkedOrgCode,checkTemplateId);

        addSubscribe(observable.subscribe(new OAObserver<SpecialChangeBeanList>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeBeanList specialChangeBeanList) {
                mView.getRectifyListSuccess(specialChangeBeanList);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The eight values are passed on in the same order.
     */
    @Override
    public void sendRectifyNotification(String isVoiceCall, String rectifyLimitTime, String rectifyUserCode, String rectifyOpinion, String checkTemplateId,
                                        String checkedOrgCode, String checkUserImg, String checkedUserImg) {
        // Credentials come first in the request, ahead of the eight caller values.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Observable observable = mRetrofitHelper.sendRandomCheckRectifyNotification( token,userCode, isVoiceCall, rectifyLimitTime, rectifyUserCode, rectifyOpinion,checkTemplateId, checkedOrgCode, checkUserImg, checkedUserImg);

        addSubscribe(observable.subscribe(new OAObserver<String>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String result) {
                mView.sendRectifyNotificationSuccess("发送成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
