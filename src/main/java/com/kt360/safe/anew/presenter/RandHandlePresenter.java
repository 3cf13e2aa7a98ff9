package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialHandleSuccessBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.RandhandleContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 功能:随机抽查
 */
public class RandHandlePresenter extends RxPresenter<RandhandleContract.View> implements RandhandleContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public RandHandlePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * Same request as in RandHandleInfoPresenter; this screen loads existing rectification data
     * before editing it.
     */
    @Override
    public void getCheckRecityInfo(String randomCheckId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getRandomCheckRecityInfo(token,userCode,randomCheckId).subscribe(new OAObserver<SpecialChangeHandlePo>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialChangeHandlePo po) {
                mView.getCheckRecityInfoSuccess(po);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void phoneUpload(String bussinessId, MultipartBody.Part file, final String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.phoneUpload(token,userCode,bussinessId,file).subscribe(new OAObserver<FileBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(FileBean bean) {
                mView.phoneUploadSuccess(bean,type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The positional string arguments must match saveOrUpdateRandomCheckRectify in order; a swap
     * still compiles but sends the wrong fields.
     */
    @Override
    public void saveOrUpdateRectify(String id, String random_check_record_id, String rectify, String rectify_range, String rectify_content, String effect, String rectify_dept, String rectify_principal, String dead_line, String rectify_sate, String rectify_remark, String rectify_picture) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only this request also sends the account's area type, read like the token at call time.
        String areaType = mRealmHelper.getCurrentAccount().getAreaType();
        addSubscribe(mRetrofitHelper.saveOrUpdateRandomCheckRectify(token,userCode,areaType,id,random_check_record_id, rectify, rectify_range, rectify_content,effect,rectify_dept, rectify_principal, dead_line, rectify_sate, rectify_remark, rectify_picture).subscribe(new OAObserver<SpecialHandleSuccessBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(SpecialHandleSuccessBean bean) {
                // The returned bean is ignored; the view gets a fixed success message only.
                mView.saveOrUpdateRectifySuccess("提交成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
