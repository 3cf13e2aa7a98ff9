/*
 * Runs one patrol session on an AMap map: it records the user's filtered location track, adds up
 * its distance, shows elapsed time, and lets the user sign in at patrol sites by scanning QR
 * codes. Startup goes from initEventAndData through openGPSSettings to init, which loads the site
 * list through the presenter, sets up the map and location client and starts the timer thread.
 * Location callbacks feed setMyLocation, which filters each reading and passes it to
 * addPolylinessoild to extend the polyline and the distance. Scans enter onScanSuccess, which
 * either opens daily inspection, signs a site, binds a QR code through the presenter or asks the
 * user to pick a site. Stopping goes through showUpdatePatrol, screenShot and uploadPatrol, which
 * returns a ReportTrackInfo through setResult and finishes; patrolSiteBeans, the polyline,
 * distance and isPatroling are the state these steps share.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.kt360.safe.MyApplication;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.GPSSingleData;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;
import com.kt360.safe.anew.model.bean.ReportTrackInfo;
import com.kt360.safe.anew.model.beanpo.PatrolCoordinatePo;
import com.kt360.safe.anew.model.beanpo.PatrolSignQrCode;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ReportPatrolPresenter;
import com.kt360.safe.anew.presenter.contract.ReportPatrolContract;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.hiddendanger.RiskUploadActivity;
import com.kt360.safe.anew.ui.securitypatrol.KalmanFilter;
import com.kt360.safe.anew.ui.securitypatrol.PatrolPointSelectActivity;
import com.kt360.safe.anew.ui.widget.DialogPatrol;
import com.kt360.safe.anew.ui.widget.DialogPatroling;
import com.kt360.safe.anew.ui.widget.PopPatrolWindow;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.SoundManager;
import com.kt360.safe.utils.Utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//巡查
public class ReportPatrolActivity extends BaseActivity<ReportPatrolPresenter> implements ReportPatrolContract.View,
        AMap.OnMyLocationChangeListener, PopPatrolWindow.OnEventListener, DialogPatroling.OnButtonClickListener, AMapLocationListener, QrManager.OnScanResultCallback {

    String TAG = "ReportPatrolActivity";

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.tv_patrol_check)
    TextView tvPatrolCheck;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    /**
     * Channel name shown to the system for the background-location notification built in
     * buildNotification.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Created in init and seeded in setMyLocation with the first accepted reading; every later
     * point passes through process before it is drawn.
     */
    private KalmanFilter kalmanFilter;
    /**
     * Filtered points in the order they were accepted; index 0 positions the start marker and the
     * last entry is the point drawn and used for the end marker.
     */
    private List<GPSSingleData> gpsSingleDataList = new ArrayList<>();
    /**
     * Collects every drawn point; it is recreated in init and again in showUpdatePatrol when the
     * track is rebuilt from signed sites.
     */
    private PolylineOptions polylineOptions;
    /**
     * Stays true until setMyLocation accepts its first reading; while true, each successful
     * location callback also recentres the camera at zoom 19.
     */
    private boolean isFirst = true;
    private Polyline polyline;
    private LatLng newLatlng;
    private LatLngBounds latLngBounds;
    /**
     * Raw, unfiltered coordinate of the last accepted reading; a new reading with exactly the same
     * latitude and longitude is ignored.
     */
    private LatLng trueLatlng;
    /**
     * Track length in metres, summed one segment at a time; shown and uploaded as an int and
     * checked against the minimum length on stop.
     */
    private float distance = 0;
    /**
     * Loop condition of the timer thread; cleared when upload is confirmed and in onDestroy, which
     * ends the ticking.
     */
    private boolean isPatroling = true;
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Formatted start and end times; uploadPatrol turns the pair into a duration with
     * TimeUtil.timeStrToSecond4.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * Counts successful location callbacks; only from the third one on are readings drawn, so the
     * first two only move the camera.
     */
    private int begin = 0;

    /**
     * Sites from the presenter with their checked flag, QR code, sign time and map position; kept
     * across reloads, which only merge into it.
     */
    private List<PatrolSiteBean> patrolSiteBeans = new ArrayList<>();
    private List<Marker> siteMarkers = new ArrayList<>();
    /**
     * Set only when showUpdatePatrol replaces the track with straight lines; it stops the distance
     * label from updating.
     */
    private boolean isNoGps = false;
    /**
     * Rebuilt in uploadPatrol from the checked sites just before the result is returned.
     */
    private List<PatrolSignQrCode> signQrCodes = new ArrayList<>();

    /**
     * True when the site picked in the site dialog has no QR code yet, so the next scan binds
     * rather than signs.
     */
    private boolean isQrCodeEmpty = false;
    /**
     * Scan mode flags read by onScanSuccess; isDailyScan is tested first, then isItemScan, and
     * otherwise the general sign-in path runs.
     */
    private boolean isItemScan = false;
    private boolean isDailyScan = false;
    /**
     * Site and QR code of a pending binding, used by onBind and by the forced retry offered in
     * showError.
     */
    private String bindSiteId = "";
    private String bindQrCode = "";
    /**
     * Captured when a scan is started, not when it is decoded, and stored as the sign time of the
     * site it signs.
     */
    private String curSignTime = "";

    private static final int GPS_REQUEST_CODE = 3001;
    private static final int REQ_POINT_SELECT_CODE = 3002;

    /**
     * Lazily fetched system service; isCreateChannel ensures the channel is created once per
     * activity instance.
     */
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;
    /**
     * Created in init on the main thread, so its messages, including the timer ticks, are handled
     * on the main thread where tvTime can be set.
     */
    private MyHandler myhandler;
    private Thread mThread;
    /**
     * Start time in milliseconds; MyHandler measures elapsed time from it rather than counting
     * ticks.
     */
    private long mTime1;
    private AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle;
    private PopPatrolWindow popPatrolWindow;
    private AMap aMap;
    private DialogPatroling dialogPatroling;


    @Override
    protected int getLayout() {
        return R.layout.a_activity_patroling;
    }

    @Override
    protected void initInject() {
        // Injection must happen before init calls mPresenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    /**
     * Sets up the title, the menu icon and a back button that asks for confirmation; init is not
     * called here but only once the GPS and permission checks in openGPSSettings allow it.
     */
    @Override
    protected void initEventAndData() {
        setTitle("巡查中...");
        ivRight.setVisibility(View.VISIBLE);
        initGoback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWarningDialog("是否退出本次巡查？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                });
            }
        });
        openGPSSettings();
    }

    /**
     * Can be reached from openGPSSettings, onActivityResult and onRequestPermissionsResult; the
     * aMap null check limits map setup to the first call, while the site list request, Kalman
     * filter, polyline options and timer start are done on every call.
     */
    private void init() {
        if (!SharedPreferenceUtil.getPatrolModeState()) {
            new DialogPatrol(this);
        }
        mPresenter.getPatrolSiteList();

        myhandler = new ReportPatrolActivity.MyHandler();
        //处理GPS轨迹
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        kalmanFilter = KalmanFilter.newInstance();
        polylineOptions = new PolylineOptions();
        startTime();
    }

    //开始计时
    private void startTime() {
        mTime1 = System.currentTimeMillis();
        beginTime = TimeUtil.getDateTimeFromMillisecond(mTime1);
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is checked only between sleeps, so the thread ends at most one sleep
                // after isPatroling is cleared.
                while (isPatroling) {
                    try {
                        Thread.sleep(100); // 每100毫秒刷新一次计时
                        ReportPatrolActivity.this.myhandler.sendEmptyMessage(9);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });//开启线程
        mThread.start();
    }

    //初始化定位
    private void setUpMap() {
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);// 设置定位蓝点的展示模式
        aMap.setMyLocationStyle(myLocationStyle);

        // 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置默认的缩放按钮不显示，非必需设置
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置所有手势的开启
        aMap.getUiSettings().setAllGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Handles the stop button, the menu icon that opens PopPatrolWindow and the sign-in label that
     * opens the site dialog.
     */
    @OnClick({R.id.iv_right, R.id.iv_stop, R.id.tv_patrol_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_stop://结束巡查
                // With no patrol sites the track must reach a minimum length before upload; with
                // sites, upload is offered whatever the distance.
                if (patrolSiteBeans.size() == 0) {//没有巡查点，结束后能上传
                    // A distance of exactly zero shows DialogPatrol in place of the length check.
                    if (distance == 0) {
                        new DialogPatrol(this, false);
                        return;
                    }
                    // An empty configured minimum falls back to 50 m; otherwise the string is
                    // parsed with Float.valueOf, e.g. a minimum of 100 and a distance of 80 shows
                    // a toast naming 100 m and keeps the patrol running.
                    if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinSecurityTrackLength())) {
                        if (distance < 50) {
                            ToastUtil.shortShow("未达到50米，不能上传");
                        } else {
                            showUpdatePatrol();
                        }
                    } else {
                        if (distance < Float.valueOf(MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinSecurityTrackLength())) {
                            ToastUtil.shortShow("未达到" + MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinSecurityTrackLength() + "米，不能上传");
                            return;
                        } else {
                            showUpdatePatrol();
                        }
                    }
                } else {
                    showUpdatePatrol();
                }
                break;
            case R.id.iv_right:
                // A new popup is made on each click; its choices come back through onChoose.
                popPatrolWindow = new PopPatrolWindow(this);
                popPatrolWindow.showPopupWindow(ivRight);
                popPatrolWindow.setOnEventListener(this);
                break;
            case R.id.tv_patrol_check:
                //一级弹窗
                dialogPatroling = new DialogPatroling(this, patrolSiteBeans);
                dialogPatroling.setOnButtonClickListener(this);
                break;
        }
    }

    //立即上传
    private void showUpdatePatrol() {
        boolean isNoCheck = false;
        if (patrolSiteBeans.size() > 0) {
            for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                if (!patrolSiteBean.isChecked()) {//如果有没签到
                    isNoCheck = true;
                }
            }
        }
        showWarningDialog("提示", isNoCheck ? "您还有签到点未签到,确定结束并上传巡查记录？" : "确定结束并上传巡查记录？", "确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Stopping updates and clearing isPatroling freezes the track and the clock before
                // the screenshot; removing handler messages drops ticks already queued.
                aMap.setMyLocationEnabled(false);
                locationClient.stopLocation();
                isPatroling = false;
                if (myhandler != null)
                    myhandler.removeCallbacksAndMessages(null);
                showLoadingDialog("正在上传");
                endTime = TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime());
                // Despite its name this becomes true when at least one site is checked, not all of
                // them.
                boolean isCheckAll = false;
                for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                    if (patrolSiteBean.isChecked()) {//如果有已签到的才可以画线
                        isCheckAll = true;
                    }
                }
                // When there are fewer than 5 recorded points but some sites were signed in, the
                // track is replaced by straight lines from the start marker through the signed
                // sites. isNoGps stops addPolylinessoild from showing these lines' distance on
                // screen, and distance restarts from 0 so only these lines' length is uploaded.
                if ((polyline == null || polyline.getPoints() == null || polyline.getPoints().size() < 5) && isCheckAll) {
                    isNoGps = true;
                    polylineOptions = new PolylineOptions();
                    distance = 0;
                    if (polyline != null && polyline.getPoints() != null) {
                        polyline.remove();
                    }
                    if (startMarker != null) {//当前位置为起点
                        addPolylinessoild(startMarker.getPosition());
                    }
                    for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                        if (patrolSiteBean.isChecked()) {
                            addPolylinessoild(patrolSiteBean.getLatLng());
                        }
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                screenShot();
            }
        });
    }

    @Override
    public void onMyLocationChange(final Location location) {
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude() + "accuracy: " + location.getAccuracy());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                if (errorCode == 0) {
                    if (isFirst) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Zoom level 19 centres close on the reading; it runs only until
                                // setMyLocation accepts a first point and clears isFirst.
                                aMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 19));
                            }
                        });
                    }
                    begin++;
                    if (begin > 2) {//刚开始不准的时候不画线
                        setMyLocation(location);
                    }
                }
            }
        }
    }

    //画线
    @SuppressLint("SetTextI18n")
    private void addPolylinessoild(LatLng latLng) {
        // polylineOptions gathers every point, and a new Polyline with all of them is added to the
        // map on each call. The previous polyline is removed, so only the newest is on the map and
        // kept in polyline.
        polylineOptions.add(latLng).width(15).geodesic(true).color(Color.parseColor("#0ec05d"));
        if (polyline != null) {
            polyline.remove();
        }
        polyline = aMap.addPolyline(polylineOptions);
        // A single point has no segment, so nothing is added and the camera is not refitted.
        if (polyline.getPoints().size() > 1) {
            distance = distance + AMapUtils.calculateLineDistance(polyline.getPoints().get(polyline.getPoints().size() - 2), polyline.getPoints().get(polyline.getPoints().size() - 1));
            if (!isNoGps)
                tvDistance.setText("" + (int) distance);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng item : polyline.getPoints()) {
                builder.include(item);
            }
            latLngBounds = builder.build();
            // Fits the camera to every point of the track with 100 pixels of padding after each
            // new segment.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    /**
     * @param location
     * @describe 设置定位
     */
    private void setMyLocation(Location location) {
        newLatlng = new LatLng(location.getLatitude(), location.getLongitude());
        if (isFirst) {
            isFirst = false;
            // Clearing makes the first filtered point index 0, which positions the start marker.
            gpsSingleDataList.clear();
            trueLatlng = newLatlng;
            kalmanFilter.setState(location.getLatitude(), location.getLongitude(), location.getTime(),
                    location.getAccuracy());
            gpsSingleDataList.add(kalmanFilter.process(new GPSSingleData(location.getSpeed(), trueLatlng.longitude,
                    trueLatlng.latitude, location.getTime(), location.getAccuracy())));
            addPolylinessoild(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(),
                    gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()));
            if (startMarker == null) {
                startMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(gpsSingleDataList.get(0).getLatitude(), gpsSingleDataList.get(0).getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_start))
                        .anchor(0.5f, 0.5f));
            }
        } else if (newLatlng.latitude == trueLatlng.latitude && newLatlng.longitude == trueLatlng.longitude) {
            // 坐标点无移动，不画线
        } else {
            // A reading with zero speed is dropped, so standing still adds no points even when the
            // reported position drifts.
            if (location.getSpeed() > 0 && location.getTime() > 0 && location.getAccuracy() > 0) {
                trueLatlng = newLatlng;
                gpsSingleDataList.add(kalmanFilter.process(new GPSSingleData(location.getSpeed(), trueLatlng.longitude,
                        trueLatlng.latitude, location.getTime(), location.getAccuracy())));
                addPolylinessoild(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(),
                        gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()));
                // The end marker appears with the second drawn point and is then moved to each
                // newer point.
                if (endMarker == null) {
                    endMarker = aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(), gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_end))
                            .anchor(0.5f, 0.5f));
                } else {
                    endMarker.setPosition(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(), gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()));
                }
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getPatrolSiteListSuccess(List<PatrolSiteBean> list) {
        if (patrolSiteBeans.size() > 0) {
            for (PatrolSiteBean newPatrolsiteBean : list) {
                for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                    // getSignSiteId of each fresh item must be non-null here, since equals is
                    // called on it.
                    if (newPatrolsiteBean.getSignSiteId().equals(patrolSiteBean.getSignSiteId())) {//相同巡查点
                        if (TextUtils.isEmpty(newPatrolsiteBean.getQrCode())) {//如果未绑定，之前已绑定就解绑
                            patrolSiteBean.setQrCode("");
                            patrolSiteBean.setChecked(false);
                        }
                    }
                }
            }
        } else {
            patrolSiteBeans.addAll(list);
        }
        if (patrolSiteBeans.size() > 0) {
            // Markers are added again for every site with coordinates, and the label is recounted.
            siteMarkers.clear();
            tvPatrolCheck.setVisibility(View.VISIBLE);
            int checked = 0;
            for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                if (patrolSiteBean.isChecked()) {
                    checked++;
                }
                // A site is drawn only when both coordinates are present; mapY is used as latitude
                // and mapX as longitude, and the same LatLng is stored for the track rebuild in
                // showUpdatePatrol.
                if (!TextUtils.isEmpty(patrolSiteBean.getMapX()) && !TextUtils.isEmpty(patrolSiteBean.getMapY())) {
                    siteMarkers.add(aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(patrolSiteBean.getMapY()), Double.parseDouble(patrolSiteBean.getMapX())))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_signed_icon))));
                    patrolSiteBean.setLatLng(new LatLng(Double.parseDouble(patrolSiteBean.getMapY()), Double.parseDouble(patrolSiteBean.getMapX())));
                }
            }
            // For 3 sites of which 1 is checked, the label reads 应签到3个点，实签到1个点.
            tvPatrolCheck.setText("应签到" + patrolSiteBeans.size() + "个点，实签到" + checked + "个点");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void qrCodeAndSignSiteBindingSuccess(String siteId, String type) {
        onBind();
        if (type.equals("force")) {
            mPresenter.getPatrolSiteList();
        }
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        if (e.getCode() == 2 && !TextUtils.isEmpty(bindSiteId)) {
            showWarningDialog("二维码绑定", e.getDisplayMessage(), "确定", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dismissLoadingDialog();
                    mPresenter.qrCodeAndSignSiteBinding(bindSiteId, bindQrCode, "force", "", "", "");
                }
            });
        } else {
            ToastUtil.shortShow(e.getDisplayMessage());
        }
    }

    //暂停和开始
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
        if (locationClient != null) {
            locationClient.disableBackgroundLocation(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView的生命周期方法
        if (mapView != null)
            mapView.onPause();
        if (locationClient != null) {
            locationClient.enableBackgroundLocation(2001, buildNotification());
        }
    }

    //保存地图当前的状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView的生命周期方法
        if (mapView != null)
            mapView.onDestroy();
        if (aMap != null)
            aMap.setMyLocationEnabled(false);
        if (myhandler != null)
            myhandler.removeCallbacksAndMessages(null);
        if (locationClient != null)
            locationClient.onDestroy();
        isPatroling = false;
    }

    /**
     * @describe 地图截屏
     */
    private void screenShot() {
        // The resulting PNG goes to the root of external storage and is named by the current
        // second. When the bitmap is null or the file cannot be opened, nothing is uploaded, the
        // loading dialog is closed and a message is shown.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                // The 14-digit second-resolution timestamp is used in the file name, so two
                // screenshots within the same second write the same path.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                if (null == bitmap) {
                    dismissLoadingDialog();
                    ToastUtil.show("截屏失败 ");
                    return;
                }
                try {
                    String imagePath = Environment.getExternalStorageDirectory()
                            + "/test_" + sdf.format(new Date()) + ".png";
                    FileOutputStream fos = new FileOutputStream(imagePath);
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only a successful compress continues to uploadPatrol; otherwise the loading
                    // dialog closes and a failure toast is shown.
                    if (b) {
                        uploadPatrol(imagePath);
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show("截屏失败 ");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    ToastUtil.show("截屏失败 ");
                }
            }
        });
    }

    /**
     * Uploads the screenshot off the main thread, then on the main thread builds the result: track
     * points from the polyline, the checked sites with their QR codes and sign times, the
     * duration, the integer distance and both times, returned under the reportTrackInfo extra with
     * RESULT_OK.
     */
    private void uploadPatrol(final String imagePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String picUrl = new PublicPresent(ReportPatrolActivity.this).uploadImage(imagePath, "duty");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<PatrolCoordinatePo> list = new ArrayList<>();
                        // Coordinates come from the polyline on the map, so after the fallback in
                        // showUpdatePatrol they are the straight lines through signed sites; each
                        // point is stored as longitude then latitude strings.
                        if (polyline != null && polyline.getPoints() != null) {
                            for (LatLng mLatLng : polyline.getPoints()) {
                                list.add(new PatrolCoordinatePo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude)));
                            }
                        }
                        signQrCodes.clear();
                        for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                            if (patrolSiteBean.isChecked()) {
                                PatrolSignQrCode patrolSignQrCode = new PatrolSignQrCode(patrolSiteBean.getSignSiteId(), patrolSiteBean.getQrCode(), patrolSiteBean.getSignTime());
                                signQrCodes.add(patrolSignQrCode);
                            }
                        }
                        ReportTrackInfo mReportTrackInfo = new ReportTrackInfo(TimeUtil.timeStrToSecond4(beginTime, endTime), "" + (int) distance, beginTime, endTime, picUrl, list, signQrCodes);
                        Intent intent = new Intent();
                        intent.putExtra("reportTrackInfo", mReportTrackInfo);
                        setResult(RESULT_OK, intent);
                        dismissLoadingDialog();
                        finish();
                    }
                });
            }
        }).start();
    }

    //通知栏
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }

            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(SystemUtil.getAppName(this))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    @Override
    public void onChoose(int position) {
        switch (position) {
            case 0://扫一扫
                // Resetting all three flags sends the result down the general sign-in path, and
                // curSignTime is taken now as the sign time.
                isDailyScan = false;
                isQrCodeEmpty = false;
                isItemScan = false;
                curSignTime = TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime());
                // On a device whose Build.MODEL is c70 the Barcode2D scanner is used and closed
                // after its first result; other devices use QrManager with this activity as
                // callback.
                if ("c70".equals(Build.MODEL)) {
                    final Barcode2D barcode2D = new Barcode2D(mContext);
                    barcode2D.open(mContext, new IBarcodeResult() {
                        @Override
                        public void getBarcode(String s) {
                            onScanSuccess(s);
                            barcode2D.stopScan(mContext);
                            barcode2D.close(mContext);
                            SoundManager.getInstance(mContext).playSound(1);
                        }
                    });
                    barcode2D.startScan(mContext);
                } else {
                    QrManager.getInstance().init(initQr()).startScan(this, this);
                }
                break;
            case 1://隐患上传
                Intent intent1 = new Intent(this, RiskUploadActivity.class);
                intent1.putExtra("bundle_from", "3");
                startActivity(intent1);
                break;
            case 2://日点检
                // Only isDailyScan is set; the other flags may hold old values, but onScanSuccess
                // tests isDailyScan first so they are not reached.
                isDailyScan = true;
                if ("c70".equals(Build.MODEL)) {
                    final Barcode2D barcode2D = new Barcode2D(mContext);
                    barcode2D.open(mContext, new IBarcodeResult() {
                        @Override
                        public void getBarcode(String s) {
                            onScanSuccess(s);
                            barcode2D.stopScan(mContext);
                            barcode2D.close(mContext);
                            SoundManager.getInstance(mContext).playSound(1);
                        }
                    });
                    barcode2D.startScan(mContext);
                } else {
                    QrManager.getInstance().init(initQr()).startScan(this, this);
                }
                break;
        }
        // The popup is dismissed after any choice.
        popPatrolWindow.dismiss();
    }

    @Override
    public void onItem(String siteId, String qrcodeId, boolean isScan) {
        if (isScan)//扫码点
            return;
        isDailyScan = false;
        curSignTime = TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime());
        isItemScan = true;
        if (TextUtils.isEmpty(qrcodeId)) {//扫码将二维码id和提交的二维码id绑定
            bindSiteId = siteId;
            isQrCodeEmpty = true;
        } else {
            isQrCodeEmpty = false;
        }
        if ("c70".equals(Build.MODEL)) {
            final Barcode2D barcode2D = new Barcode2D(mContext);
            barcode2D.open(mContext, new IBarcodeResult() {
                @Override
                public void getBarcode(String s) {
                    onScanSuccess(s);
                    barcode2D.stopScan(mContext);
                    barcode2D.close(mContext);
                    SoundManager.getInstance(mContext).playSound(1);
                }
            });
            barcode2D.startScan(mContext);
        } else {
            QrManager.getInstance().init(initQr()).startScan(this, this);
        }
        dialogPatroling.dismiss();
    }

    //定位变化
    @Override
    public void onLocationChanged(final AMapLocation location) {
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude() + "accuracy: " + location.getAccuracy());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                if (errorCode == 0) {
                    if (isFirst) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                aMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 19));
                            }
                        });
                    }
                    begin++;
                    if (begin > 2) {//刚开始不准的时候不画线
                        setMyLocation(location);
                    }
                }
            }
        }
    }

    //扫一扫的二维码
    @Override
    public void onScanSuccess(String scanResult) {
        String decodeQrCode = "";
        try {
            decodeQrCode = Des3.newInstance().decode(3, scanResult);
        } catch (Exception e1) {
            try {
                decodeQrCode = Des3.newInstance().decode(1, scanResult);
            } catch (Exception e2) {
                try {
                    decodeQrCode = Des3.newInstance().decode(2, scanResult);
                } catch (Exception e3) {
                    e1.printStackTrace();
                    Toast.makeText(this, "无效的检查点", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (isDailyScan) {//日常点检
            Intent intent = new Intent(this, DailyPointInfoActivity.class);
            intent.putExtra("bundle_id", decodeQrCode);
            intent.putExtra("bundle_from", "qrcode");
            intent.putExtra("bundle_flag", "1");
            startActivity(intent);
            return;
        }
        // From the site dialog, a site that already has a QR code is signed, otherwise the
        // presenter is asked to bind the scanned code with the check type.
        if (isItemScan) {//具体签到点绑定
            if (!isQrCodeEmpty) {
                onSign(decodeQrCode);
            } else {
                bindQrCode = decodeQrCode;
                mPresenter.qrCodeAndSignSiteBinding(bindSiteId, bindQrCode, "check", "", "", "");
            }
            return;
        }
        boolean isBind = false;//是否绑定
        boolean hasUnbound = false;//是否有未绑定的签到点
        if (patrolSiteBeans.size() > 0) {
            // Stops at the first site bound to this code; hasUnbound records whether any earlier
            // site has no QR code.
            for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                if (!TextUtils.isEmpty(patrolSiteBean.getQrCode()) && patrolSiteBean.getQrCode().equals(decodeQrCode)) {//已绑定的直接签到
                    isBind = true;
                    break;
                }
                if (TextUtils.isEmpty(patrolSiteBean.getQrCode())) {//有未绑定的
                    hasUnbound = true;
                }
            }
        }
        // Example: with sites A bound and B unbound, scanning A signs A, while an unknown code
        // opens PatrolPointSelectActivity to choose a site to bind; if every site is bound, an
        // unknown code reaches onSign and shows the out-of-range toast.
        if (!isBind && hasUnbound) {
            Intent intent = new Intent(this, PatrolPointSelectActivity.class);
            intent.putExtra("bundle_id", decodeQrCode);
            intent.putExtra("bundle_from", "patrol");
            startActivityForResult(intent, REQ_POINT_SELECT_CODE);
        } else {
            onSign(decodeQrCode);
        }
    }

    //签到
    @SuppressLint("SetTextI18n")
    private void onSign(String decodeQrCode) {
        int signedNum = 0;
        String currentName = "";
        boolean isSigned = false;
        if (patrolSiteBeans.size() > 0) {
            for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                if (!TextUtils.isEmpty(patrolSiteBean.getQrCode()) && patrolSiteBean.getQrCode().equals(decodeQrCode)) {//已绑定的直接签到
                    isSigned = true;
                    patrolSiteBean.setChecked(true);
                    patrolSiteBean.setSignTime(curSignTime);
                    currentName = patrolSiteBean.getName();
                }
                if (patrolSiteBean.isChecked()) {
                    signedNum++;
                }
            }
        }
        if (!isSigned)
            ToastUtil.shortShow("该点不在巡查签到点的范围内");
        else
            ToastUtil.shortShow(currentName + "签到成功");
        tvPatrolCheck.setText("应签到" + patrolSiteBeans.size() + "个点，实签到" + signedNum + "个点");
    }

    @SuppressLint("SetTextI18n")
    private void onBind() {
        int checked = 0;
        String currentName = "";
        boolean isBand = false;
        for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
            if (patrolSiteBean.getSignSiteId().equals(bindSiteId)) {
                isBand = true;
                patrolSiteBean.setQrCode(bindQrCode);
                patrolSiteBean.setChecked(true);
                patrolSiteBean.setSignTime(curSignTime);
                currentName = patrolSiteBean.getName();
            }
            if (patrolSiteBean.isChecked()) {
                checked++;
            }
        }
        if (!isBand)
            ToastUtil.shortShow("该点不在巡查签到点的范围内");
        else
            ToastUtil.shortShow(currentName + "签到成功");
        tvPatrolCheck.setText("应签到" + patrolSiteBeans.size() + "个点，实签到" + checked + "个点");
    }

    /**
     * @describe 打开GPS设置
     */
    private void openGPSSettings() {
        if (SystemUtil.checkGPSIsOpen(this)) {//检测GPS是否打开,加入Android M运行时权限检测
            if (Build.VERSION.SDK_INT >= 23) {//兼容Android 6.0之后,所需权限需要手动开启,6.0之前默认全部同意
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, Utils.LOCATIONGPS, 100);
                } else {
                    init();
                }
            } else {// 6.0之前的版本直接初始化
                init();
            }
        } else {
            showWarningDialog("检测到GPS未打开是否去设置?", "设置", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    init();
                    dismissLoadingDialog();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                    dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings runs init whatever the result and without checking GPS
        // or permissions again.
        if (requestCode == GPS_REQUEST_CODE) {
            init();
        }
        // The selection screen returns the site id in bundle_id and the QR code in bundle_extra;
        // they are applied locally, then the site list is reloaded.
        if (resultCode == RESULT_OK && requestCode == REQ_POINT_SELECT_CODE) {
            bindSiteId = data.getStringExtra("bundle_id");
            bindQrCode = data.getStringExtra("bundle_extra");
            onBind();
            mPresenter.getPatrolSiteList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs for request code 100 whether the permission was granted or denied.
        if (requestCode == 100) {
            init();
        }
    }

    @Override
    public void onBackPressedSupport() {
        showWarningDialog("是否退出本次巡查？", "确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9) {
                long time2 = new Date().getTime();
                long time3 = time2 - mTime1;
                int time4 = (int) time3 / 1000;
                long hour = (time4) / 3600;
                long minute = (time4) / 60 - hour * 60;
                long second = time4 % 60;
                String hour_Str = "";
                String minute_Str = "";
                String second_Str = "";
                // Values below 10 get a leading zero; hours from 100 upward simply print with more
                // digits.
                if (hour < 10) {
                    hour_Str = "0" + hour;
                } else {
                    hour_Str = "" + hour;
                }
                if (minute < 10) {
                    minute_Str = "0" + minute;
                } else {
                    minute_Str = "" + minute;
                }
                if (second < 10) {
                    second_Str = "0" + second;
                } else {
                    second_Str = "" + second;
                }
                // The check skips the update when the view is no longer bound.
                if(tvTime!=null) {
                    tvTime.setText(hour_Str + ":" + minute_Str + ":" + second_Str);
                }
            }
            super.handleMessage(msg);
        }
    }
}
