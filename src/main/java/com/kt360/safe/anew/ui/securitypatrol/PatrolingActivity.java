/*
 * Runs a live patrol session. A location client feeds position fixes, which after a warm-up are
 * smoothed by a Kalman filter and drawn as a growing green polyline whose segment lengths add up
 * to the walked distance, while a background thread ticks a handler that shows the elapsed time.
 * Patrol sign-in sites are loaded through the presenter and shown as markers; they are signed by
 * scanning QR codes with either a hardware scanner or a camera scanner, and a site without a code
 * can be bound to a scanned one. Stopping checks a minimum track length when no sites exist, stops
 * location and timing, may redraw the route through the signed sites, screenshots the map, uploads
 * the image off the main thread and then submits times, distance, coordinates and sign records.
 * Setup only starts after the GPS and location permission checks in openGPSSettings let it.
 */
package com.kt360.safe.anew.ui.securitypatrol;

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
import com.kt360.safe.anew.model.bean.PatrolUploadBean;
import com.kt360.safe.anew.model.beanpo.PatrolCoordinatePo;
import com.kt360.safe.anew.model.beanpo.PatrolSignQrCode;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PatrolingPresenter;
import com.kt360.safe.anew.presenter.contract.PatrolingContract;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.hiddendanger.RiskUploadActivity;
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

/**
 * @describe 巡查中
 */
public class PatrolingActivity extends BaseActivity<PatrolingPresenter> implements PatrolingContract.View, AMap.OnMyLocationChangeListener, PopPatrolWindow.OnEventListener, DialogPatroling.OnButtonClickListener,AMapLocationListener,QrManager.OnScanResultCallback {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    String TAG = "PatrolingActivity";
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private Polyline polyline;
    private PolylineOptions polylineOptions;
    /**
     * Filtered fixes in arrival order. Index 0 places the start marker, and the last entry is the
     * newest polyline point and the end marker position.
     */
    private List<GPSSingleData> gpsSingleDataList = new ArrayList<>();
    private LatLng newLatlng;   //当前定位的点
    private LatLng trueLatlng;  //过滤之后的点
    private Marker startMarker;  //开始位置的点
    private Marker endMarker;    //结束时刻的位置
    private LatLngBounds latLngBounds; //定义一个矩形范围，把我们的轨迹 全部包括在内。
    /**
     * True until setMyLocation handles its first fix. While true, each successful fix recenters
     * the camera at zoom 19, and the first handled fix seeds the filter and the start marker.
     */
    private boolean isFirst = true;
    private KalmanFilter kalmanFilter;  //卡尔曼滤波算法
    private float distance = 0;         //此行程记录的总距离--米
    private PopPatrolWindow popPatrolWindow;
    private DialogPatroling dialogPatroling;
    /**
     * Loop condition of the timer thread. It is cleared when the upload is confirmed and in
     * onDestroy, so the thread stops posting ticks.
     */
    private boolean isPatroling = true;
    private String beginTime = "";
    private String endTime = "";
    /**
     * Counts successful fixes from both location callbacks; only fixes after the second one reach
     * setMyLocation.
     */
    private int begin = 0;
    private static final int GPS_REQUEST_CODE = 3001;
    private static final int REQ_POINT_SELECT_CODE = 3002;
    /**
     * 巡更签到点 列表
     */
    private List<PatrolSiteBean> patrolSiteBeans = new ArrayList<>();
    /**
     * 巡更签到点 marker 列表
     */
    private List<Marker> siteMarkers = new ArrayList<>();
    /**
     * 是否没有GPS轨迹（按签到点连线）
     */
    private boolean isNoGps = false;

    /**
     * Rebuilt from the signed sites right before each submission.
     */
    private List<PatrolSignQrCode> signQrCodes = new ArrayList<>();
    private boolean isQrCodeEmpty = false;//签到点是否未绑定二维码
    /**
     * Set only by onItem. Together with isDailyScan, it decides which branch onScanSuccess takes
     * for the next decoded code.
     */
    private boolean isItemScan = false;
    /**
     * Set by menu option 2. onScanSuccess checks it before isItemScan, so a daily scan wins even
     * if an item-scan flag is still set.
     */
    private boolean isDailyScan = false;
    /**
     * Site waiting to be bound to a code. It is filled by onItem for a site without a code, or by
     * the point-selection result, and is read by showError and onBind.
     */
    private String bindSiteId = "";
    private String bindQrCode = "";
    /**
     * Time captured when a scan starts, not when it finishes. It is stored as the sign time of
     * whichever site the scan signs or binds.
     */
    private String curSignTime = "";

