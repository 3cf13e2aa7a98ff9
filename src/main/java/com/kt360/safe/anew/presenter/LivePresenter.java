/*
 * Presenter for the live-camera screen. getSchoolCameraList fetches an encoded camera list for an
 * organisation, decodes it with a key built from the user code, and parses it into named groups of
 * CameraBean. It flags each camera whose id matches one kept in the local RealmHelper store and
 * passes the groups to the view. onChoose adds a camera to that store or removes it, and
 * getCameraBeans returns the store, so the stored list decides which cameras later fetches mark as
 * chosen. Empty results, and results that fail to decode, end in a toast rather than a view
 * callback.
 */
package com.kt360.safe.anew.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;
import com.kt360.safe.anew.model.bean.VideoList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.LiveContract;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Des3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;

public class LivePresenter extends RxPresenter<LiveContract.View> implements LiveContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public LivePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        mRetrofitHelper = retrofitHelper;
        mRealmHelper = realmHelper;
    }

    @Override
    public void getSchoolCameraList(String orgCode) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        Subscription subscription = mRetrofitHelper.getSchoolCameraList(token, userCode, orgCode)
                .subscribe(new OAObserver<VideoList>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(VideoList result) {
                        // A null result or an empty videoList stops here with the no-data toast,
                        // and the view gets no callback.
                        if (result == null || TextUtils.isEmpty(result.videoList)) {
                            ToastUtil.shortShow("暂无数据");
                            return;
                        }

                        List<CameraExpandBean> videos = new ArrayList<>();

                        List<CameraBean> cameraBeans = new ArrayList<>();

                        // Stored cameras are loaded before parsing and serve as the reference set
                        // for the marking loop below.
                        cameraBeans.addAll(mRealmHelper.getCameraBeanList());
                        videos.addAll(parseVideo(result.videoList));

                        // A decode failure also lands in the else branch, because parseVideo then
                        // returns an empty list.
                        if (videos.size() > 0) {
                            // 标记已收藏的摄像头
                            if (cameraBeans.size() > 0) {
                                for (CameraExpandBean cameraExpandBean : videos) {
                                    for (CameraBean cameraBean : cameraExpandBean.cameraBeans) {
                                        for (CameraBean bean : cameraBeans) {
                                            // Matching is by id only, so one stored bean marks
                                            // every fetched camera with that id in any group. The
                                            // loops cost groups × cameras × stored beans: for
                                            // example, 3 groups of 10 cameras against 5 stored
                                            // beans is 150 comparisons. Cameras that match nothing
                                            // keep their parsed state.
                                            if(cameraBean.getId().equals(bean.getId())){
                                                cameraBean.setChoose(true);
                                            }
                                        }
                                    }
                                }
                            }
                            mView.getSchoolCameraListSuccess(videos);
                        } else {
                            ToastUtil.shortShow("暂无数据");
                        }


                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void onChoose(boolean isChoose, CameraBean cameraBeanForGrid) {

        if (isChoose) {
            // The store is changed before the view is told. The two branches differ only in the
            // store call and the message text.
            mRealmHelper.saveCameraBean(cameraBeanForGrid);
            mView.onChooseSuccess("收藏成功");
        } else {
            mRealmHelper.deleteCameraBean(cameraBeanForGrid);
            mView.onChooseSuccess("您取消了该收藏");
        }
    }

    @Override
    public void getCameraBeans() {
        // The view gets the stored list straight from RealmHelper, the same list that drives the
        // chosen marks in getSchoolCameraList.
        mView.getCameraBeansSuccess(mRealmHelper.getCameraBeanList());
        Log.i("getCameraBeanList()", mRealmHelper.getCameraBeanList().toString());
    }


    /**
     * 解密列表
     */
    private List<CameraExpandBean> parseVideo(String videoList) {
        // Stays empty if decoding throws, so callers cannot tell a failed decode from an empty
        // list.
        List<CameraExpandBean> cameraExpandBeanList = new ArrayList<>();
        String secKey = getSecKey();

        String decode;
        try {
            decode = Des3.decode(secKey, videoList);

        } catch (Exception e) {
            e.printStackTrace();
            return cameraExpandBeanList;
        }

        // The decoded text must be a JSON object whose values are all arrays of camera objects.
        // Each key becomes one group name, in the order JsonObject iterates its keys.
        JsonObject listObject = new JsonParser().parse(decode).getAsJsonObject();
        Set<String> keys = listObject.keySet();
        for (String name : keys) {
            CameraExpandBean cameraExpandBean = new CameraExpandBean();
            cameraExpandBean.name = name;
            JsonArray cameras = listObject.getAsJsonArray(cameraExpandBean.name);
            // The anonymous TypeToken subclass carries the generic type List<CameraBean>, which a
            // plain class literal would lose, so Gson can build typed beans.
            Gson gson = new Gson();
            List<CameraBean> cameraBeans = gson.fromJson(cameras, new TypeToken<List<CameraBean>>() {
            }.getType());
            //设置子数据
            cameraExpandBean.cameraBeans.addAll(cameraBeans);
            cameraExpandBeanList.add(cameraExpandBean);
        }


        return cameraExpandBeanList;

    }

    /**
     * Key is the user code padded with "0" to 24 characters when the code is under 24 characters,
     * for example a 10-character code gives a 24-character key; otherwise, or on any error, the key is empty.
     */
    private String getSecKey() {
        try {
            String userCode = mRealmHelper.getCurrentAccount().getUserCode();
            if (userCode.length() < 24) {
                StringBuilder key = new StringBuilder(userCode);
                while (key.length() < 24) {
                    key.append("0");
                }
                return key.toString();
            }
        } catch (Exception e) {
        }

        return "";
    }
}
