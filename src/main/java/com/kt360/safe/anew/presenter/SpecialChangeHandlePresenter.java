/*
 * Presenter behind a rectification handling screen that uploads a file, submits a rectification
 * record, and loads an existing record. Each call reads the current account from RealmHelper for
 * the token and user code, and the submit call also reads the area type. It then sends a request
 * through RetrofitHelper and subscribes an OAObserver registered via addSubscribe. That observer
 * forwards either a success callback or an ApiException to mView. The three methods share no state
 * beyond the two helpers, so they can be called in any order.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialHandleSuccessBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialChangeHandleContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class SpecialChangeHandlePresenter extends RxPresenter<SpecialChangeHandleContract.View> implements SpecialChangeHandleContract.Presenter {


    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public SpecialChangeHandlePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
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
    public void saveOrUpdateRectify(String images, String videoLength, String videoImgUrl
            , String description, String checkRecityId, String checkContentId
            , String videoUrl, String checkTemplateId
            , String audioLength, String audioUrl, String checkedOrgCode
            , String scoreId
    ) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        // areaType is sent only with this request; the upload and lookup calls need just the token
        // and user code.
        String areaType = mRealmHelper.getCurrentAccount().getAreaType();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.saveOrUpdateRectify(userToken, code, areaType,
                images, videoLength, videoImgUrl,
                description, checkRecityId, checkContentId,
                videoUrl, checkTemplateId, audioLength,
                audioUrl, checkedOrgCode, scoreId
        ).subscribe(new OAObserver<SpecialHandleSuccessBean>() {


            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(SpecialHandleSuccessBean specialHandleSuccessBean) {
                // The returned SpecialHandleSuccessBean is not read. The view always gets the same
                // fixed success text, whatever the server put in the bean.
                mView.saveOrUpdateRectifySuccess("提交成功");
            }

            @Override
            public void onCompleted() {

            }

        }));
    }

    @Override
    public void getCheckRecityInfo(String checkRecityId) {
        String userToken = mRealmHelper.getCurrentAccount().getToken();
        String code = mRealmHelper.getCurrentAccount().getUserCode();
        //处理accountBean 获取token 传递给retorfit进行用户请求
        addSubscribe(mRetrofitHelper.getCheckRecityInfo(userToken, code, checkRecityId)
                .subscribe(new OAObserver<SpecialChangeHandlePo>() {

                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(SpecialChangeHandlePo specialHandleSuccessBean) {
                        mView.getCheckRecityInfoSuccess(specialHandleSuccessBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }));
    }


}
