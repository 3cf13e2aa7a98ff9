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

/**
 * Presenter for editing one random-check record: fetches its score info, uploads photos and saves
 * the record.
 */
public class RandChangeEditPresenter extends RxPresenter<RandChangeEditContract.View> implements RandChangeEditContract.Presenter {


    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandChangeEditPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckScoreInfo(String id) {
        // Token and user code come from the current Realm account at call time, not from state
        // cached in this presenter.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Observable observable = mRetrofitHelper.getRandomCheckScoreInfo( token,userCode,id);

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

    /**
     * type is final so the observer can pass it back unchanged, letting the view tell which photo
     * slot this upload fills.
     */
    @Override
    public void phoneUpload(String id, MultipartBody.Part parent, final String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Observable observable = mRetrofitHelper.phoneUpload( token,userCode,id,parent);

        // Several uploads can be in flight at once; each observer keeps its own type, so results
        // match their slot whatever order they finish in.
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

    /**
     * The fourteen values go to the request as given; this method neither checks nor changes any
     * of them.
     */
    @Override
    public void saveOrUpdateCheckRecord(String id, String gridX, String gridY, String checkerName, String partOrUnit,
                                        String gridValue, String gridDetail, String gridProblem, String gridImg1, String gridImg2,
                                        String gridImg3,String result, String resultImg, String status) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        // Here id comes before token and userCode, unlike the other calls in this class; the order
        // must match saveOrUpdateRandomCheckRecord.
        Observable observable = mRetrofitHelper.saveOrUpdateRandomCheckRecord( id,token,userCode,gridX, gridY, checkerName, partOrUnit,
                gridValue, gridDetail, gridProblem, gridImg1, gridImg2,gridImg3, result,resultImg,status);

        addSubscribe(observable.subscribe(new OAObserver<SpecialChangeSuccessBean>(){

            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeSuccessBean specialChangePo) {
                // The response body is not used; any onNext is treated as success and the view
                // gets a fixed message.
                mView.saveOrUpdateCheckRecordSuccess("保存成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