    @BindView(R.id.tv_patrol_check)
    TextView tvPatrolCheck;//签到点数
    @BindView(R.id.tv_distance)
    TextView tvDistance;//巡查距离
    @BindView(R.id.tv_time)
    TextView tvTime; //巡查时间
    @BindView(R.id.iv_stop)
    ImageView ivStop;

    private NotificationManager notificationManager = null;
    /**
     * Lets buildNotification create the notification channel only once per activity instance.
     */
    boolean isCreateChannel = false;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Source of fixes for onLocationChanged. onResume and onPause switch it between foreground and
     * background mode.
     */
    private AMapLocationClient locationClient;

    private Thread mThread;
    /**
     * Start of the patrol in milliseconds. Both beginTime and the elapsed-time label are derived
     * from it.
     */
    private long mTime1 ;
    /**
     * Created in init; receives the timer ticks posted by mThread.
     */
    private MyHandler myhandler;

    @Override
    protected int getLayout() {

        return R.layout.a_activity_patroling;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("巡查中...");
        // The right icon opens the patrol menu, whose choices come back through onChoose.
        ivRight.setVisibility(View.VISIBLE);
        initGoback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the toolbar back button and the system back key ask for confirmation before
                // finishing without uploading.
                showWarningDialog("是否退出本次巡查？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                });
            }
        });
        // Map, location and timer setup happen in init, which runs only once the GPS and
        // permission checks in openGPSSettings allow it.
        openGPSSettings();

    }

    /**
     * Starts the session in this order: optional intro dialog, site list request, map and location
     * client, a fresh filter and empty polyline options, then the timer. myhandler is created
     * before startTime because the timer thread posts to it.
     */
    private void init() {
        if (!SharedPreferenceUtil.getPatrolModeState()) {//进入直接弹框
            new DialogPatrol(this);
        }
        // The list arrives in getPatrolSiteListSuccess, which draws the site markers on aMap.
        mPresenter.getPatrolSiteList();
        myhandler = new MyHandler();
        // aMap is fetched and configured, and the location client started, only on the first call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // A new filter per session; its state is seeded by the first fix handled in setMyLocation.
        kalmanFilter = KalmanFilter.newInstance();
        polylineOptions = new PolylineOptions();
        startTime();
    }


    /**
     * Records the start time, then runs a thread that posts message 9 about every 100 ms while
     * isPatroling is true. MyHandler turns each tick into the hh:mm:ss label on the main thread.
     */
    private void startTime() {
        mTime1 = System.currentTimeMillis();
        beginTime = TimeUtil.getDateTimeFromMillisecond(mTime1);
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isPatroling) {
                    try {
                        // Sleeping before posting means the first tick arrives about 100 ms after
                        // start. Ending the loop only needs isPatroling set to false.
                        Thread.sleep(100);
                        myhandler.sendEmptyMessage(9);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * Hides the built-in location dot, its accuracy circle (transparent stroke and fill) and its
     * button, so only the drawn track and markers show. It then starts an AMapLocationClient whose
     * fixes arrive in onLocationChanged.
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(true);//手势

        aMap.setMyLocationEnabled(true);

        // Created with the application context. It is stopped when the upload is confirmed and
        // destroyed in onDestroy.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(PatrolingActivity.this);
        //启动定位
        locationClient.startLocation();
    }

    @OnClick({R.id.iv_right, R.id.iv_stop, R.id.tv_patrol_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                //点击popwindows弹窗
                popPatrolWindow = new PopPatrolWindow(this, false);
                popPatrolWindow.showPopupWindow(ivRight);
                popPatrolWindow.setOnEventListener(this);
                break;
            case R.id.iv_stop://结束巡查
                // The distance threshold applies only when no sign-in sites exist; with sites,
                // stopping always goes on to the confirmation.
                if (patrolSiteBeans.size() == 0) {  //未设置巡查点
                    // With no movement at all, DialogPatrol is shown instead of uploading.
                    if (distance == 0) {
                        new DialogPatrol(this, false);
                        return;
                    }
                    // An empty configured minimum falls back to 50 m; otherwise the configured
                    // value is parsed as meters. Example: minimum "100" with distance 80.4 shows
                    // the not-reached toast, while 120 proceeds to the confirmation.
                    if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinSecurityTrackLength())) {
                        if (distance >= 50) {
                            showUpdatePatrol();
                        } else {
                            ToastUtil.shortShow("未达到50米，不能上传");
                        }
                    } else {
                        if (distance < Float.valueOf(MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinSecurityTrackLength())) {
                            ToastUtil.shortShow("未达到" + MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinSecurityTrackLength() + "米，不能上传");
                        } else {
                            showUpdatePatrol();
                        }
                    }
                } else {
                    showUpdatePatrol();
                }

                break;
            case R.id.tv_patrol_check:
                // The dialog lists the sites; tapping an unsigned one comes back through onItem.
                dialogPatroling = new DialogPatroling(this, patrolSiteBeans);
                dialogPatroling.setOnButtonClickListener(this);
                break;
            default:
                break;
        }
    }

    private void showUpdatePatrol() {
        // isCheck ends up true if any site is still unsigned, which only changes the confirmation
        // text.
        boolean isCheck = false;
        if (patrolSiteBeans.size() > 0) {
            for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                if (!patrolSiteBean.isChecked()) {
                    isCheck = true;
                }
            }
        }

        String msg = "确定结束并上传巡查记录？";
        if (isCheck) {
            msg = "您还有签到点未签到,确定结束并上传巡查记录？";
        }
        showWarningDialog("提示", msg, "确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // Confirming stops fixes and the timer first, so the track, distance and time
                // label stay fixed while the screenshot and upload run.
                aMap.setMyLocationEnabled(false);
                locationClient.stopLocation();
                isPatroling = false;
                if (myhandler != null)
                    myhandler.removeCallbacksAndMessages(null);

                showLoadingDialog("正在上传");
                // The end time is taken at confirmation, not when the upload finishes.
                endTime = TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime());
                boolean hasData = false;
                for (PatrolSiteBean bean : patrolSiteBeans) {
                    if (bean.isChecked()) {//巡查过的点数据
                        hasData = true;
                        break;
                    }
                }
                // When the GPS track has fewer than 5 points but at least one site was signed, the
                // route is replaced by a line from the start marker through each signed site's
                // coordinates in list order, and isNoGps makes the upload report distance "0".
                // Example: 3 track points and 2 signed sites give a 3-point line (start plus 2
                // sites), or a 2-point line without a start marker.
                if ((polyline == null || polyline.getPoints() == null || polyline.getPoints().size() < 5) && hasData) {//GPS不通
                    isNoGps = true;
                    // Fresh options, so the replacement line does not carry the old GPS points.
                    polylineOptions = new PolylineOptions();
                    if (polyline != null && polyline.getPoints() != null) {
                        polyline.remove();
                    }
                    if (startMarker != null) {
                        addPolylinessoild(startMarker.getPosition());
                    }
                    for (PatrolSiteBean bean : patrolSiteBeans) {
                        if (bean.isChecked()) {//巡查过的点数据
                            addPolylinessoild(bean.getLatLng());
                        }
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The screenshot is taken in every confirmed case; its callback continues the
                // upload.
                screenShot();
            }
        });
    }

    /**
     * Handles a my-location fix by the same rules as onLocationChanged. Only fixes whose extras
     * report errorCode 0 count, the camera centers at zoom 19 until the first fix is processed,
     * and begin skips the first two. Example: the third successful fix across either callback
     * makes begin 3 and reaches setMyLocation.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude() + "accuracy: " + location.getAccuracy());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                if (errorCode == 0) {
                    if (isFirst) {
                        // The camera move is posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                            }
                        });
                    }
                    begin++;
                    if (begin > 2) {
                        setMyLocation(location);
                    }
                }
            }
        }
    }

    /**
     * Appends a point to the cumulative options and redraws the line. It then adds the
     * straight-line distance between the line's last two points to distance and fits the camera to
     * all points with 100 px padding. Example: a second point 12.3 m from the first raises
     * distance to 12.3, and the label shows 12.
     */
    @SuppressLint("SetTextI18n")
    private void addPolylinessoild(LatLng latLng) {
        polylineOptions
                .add(latLng)
                .width(15)
                .geodesic(true)
                .color(Color.parseColor("#0ec05d"));

        // Each call adds a new polyline built from the whole cumulative options and removes the
        // previous one. The field then refers to the newest line, which holds every point so far.
        if (polyline != null) {
            polyline.remove();
        }
        polyline = aMap.addPolyline(polylineOptions);

        // A single point has no segment, so distance and bounds wait for the second point.
        if (polyline.getPoints().size() > 1) {
            distance += AMapUtils.calculateLineDistance(polyline.getPoints().get(polyline.getPoints().size() - 2), polyline.getPoints().get(polyline.getPoints().size() - 1));//距离
            // In site-route mode the label keeps the last GPS distance instead of the site-to-site
            // length.
            if (!isNoGps) {
                tvDistance.setText((int) distance + "");
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng b : polyline.getPoints()) {
                builder.include(b);//让轨迹上的点都显示在可视区域内
            }
            latLngBounds = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }

    }

    /**
     * Turns an accepted fix into a track point, a polyline extension and a marker update.
     */
    private void setMyLocation(Location location) {
        newLatlng = new LatLng(location.getLatitude(), location.getLongitude());
        // The first handled fix seeds the filter state with its position, time and accuracy. Its
        // filtered point then starts the line and places the start marker, which is created only
        // once.
        if (isFirst) {
            isFirst = false;
            gpsSingleDataList.clear();
            trueLatlng = newLatlng;
            //轨迹拟合算法处理
            kalmanFilter.setState(location.getLatitude(), location.getLongitude(),
                    location.getTime(), location.getAccuracy());
            //1.原始点集合
            gpsSingleDataList.add(kalmanFilter.process(new GPSSingleData(location.getSpeed(),
                    trueLatlng.longitude, trueLatlng.latitude, location.getTime(), location.getAccuracy())));
            //2.画底边
            addPolylinessoild(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(),
                    gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()));
            //3.添加起点终点
            if (startMarker == null) {
                startMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(gpsSingleDataList.get(0).getLatitude(), gpsSingleDataList.get(0).getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_start))
                        .anchor(0.5f, 0.5f));

            }
        } else {
            // Later fixes are ignored when the raw position equals the last accepted raw position,
            // so a stationary device adds no points or distance.
            if (newLatlng.latitude != trueLatlng.latitude || newLatlng.longitude != trueLatlng.longitude) {
                if (location.getSpeed() > 0 && location.getTime() > 0 && location.getAccuracy() > 0) {                 //速度，时间无效的话，都不处理此点

                    // trueLatlng tracks the last accepted raw fix; the filtered result from
                    // process is what gets drawn.
                    trueLatlng = newLatlng;
                    gpsSingleDataList.add(kalmanFilter.process(new GPSSingleData(location.getSpeed(),
                            trueLatlng.longitude, trueLatlng.latitude, location.getTime(), location.getAccuracy())));
                    // The drawn point and the end marker both use the filtered coordinates
                    // returned by process, not the raw fix.
                    addPolylinessoild(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(),
                            gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()));
                    // The end marker is created on the first accepted later fix, then moved to
                    // each newest filtered point.
                    if (endMarker == null) {
                        endMarker = aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(),
                                        gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_end))
                                .anchor(0.5f, 0.5f));

                    } else {
                        endMarker.setPosition(new LatLng(gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLatitude(),
                                gpsSingleDataList.get(gpsSingleDataList.size() - 1).getLongitude()));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
        // Back in the foreground, background location and its notification are turned off.
        if(locationClient!=null) {
            //关闭后台定位
            locationClient.disableBackgroundLocation(true);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // While the activity is paused, location keeps running as background location with the
        // notification from buildNotification under id 2001, so the track can keep growing.
        if(locationClient!=null) {
            locationClient.enableBackgroundLocation(2001, buildNotification());
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Releases the map view, turns off my-location, drops queued timer ticks and destroys the
        // location client. Clearing isPatroling ends the timer thread's loop.
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        if (aMap != null)
            aMap.setMyLocationEnabled(false);
        if (myhandler != null)
            myhandler.removeCallbacksAndMessages(null);
        if (locationClient != null) {
            locationClient.onDestroy();

        }
        isPatroling = false;
    }


    /**
     * Captures the current map asynchronously. The two-argument callback writes the bitmap as a
     * PNG in the app's external Pictures directory and passes the path to uploadPatrol. A null
     * bitmap, a failed compress or a file that cannot be opened each dismisses the loading dialog,
     * shows a failure toast and ends the upload there.
     */
    private void screenShot() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                if (null == bitmap) {
                    dismissLoadingDialog();
                    ToastUtil.show("截屏失败 ");
                    return;
                }
                try {
                    // The file name is test_ followed by the current time in yyyyMMddHHmmss form,
                    // then .png.
                    String filepath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/test_" + sdf.format(new Date()) + ".png";
                    FileOutputStream fos = new FileOutputStream(filepath);
                    Log.e("filepath", "--" + filepath);
                    boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    try {
                        // The stream is flushed and closed before the compress result is checked,
                        // so the file is written out before uploadPatrol receives its path.
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (b) {
                        uploadPatrol(filepath);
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

            // Only the overload that also carries a status is used.
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }
        });
    }


    /**
     * uploadImage runs on a worker thread. Its returned string goes with the track into
     * saveOrUpdateSecurityTrackInfo, which is called from the main thread because it reads views
     * and map objects.
     */
    private void uploadPatrol(final String imagePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String verifica = new PublicPresent(PatrolingActivity.this).uploadImage(imagePath, "risk");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<PatrolCoordinatePo> coordinatePoList = new ArrayList<>();
                        // Coordinates come from the current polyline, which is either the GPS
                        // track or the site-to-site replacement. Each point is sent as a longitude
                        // string, then a latitude string.
                        if (polyline != null && polyline.getPoints() != null) {

                            for (LatLng latLng : polyline.getPoints()) {
                                PatrolCoordinatePo coordinatePo = new PatrolCoordinatePo(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude));
                                coordinatePoList.add(coordinatePo);
                            }
                        }
                        // Cleared first, so only sites signed at submission time are sent, each
                        // with its site id, code and sign time.
                        signQrCodes.clear();
                        for (PatrolSiteBean patrolSiteBean : patrolSiteBeans) {
                            if (patrolSiteBean.isChecked()) {
                                PatrolSignQrCode map = new PatrolSignQrCode(patrolSiteBean.getSignSiteId(), patrolSiteBean.getQrCode(), patrolSiteBean.getSignTime());
                                signQrCodes.add(map);
                            }
                        }

                        // Distance is truncated to whole meters, e.g. 123.7 becomes "123"; in
                        // site-route mode "0" is sent instead. The duration is the current
                        // hh:mm:ss label text.
                        if (isNoGps) {
                            mPresenter.saveOrUpdateSecurityTrackInfo(beginTime, endTime, verifica, "0", tvTime.getText().toString().trim(), coordinatePoList, signQrCodes);
                        } else {
                            mPresenter.saveOrUpdateSecurityTrackInfo(beginTime, endTime, verifica, (int) distance + "", tvTime.getText().toString().trim(), coordinatePoList, signQrCodes);
                        }
                    }
                });


            }
        }).start();
    }

    //顶部弹窗点击事件
    @Override
    public void onChoose(int type) {
        // Menu choices: 0 is a general sign-in scan, 1 opens risk reporting, 2 is a daily check-in
        // scan. Type 0 resets all scan flags so onScanSuccess takes its general branch, and
        // records the sign time now.
        if (type == 0) {
            isDailyScan = false;
            isQrCodeEmpty = false;
            isItemScan = false;
            curSignTime = TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime());
            // Devices whose model is "c70" use the Barcode2D scanner, which is stopped and closed
            // after its first result. Other devices use the QrManager camera scanner with this
            // activity as the callback. Both deliver the raw text to onScanSuccess.
            if ("c70".equals(Build.MODEL)) {
                final Barcode2D barcode2D = new Barcode2D(mContext);
                barcode2D.open(mContext, new IBarcodeResult() {
                    @Override
                    public void getBarcode(String barcode) {
                        onScanSuccess(barcode);
                        barcode2D.stopScan(mContext);
                        barcode2D.close(mContext);
                        SoundManager.getInstance(mContext).playSound(1);
                    }
                });
                barcode2D.startScan(mContext);
            } else {
                QrManager.getInstance().init(initQr())
                        .startScan(this, this);
            }
        } else if (type == 1) {//风险上报
            Intent it = new Intent(PatrolingActivity.this, RiskUploadActivity.class);
            it.putExtra("bundle_from", "3");
            startActivity(it);
        } else if (type == 2) {
            // Only isDailyScan is set. onScanSuccess checks it first, so flags left over from an
            // earlier scan do not matter.
            isDailyScan = true;
            if ("c70".equals(Build.MODEL)) {
                final Barcode2D barcode2D = new Barcode2D(mContext);
                barcode2D.open(mContext, new IBarcodeResult() {
                    @Override
                    public void getBarcode(String barcode) {
                        onScanSuccess(barcode);
                        barcode2D.stopScan(mContext);
                        barcode2D.close(mContext);
                        SoundManager.getInstance(mContext).playSound(1);
                    }
                });
                barcode2D.startScan(mContext);
            } else {
                QrManager.getInstance().init(initQr())
                        .startScan(this, this);
            }
        }
        // The menu is dismissed for every type, including unknown ones.
        popPatrolWindow.dismiss();
    }

    @Override
    public void onItem(String siteId, String qrCode, boolean checked) {//扫码签到
        // Tapping an already signed site does nothing. For an unsigned one, the next scan is tied
        // to that site: without a stored code the site id is kept for binding; otherwise the
        // decoded text goes to onSign.
        if (!checked) {
            isDailyScan = false;
            curSignTime = TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime());
            isItemScan = true;
            if (TextUtils.isEmpty(qrCode)) {
                bindSiteId = siteId;
                isQrCodeEmpty = true;
            } else {
                isQrCodeEmpty = false;
            }
            if ("c70".equals(Build.MODEL)) {
                final Barcode2D barcode2D = new Barcode2D(mContext);
                barcode2D.open(mContext, new IBarcodeResult() {
                    @Override
                    public void getBarcode(String barcode) {
                        onScanSuccess(barcode);
                        barcode2D.stopScan(mContext);
                        barcode2D.close(mContext);
                        SoundManager.getInstance(mContext).playSound(1);
                    }
                });
                barcode2D.startScan(mContext);
            } else {
                QrManager.getInstance().init(initQr())
                        .startScan(this, this);
            }
            dialogPatroling.dismiss();
        }
    }


    //获取巡查应签到点列表 成功
    @SuppressLint("SetTextI18n")
    @Override
    public void getPatrolSiteListSuccess(List<PatrolSiteBean> patrolSiteBeans) {
        // On first load the server list is copied. On later loads only existing sites are updated,
        // matched by signSiteId: a site whose new code is empty loses its local code and signed
        // state, other local state is kept, and sites not already held locally are not added.
        if (this.patrolSiteBeans.size() > 0) {//局部刷新
            for (PatrolSiteBean newBean : patrolSiteBeans) {
                for (PatrolSiteBean siteBean : this.patrolSiteBeans) {
                    if (newBean.getSignSiteId().equals(siteBean.getSignSiteId())) {
                        if (TextUtils.isEmpty(newBean.getQrCode())) {
                            siteBean.setQrCode("");
                            siteBean.setChecked(false);
                        }
                    }
                }
            }
        } else {
            this.patrolSiteBeans.addAll(patrolSiteBeans);
        }

        // Markers are added for every site that has both coordinates, reading mapY as latitude and
        // mapX as longitude. The same LatLng is kept on the bean for the site-route line, and
        // siteMarkers is refilled from scratch.
        int signedNum = 0;
        if (this.patrolSiteBeans.size() > 0) {
            siteMarkers.clear();
            tvPatrolCheck.setVisibility(View.VISIBLE);
            for (PatrolSiteBean bean : this.patrolSiteBeans) {
                if (bean.isChecked()) {
                    signedNum++;
                }
                if (!TextUtils.isEmpty(bean.getMapX()) && !TextUtils.isEmpty(bean.getMapY())) {
                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(bean.getMapY()), Double.parseDouble(bean.getMapX())))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_signed_icon)));
                    siteMarkers.add(marker);

                    bean.setLatLng(new LatLng(Double.parseDouble(bean.getMapY()), Double.parseDouble(bean.getMapX())));
                }
            }
            // The label shows expected versus signed counts, e.g. 5 expected and 2 signed.
            tvPatrolCheck.setText("应签到" + this.patrolSiteBeans.size() + "个点，实签到" + signedNum + "个点");
        }
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        // Error code 2 while a site is waiting for a binding offers to force it; confirming sends
        // the same site and code with "force". Any other error just shows its message.
        if (e.getCode() == 2 && !TextUtils.isEmpty(bindSiteId)) {//增加绑定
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

    @Override
    @SuppressLint("SetTextI18n")
    public void qrCodeAndSignSiteBindingSuccess(String id, String type) {
        // The site is marked signed locally first; only a forced binding then reloads the site
        // list.
        onBind();
        if (type.equals("force")) {
            mPresenter.getPatrolSiteList();
        }
    }

    /**
     * 搜索签到点
     *
     * @param barcode2DWithSoft
     */
    @Override
    public void onScanSuccess(String barcode2DWithSoft) {
        try {
            // The scanned text is decoded with Des3, trying three modes in turn, and the first
            // that does not throw replaces the text. If all three fail, the code is rejected with
            // a toast and nothing else happens.
            barcode2DWithSoft = Des3.newInstance().decode(3, barcode2DWithSoft);
        } catch (Exception e1) {
            try {
                barcode2DWithSoft = Des3.newInstance().decode(1, barcode2DWithSoft);
            } catch (Exception e2) {
                try {
                    barcode2DWithSoft = Des3.newInstance().decode(2, barcode2DWithSoft);
                } catch (Exception e3) {
                    e1.printStackTrace();
                    Toast.makeText(this, "无效的检查点", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Branch order: a daily scan opens the point info page, an item scan signs or binds the
        // chosen site, and any other scan searches all sites.
        if (isDailyScan) {//每日打卡
            Intent it = new Intent(PatrolingActivity.this, DailyPointInfoActivity.class);
            it.putExtra("bundle_id", barcode2DWithSoft);
            it.putExtra("bundle_from", "qrcode");
            it.putExtra("bundle_flag", "1");
            startActivity(it);
        } else if (isItemScan) {
            // With a code on record, the decoded text goes to onSign. With none, it is checked for
            // binding to bindSiteId in "check" mode, and success comes back through
            // qrCodeAndSignSiteBindingSuccess.
            if (!isQrCodeEmpty) {
                onSign(barcode2DWithSoft);
            } else {
                // bindQrCode is kept so showError can retry the binding as forced and onBind can
                // store the code on the site.
                bindQrCode = barcode2DWithSoft;
                mPresenter.qrCodeAndSignSiteBinding(bindSiteId, bindQrCode, "check", "", "", "");
            }
        } else {//检查点为二维码扫描
            // needSelect ends true only when no site carries this code and at least one site has
            // no code. Example with site A (code x) and site B (no code): scanning x signs A, and
            // scanning y opens point selection. If B is listed before A, scanning x still signs A,
            // because a match resets needSelect and stops the loop.
            boolean needSelect = false;
            if (patrolSiteBeans.size() > 0) {
                for (PatrolSiteBean bean : patrolSiteBeans) {
                    if (!TextUtils.isEmpty(bean.getQrCode()) && bean.getQrCode().equals(barcode2DWithSoft)) {
                        needSelect = false;
                        break;
                    }
                    if (TextUtils.isEmpty(bean.getQrCode())) {
                        needSelect = true;
                    }
                }
            }
            if (!needSelect) {
                onSign(barcode2DWithSoft);
            } else {//二维码未匹配到签到点且有签到点未绑定二维码，去选择一个签到点签到并绑定
                Intent it = new Intent(PatrolingActivity.this, PatrolPointSelectActivity.class);
                it.putExtra("bundle_id", barcode2DWithSoft);
                it.putExtra("bundle_from", "patrol");
                // The selected site id and code come back in onActivityResult.
                startActivityForResult(it, REQ_POINT_SELECT_CODE);
            }
        }
    }

    /**
     * Marks every site whose code equals the scanned code as signed with curSignTime and counts
     * all signed sites in the same pass. It then reports success with the last matched name, or
     * that the code fits no site.
     */
    @SuppressLint("SetTextI18n")
    private void onSign(String qrCode) {
        boolean isOK = false;
        int signedNum = 0;
        String signSiteName = "";
        if (patrolSiteBeans.size() > 0) {
            for (PatrolSiteBean bean : patrolSiteBeans) {
                if (!TextUtils.isEmpty(bean.getQrCode()) && bean.getQrCode().equals(qrCode)) {
                    isOK = true;
                    bean.setChecked(true);
                    bean.setSignTime(curSignTime);
                    signSiteName = bean.getName();
                }
                if (bean.isChecked()) {
                    signedNum++;
                }
            }
        }
        if (!isOK) {
            ToastUtil.shortShow("该点不在巡查签到点的范围内");
        } else {
            ToastUtil.shortShow(signSiteName + "签到成功");
        }
        tvPatrolCheck.setText("应签到" + patrolSiteBeans.size() + "个点，实签到" + signedNum + "个点");
    }

    /**
     * Like onSign, but matches by bindSiteId and also stores bindQrCode on the site, so later
     * scans of that code match it locally.
     */
    @SuppressLint("SetTextI18n")
    private void onBind() {
        boolean isOK = false;
        String signSiteName = "";
        int signedNum = 0;
        for (PatrolSiteBean bean : patrolSiteBeans) {
            if (bean.getSignSiteId().equals(bindSiteId)) {
                isOK = true;
                bean.setQrCode(bindQrCode);
                bean.setChecked(true);
                bean.setSignTime(curSignTime);
                signSiteName = bean.getName();
            }
            if (bean.isChecked()) {
                signedNum++;
            }
        }
        if (!isOK) {
            ToastUtil.shortShow("该点不在巡查签到点的范围内");
        } else {
            ToastUtil.shortShow(signSiteName + "签到成功");
        }
        tvPatrolCheck.setText("应签到" + patrolSiteBeans.size() + "个点，实签到" + signedNum + "个点");
    }

    /**
     * 提交巡查
     */
    @Override
    public void saveOrUpdateSecurityTrackInfoSuccess(PatrolUploadBean bean) {
        // Closes the loading dialog from the confirmation, reports RESULT_OK to the caller and
        // finishes.
        dismissLoadingDialog();
        ToastUtil.shortShow("成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * With GPS on, init runs directly below API 23 or once fine location is granted; otherwise
     * permissions are requested with code 100 and onRequestPermissionsResult continues. With GPS
     * off, a dialog offers two paths: one listener calls init right away, and the other opens the
     * system location settings, with init running when that screen returns.
     */
    private void openGPSSettings() {
        if (SystemUtil.checkGPSIsOpen(this)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(PatrolingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PatrolingActivity.this, Utils.LOCATIONGPS, 100);
                } else {
                    init();
                }
            } else {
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
                    //打开一个设置界面使用startActivityForResult方法，关闭后执行onActivityResult
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                    dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {//gps图标
            // init runs on return from location settings, whatever the result code.
            init();
        }
        // A site picked for an unmatched code is bound and signed locally, then the list is
        // reloaded.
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
        // Only request code 100 with fine location now granted starts the session; a denial leaves
        // the screen without map setup or timer.
        if (requestCode == 100 && ContextCompat.checkSelfPermission(PatrolingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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


    /**
     * Builds the notification shown while location runs in the background. On API 26 and above, a
     * channel named NOTIFICATION_CHANNEL_NAME with the package name as its id is created once per
     * instance and used by the builder; below API 16 the older getNotification is used.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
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
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //是否显示角标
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
    public void onLocationChanged(AMapLocation location) {
        // Fixes from the location client follow the same rules as onMyLocationChange and share
        // begin and isFirst with it, so the warm-up count spans both callbacks.
        if(location!=null){
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude() + "accuracy: " + location.getAccuracy());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                if (errorCode == 0) {
                    if (isFirst) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 19));
                            }
                        });
                    }
                    begin++;
                    if (begin > 2) {
                        setMyLocation(location);
                    }
                }
            }
        }
    }
    /**
     * Runs on the main thread, because init creates it during activity setup, and turns each timer
     * tick into the elapsed-time label.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // Elapsed time since mTime1 is split into hours, minutes and seconds, each padded to
            // two digits. Example: 3725 s gives 3725/3600 = 1, 3725/60 - 60 = 2 and 3725 % 60 = 5,
            // shown as 01:02:05.
            if (msg.what == 9) {
                long endMillionSecond = new Date().getTime() - mTime1;
                int second = (int) endMillionSecond / 1000;
                int minuteVal = second / 3600;
                int secondLeft = second / 60 - 60 * minuteVal;
                int secondFinal = second % 60;
                String hour = minuteVal + "";
                if (minuteVal < 10) {
                    // Adding the char '0' to a String concatenates, so 5 becomes "05".
                    hour = '0' + hour;
                }
                String minute = secondLeft + "";
                if (secondLeft < 10) {
                    minute = '0' + minute;
                }
                String sec = secondFinal + "";
                if (secondFinal < 10) {
                    sec = '0' + sec;
                }

                if (tvTime != null) {
                    tvTime.setText(hour + ":" + minute + ":" + sec);
                }
            }
            super.handleMessage(msg);
        }
    }

}
