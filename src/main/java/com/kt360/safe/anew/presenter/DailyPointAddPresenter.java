/*
 * Uploads a file and creates a patrol site for the current account, reporting each outcome to the
 * view or to showError. phoneUpload returns the server's file record together with the caller's
 * type tag. createPatrolSite ignores the server's reply and reports a fixed message. Both read the
 * token and user code from the local store and register their request through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DailyPointAddContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class DailyPointAddPresenter extends RxPresenter<DailyPointAddContract.View>
        implements DailyPointAddContract.Presenter  {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;


    @Inject
    public DailyPointAddPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }


    /**
     * The type argument is not sent with the upload; the observer keeps it and hands it back with
     * the result, so the view can tell which upload the result belongs to.
     */
    @Override
    public void phoneUpload(String module, MultipartBody.Part file, String type) {


        // A current account must be stored, since token and user code are read directly from it.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module,file)
                .subscribe(new OAObserver<FileBean>() {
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


    @Override
    public void createPatrolSite(String typeId, String principalCode, String imgUrl, String name,
                                 String patrolUserCode, String mapX, String mapY, String mapName) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // All eight site fields are forwarded as unchecked strings after the token and user code;
        // mapX and mapY stay strings, so no number parsing happens here.
        addSubscribe(mRetrofitHelper.createPatrolSite(token, userCode,typeId, principalCode, imgUrl,
                name,patrolUserCode,mapX,mapY,mapName)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);

                    }

                    @Override
                    public void onNext(String s) {
                        // The returned string s is ignored; every success gives the view the same
                        // fixed message.
                        mView.createPatrolSiteSuccess("添加成功");
                    }

                    // Completion is ignored; the view changes only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                }));


    }


}
