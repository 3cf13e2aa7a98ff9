/*
 * Serves a web-view screen with three jobs: starting or preparing a plan by id, uploading a
 * multipart file, and turning an encrypted live-video description into a CameraExpandBean. The two
 * network calls take the token and user code from the current Realm account, forward results or
 * ApiException to the view and register their subscriptions through addSubscribe. parseLiveScreen
 * runs synchronously. It derives a 24-character key from the user code, decodes the string with
 * Des3 and parses the JSON with Gson. It then answers the view with the bean, or with null when
 * decoding fails or no channels are found.
 */
package com.kt360.safe.anew.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.CommWebViewContract;
import com.kt360.safe.utils.Des3;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import rx.Subscription;

public class CommWebViewPresenter extends RxPresenter<CommWebViewContract.View> implements CommWebViewContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public CommWebViewPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void startPlan(String planID, String phaseType) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        Subscription rxSubscription = mRetrofitHelper.startPlan(token, userCode, planID, phaseType)
                .subscribe(new OAObserver<Object>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The phase "prepare" picks the preparation message; any other value,
                        // including unknown ones, gets the start message.
                        if (phaseType.equals("prepare")) {
                            mView.startPlanSuccess("预案准备成功");
                        } else {
                            mView.startPlanSuccess("预案启动成功");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void phoneUpload(String module, MultipartBody.Part file, String fileType) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        Subscription rxSubscription = mRetrofitHelper.phoneUpload(token, userCode, module, file)
                .subscribe(new OAObserver<FileBean>() {


                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(FileBean result) {
                        // fileType is not sent to the server; it is only echoed back so the view
                        // can tell which upload finished.
                        mView.phoneUploadSuccess(result, fileType);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void parseLiveScreen(String str) {
        List<CameraExpandBean> cameraExpandBeen = new ArrayList<>();
        String encString = str;
        String decString = "";
        String secKey = getSecKey(); //解密钥匙  用户编号补0到24位
        try {
            decString = Des3.decode(secKey, encString); //解密字符串
        } catch (Exception e) {
            e.printStackTrace();
            // A decode failure is reported to the view as null, and parsing is skipped.
            mView.parseLiveScreenSuccess(null);
            return;
        }

        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonObject object = parser.parse(decString).getAsJsonObject();  //创建JsonObject对象
        JsonArray videoChanels;
        CameraExpandBean cameraExpandBean = new CameraExpandBean();
        // String.valueOf on a JsonElement yields its JSON text, so a string value keeps its
        // quotes, and a missing key yields "null".
        cameraExpandBean.name = String.valueOf(object.get("videodevicename"));
        videoChanels = object.getAsJsonArray("videoChanels");
        // The anonymous TypeToken subclass keeps the generic List<CameraBean> type at runtime, so
        // Gson builds typed elements.
        List<CameraBean> childList = new Gson().fromJson(videoChanels, new TypeToken<List<CameraBean>>() {
        }.getType());
        cameraExpandBean.cameraBeans.addAll(childList);
        cameraExpandBeen.add(cameraExpandBean);
        // The list always holds the one bean added just above, so the outcome turns on that bean's
        // getChildList size.
        if (cameraExpandBeen.size() > 0 && cameraExpandBeen.get(0).getChildList().size() > 0) {
            mView.parseLiveScreenSuccess(cameraExpandBeen.get(0));
        } else {
            mView.parseLiveScreenSuccess(null);
        }
    }

    /**
     * Right-pads the user code with '0' to 24 characters; codes of 24 or more characters come back
     * unchanged. For example, "T1001" (5 characters) gains 19 zeros. If reading the account
     * throws, an empty key is returned and passed on to Des3.decode.
     */
    private String getSecKey() {
        String sKey;
        try {
            String userCode = mRealmHelper.getCurrentAccount().getUserCode();
            sKey = userCode;
            for (int i = sKey.length(); i < 24; i++) {
                sKey += "0";
            }
            return sKey;
        } catch (Exception e) {
            return "";
        }
    }
}
