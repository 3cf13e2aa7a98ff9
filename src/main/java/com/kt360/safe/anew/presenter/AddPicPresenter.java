/*
 * Presenter for recording a problem found during a patrol. It loads the abnormal items for a task
 * content, uploads a picture or file part, saves the problem record, and loads the risk types of a
 * combo group. Every request is signed with the token and user code of the current account from
 * RealmHelper, and every result or ApiException goes to the view. The risk-type reply, which is a
 * list of keys plus a key-to-name map, is turned into RiskTypeBean objects before the view sees
 * it.
 */
package com.kt360.safe.anew.presenter;

import com.google.gson.JsonObject;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ComboDataLinkMap;
import com.kt360.safe.anew.model.bean.DailyAbnormalChildBeanPo;
import com.kt360.safe.anew.model.bean.DailyAbnormalParentBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.RiskTypeBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.AddPicContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import rx.Subscription;

public class AddPicPresenter extends RxPresenter<AddPicContract.View> implements AddPicContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    private RealmHelper mRealmHelper;

    @Inject
    public AddPicPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryAbnormalItemByTaskContentId(String siteContentId) {


        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.queryAbnormalItemByTaskContentId(token, userCode, siteContentId)
                .subscribe(new OAObserver<List<DailyAbnormalParentBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<DailyAbnormalParentBean> listList) {

                        mView.queryAbnormalItemByTaskContentIdSuccess(listList);

                    }
                });
        // Each request's subscription goes to the base presenter through addSubscribe; every
        // onCompleted handler in this class is empty.
        addSubscribe(rxSubscription);

    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part file,final String type) {

        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.phoneUpload(token, userCode,module, file)
                .subscribe(new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(FileBean filePath) {

                        mView.phoneUploadSuccess(filePath,type);

                    }
                });
        addSubscribe(rxSubscription);

    }


    @Override
    public void savePatrolTaskRecordQuestion(String imagePath,String filePath, String fileName, String fileLength, String content, String patrolSiteContentId, String riskType, List<DailyAbnormalChildBeanPo> abnormalValueList) {

        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.savePatrolTaskRecordQuestion(token, userCode,  imagePath,  filePath,  fileName,  fileLength,  content,  patrolSiteContentId,  riskType,  abnormalValueList)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String msg) {

                        mView.savePatrolTaskRecordQuestionSuccess(msg);

                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void getComboDefineByGroupIdForPhone(String groupId) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.getComboDefineByGroupIdForPhone(token, userCode, groupId)
                .subscribe(new OAObserver<ComboDataLinkMap>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ComboDataLinkMap riskTypeList) {
                        // Builds the beans in keyList order and takes each name from the comboData
                        // map. For example, keyList ["1","2"] with comboData {"1":"A","2":"B"}
                        // gives the beans (1,A) and (2,B). A key that is missing from comboData
                        // gets a null name, and a null keyList throws inside onNext.
                        List<RiskTypeBean> listRisk = new ArrayList<RiskTypeBean>();
                        for(String key : riskTypeList.keyList){
                            RiskTypeBean riskTypeBean = new RiskTypeBean();
                            riskTypeBean.key = key;
                            riskTypeBean.name = riskTypeList.comboData.get(key);
                            listRisk.add(riskTypeBean);
                        }
                        mView.getComboDefineByGroupIdForPhoneSuccess(listRisk);
                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * Another way to convert a raw JsonObject: it reads the comboData object and makes one bean
     * per key, in key-set order, without any key list.
     */
    private List<RiskTypeBean> parseRisk(JsonObject riskTypeList){
        List<RiskTypeBean> listRisk = new ArrayList<RiskTypeBean>();

        JsonObject comboDataObject = riskTypeList.getAsJsonObject("comboData");

        Set<String> set=comboDataObject.keySet();//拿到所有key
        for(String key:set){
            RiskTypeBean riskTypeBean = new RiskTypeBean();

            riskTypeBean.key = key;

            // String.valueOf on a JsonPrimitive yields its JSON text, so a string value A becomes
            // the name "A" with the quote marks included. A value that is an object or an array
            // makes getAsJsonPrimitive throw ClassCastException.
            riskTypeBean.name = String.valueOf(comboDataObject.getAsJsonPrimitive(key));
            listRisk.add(riskTypeBean);
        }
        return listRisk;
    }


}
