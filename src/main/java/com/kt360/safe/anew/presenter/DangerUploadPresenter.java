/*
 * Supports reporting a risk item: it loads the choices for a combo group, uploads single files and
 * submits the completed report. Every call reads the token and user code of the current account,
 * calls the matching RetrofitHelper method and registers the subscription with addSubscribe. The
 * three requests are independent and no state is kept between them, so any order, such as
 * uploading files before saving, is up to the caller. Failures from any of them go to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ComboDataLinkMap;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.RiskTypeBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DangerUploadContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class DangerUploadPresenter extends RxPresenter<DangerUploadContract.View> implements DangerUploadContract.Presenter {


    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DangerUploadPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getComboDefineByGroupIdForPhone(String groupId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.getComboDefineByGroupIdForPhone(token, userCode, groupId)
                .subscribe(new OAObserver<ComboDataLinkMap>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ComboDataLinkMap comboDataLinkMap) {
                        // Turns the key list plus lookup table into an ordered list with one
                        // RiskTypeBean per entry of keyList, in keyList order, each named by
                        // comboData.get(key). Example: keyList [a, b] gives two beans, key a then
                        // key b. An empty keyList still calls the view, with an empty list, and a
                        // key repeated in keyList produces repeated beans.
                        List<RiskTypeBean> riskTypeBeanList = new ArrayList<>();
                        for (String key : comboDataLinkMap.keyList) {
                            RiskTypeBean riskTypeBean = new RiskTypeBean();
                            riskTypeBean.key = key;
                            riskTypeBean.name = comboDataLinkMap.comboData.get(key);
                            riskTypeBeanList.add(riskTypeBean);
                        }
                        mView.getComboDefineByGroupIdForPhoneSuccess(riskTypeBeanList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part file, final String fileType) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Apart from the credentials, only module and the multipart part are sent.
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module, file)
                .subscribe(new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(FileBean fileBean) {
                        mView.phoneUploadSuccess(fileBean, fileType);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void saveOrUpdateRiskInfo(String videoUrl, String riskImages, String riskAddress, String resultDesc, String videoLength, String isHandled, String riskDesc, String riskType, String audioLength, String resultMoney, String audioUrl, String videoImgUrl, String resultFilePath, String version, String fromPosition) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String user_code = mRealmHelper.getCurrentAccount().getUserCode();
        // All seventeen arguments are Strings passed by position, so a swapped pair still
        // compiles; this order must stay in step with RetrofitHelper.saveOrUpdateRiskInfo.
        addSubscribe(mRetrofitHelper.saveOrUpdateRiskInfo(token, user_code, videoUrl, riskImages, riskAddress, resultDesc, videoLength, isHandled, riskDesc, riskType,
                audioLength, resultMoney, audioUrl, videoImgUrl, resultFilePath, version, fromPosition)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(String mobileDeviceResr) {
                        mView.saveOrUpdateRiskInfoSuccess("上报成功");
                    }


                    // Empty like the other requests, so nothing reaches the view on completion.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
