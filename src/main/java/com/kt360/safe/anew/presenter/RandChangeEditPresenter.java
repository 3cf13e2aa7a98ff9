/*
 * Backs the random-check record editing screen with three server calls. The calls load one scored
 * check item, upload a file, and save or update a check record. Each call reads the current
 * account's token and user code from RealmHelper, calls RetrofitHelper and subscribes through
 * addSubscribe. Results go to the matching view success method, and any ApiException goes to
 * showError. The calls are independent and need no order.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeSuccessBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandChangeEditContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import rx.Observable;

public class RandChangeEditPresenter extends RxPresenter<RandChangeEditContract.View> implements RandChangeEditContract.Presenter {


    /**
     * Both helpers are supplied by the constructor and not changed afterwards.
     */
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandChangeEditPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckScoreInfo(String scoreId) {
        // Credentials are looked up per call, so a change of account takes effect on the next
        // request; a null current account throws here.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Observable observable = mRetrofitHelper.getRandomCheckScoreInfo( token,userCode,scoreId);

        // The whole SpecialChangePo is handed to the view unchanged.
        addSubscribe(observable.subscribe(new OAObserver<SpecialChangePo>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangePo specialChangePo) {
                mView.getCheckScoreInfoSuccess(specialChangePo);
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

        // The MultipartBody.Part is sent as given; this method does not build or check it.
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
    public void saveOrUpdateCheckRecord(String rectifyLimitTime, String checkContentId, String videoUrl, String scoreId, String checkedOrgCode,
                                        String videoLength, String checkTemplateId, String audioLength, String problemContent, String images,
                                        String score,String videoImgUrl, String audioUrl, String isRectify) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Here rectifyLimitTime comes before token and userCode, unlike the other calls in this class; the order
        // must match saveOrUpdateRandomCheckRecord.
        Observable observable = mRetrofitHelper.saveOrUpdateRandomCheckRecord( rectifyLimitTime,token,userCode,checkContentId, videoUrl, scoreId, checkedOrgCode,
                videoLength, checkTemplateId, audioLength, problemContent, images,score, videoImgUrl,audioUrl,isRectify);

        addSubscribe(observable.subscribe(new OAObserver<SpecialChangeSuccessBean>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeSuccessBean specialChangePo) {
                mView.saveOrUpdateCheckRecordSuccess("保存成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
