/*
 * Hosts a WebView that loads the page URL passed in the launching intent and turns specially
 * formed navigation URLs from that page into native actions. These actions are dialing, taking or
 * picking photos and uploading them, sharing, playing video or a camera stream, reading a
 * temperature broadcast, scanning codes and previewing pictures. Results go back to the page by
 * loading javascript: URLs that call page functions such as getImageUrl, getTemperatureData and
 * getQrcodeData. There are two photo paths. The uploadfile path uses TakePhoto and uploads images
 * one at a time through the presenter, sharing images, needNum and fileBeans between takeSuccess
 * and phoneUploadSuccess. An HTML file input instead parks its WebView callback in
 * mUploadMessageForAndroid5 until onActivityResult answers it. The activity registers with
 * EventBus in initEventAndData and unregisters in onDestroy.
 */
package com.kt360.safe.anew.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kt360.safe.R;
import com.kt360.safe.activity.VideoViewActivity;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.CommWebViewPresenter;
import com.kt360.safe.anew.presenter.contract.CommWebViewContract;
import com.kt360.safe.anew.ui.news.NewsPublishActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.INewsEvent;
import com.kt360.safe.player.CameraPlayer;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.SoundManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, receives TakePhoto's capture results, and answers TakePhoto's
 * permission checks through invoke().
 */
public class CommWebViewActivity extends BaseActivity<CommWebViewPresenter> implements CommWebViewContract.View, TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = "CommWebViewActivity";
    /**
     * Request code sent when choicePhoto finds the camera permission missing.
     */
    private static final int REQ_CODE_PERMISSION = 0x1111;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shut)
    ImageView ivShut;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_plan_prepare)
    TextView tvPlanPrepare;
    @BindView(R.id.tv_plan_start)
    TextView tvPlanStart;
    @BindView(R.id.ll_plan_bottom)
    LinearLayout llPlanBottom;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * id is passed to startPlan. from selects the plan bar or the alarm button in init. When from
     * is "command", bundle_flag must be supplied, because init calls equals on flag.
     */
    private String id = "", from = "", flag = "";
    /**
     * Saved only when a TakePhoto call must wait for a permission answer, so
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * Request code for the CALL_PHONE permission asked for by tel: links.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    private static final int REQ_NEWS_PUBLISH = 1311;
    /**
     * Created lazily by getTakePhoto. onCreate calls that first, so the dialog callbacks can use
     * the field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Shared by initTakePhotDialog and choicePhoto; whichever ran last owns it.
     */
    private PhotoDialog dialog;
    /**
     * Holds the batch from the latest takeSuccess. needNum indexes the image currently being
     * uploaded.
     */
    private ArrayList<TImage> images = new ArrayList<>();
    public Uri imageUri;
    /**
     * CHOOSE_PHOTO and TAKE_PHOTO are the request codes of the HTML file-input path.
     * onActivityResult answers the WebView callback for them instead of passing the result to
     * TakePhoto.
     */
    public static final int CHOOSE_PHOTO = 2;
    public static final int TAKE_PHOTO = 1;
    /**
     * uuid and type come from the uploadfile JSON and are echoed back unchanged to the page's
     * getImageUrl.
     */
    private String uuid = "";
    private String type = "";
    /**
     * Upload results in completion order. They are joined with "#" once the whole batch is done.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * The maximum number of pictures the gallery picker allows, taken from the uploadfile JSON.
     */
    private int number = 0;
    private int needNum = 0;
    /**
     * Alarm page URL read from bundle_extra_1 for the "elec" screen and opened by tv_right.
     */
    private String urlExtra = "";

    @Override
    public void showError(ApiException e) {
        // Also ends a failed photo upload. Only phoneUploadSuccess starts the next part, so the
        // batch stops here and the page gets no getImageUrl call.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String url) {
        // Each success stores its result and either uploads the next image or finishes. With three
        // images, takeSuccess sends index 0, and successes move needNum to 1 and then 2, sending
        // those images. The third success makes needNum 3, which is not below 3, so the batch
        // ends.
        fileBeans.add(fileBean);
        needNum++;
        if (needNum < images.size()) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(images.get(needNum).getCompressPath())));
            mPresenter.phoneUpload("risk", part, "1");
        } else {
            dismissLoadingDialog();
            ToastUtil.shortShow("上传成功");
            StringBuilder builder = new StringBuilder();
            if (fileBeans.size() > 0) {
                for (FileBean imageBean : fileBeans) {
                    builder.append(imageBean.getFileUrl());
                    builder.append("#");
                }
            }
            // Drops the trailing separator: results a, b, c become "a#b#c" rather than "a#b#c#".
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            String picUrls = builder.toString();
            // JSONObject.quote wraps each value as an escaped JS string literal, so quotes or
            // backslashes in a URL cannot break the call.
            webView.loadUrl("javascript:getImageUrl(" + JSONObject.quote(uuid) + "," + JSONObject.quote(picUrls) + "," + JSONObject.quote(type) + ")");
        }
    }


    @Override
    public void parseLiveScreenSuccess(CameraExpandBean bean) {
        // A non-null bean must have at least one child camera; the first child is always the one
        // played.
        if (bean != null) {
            toCameraPlayer(bean, bean.getChildList().get(0));
        } else {
            ToastUtil.shortShow("暂不支持此视频播放");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its pending capture state from the bundle. onSaveInstanceState writes
        // that state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File-chooser results are answered here and the callback is then cleared, so the page's
        // file input gets exactly one answer. A cancelled or empty gallery pick yields an empty
        // array.
        if (requestCode == CHOOSE_PHOTO) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        } else if (requestCode == TAKE_PHOTO) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            // The camera wrote into imageUri, which openCamera set before launching it. A
            // cancelled capture answers null.
            Uri result = resultCode == RESULT_OK ? imageUri : null;
            mUploadMessageForAndroid5.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMessageForAndroid5 = null;
        } else {
            // Any other code belongs to TakePhoto's capture or pick flow, which ends in
            // takeSuccess, takeFail or takeCancel.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the grant results into a type. handlePermissionsResult uses the
        // saved invokeParam to continue or abandon the waiting TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls arrive here before running. A WAIT result means a permission request is
        // in flight, so the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by the invocation handler built with this activity,
            // which consults invoke() on its calls.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Clears the previous batch first, so URLs from an earlier upload never reach this batch's
        // getImageUrl.
        fileBeans.clear();
        needNum = 0;
        images.clear();
        images.addAll(result.getImages());
        if (images.size() > 0) {
            // Shows the loading dialog and starts the upload on the UI thread. Only the first
            // image is sent here; phoneUploadSuccess chains the rest.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog("上传中...");
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                            RequestBody.create(MediaType.parse("application/octet-stream"), new File(images.get(needNum).getCompressPath())));
                    mPresenter.phoneUpload("risk", part, "1");
                }
            });
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The page is not notified of a failed capture; the failure is only logged.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * Dialog for the uploadfile request. Both camera and gallery set up compression before the
     * TakePhoto call, and gallery picks at most number images.
     */
    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean hasGallery, boolean hasVideo) {
        dialog = new PhotoDialog(this, hasGallery, hasVideo);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // getFile supplies a fresh timestamped path, so successive captures do not
                // overwrite each other.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                takePhoto.onPickMultiple(number);
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void video() {

            }
        });
    }

    private void onCompressConfig() {
        // Limits compressed images to 800 by 800 pixels and 500*1024 = 512000 bytes.
        // enableReserveRaw keeps the original file alongside the compressed one.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxHeight(800).setMaxWidth(800).setMaxSize(500*1024).create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // Only the temp directory is created here. The image file itself is written by the
        // capture.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_wbeview;
    }

    @Override
    protected void initEventAndData() {
        // bundle_extra is the page URL. The same extra is read again by isOwnOrigin to decide
        // which origin may use permissions.
        String title = getIntent().getStringExtra("bundle_title");
        from = getIntent().getStringExtra("bundle_from");
        String url = getIntent().getStringExtra("bundle_extra");
        id = getIntent().getStringExtra("bundle_id");
        flag = getIntent().getStringExtra("bundle_flag");
        // A missing or empty title leaves the current title unchanged.
        if (null != title && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        init();
        initWebView();
        webView.loadUrl(url);
        // Pairs with the unregister in onDestroy. While registered, INewsEvent posts reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces the action bar's home button with the back, close and refresh icons. from then adds
     * the plan bar ("command") or swaps refresh for the alarm text button ("elec").
     */
    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        ivBack.setVisibility(View.VISIBLE);
        ivShut.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_refresh);
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("command")) {
                llPlanBottom.setVisibility(View.VISIBLE);
                // When flag is "false" only the start button stays; any other value also shows the
                // prepare button.
                if (flag.equals("false")) {
                    tvPlanPrepare.setVisibility(View.GONE);
                } else {
                    tvPlanPrepare.setVisibility(View.VISIBLE);
                }
            }else if (from.equals("elec")) {
                ivRight.setVisibility(View.GONE);
                tvRight.setText("告警信息");
                tvRight.setVisibility(View.VISIBLE);
                urlExtra = getIntent().getStringExtra("bundle_extra_1");
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript must stay enabled, because every native result returns to the page as a
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //拦截下载事件
        webView.setDownloadListener(new DownloadListener() {
            // Downloads are not saved in the app. The URL is handed to whatever external app
            // handles ACTION_VIEW for it.
            @Override
            public void onDownloadStart(String url, String s, String s1, String s2,
                                        long l) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The checks run in order and the first substring match wins. Returning true keeps
                // the WebView from loading the special URL. Any exception, such as bad JSON, a
                // missing key or a non-numeric value, is caught and falls through to the default
                // handling below.
                try {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    if (url.startsWith("tel:")) {//拨号功能
                        if (ContextCompat.checkSelfPermission(CommWebViewActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CommWebViewActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            startActivity(intent);
                        }
                        return true;
                    }else if (url.contains("filetype=uploadfile&data=")) {//上传图片
                        hideKeyboard();
                        // The payload is everything after "&data=", which is six characters long.
                        // For "...&data=%7B%22uuid%22..." the decoded text is JSON with uuid, type
                        // and number. number is read as a string and then parsed.
                        String str = url.substring(url.indexOf("&data=") + 6);
                        String ret = URLDecoder.decode(str);
                        JSONObject jsonObject = new JSONObject(ret);
                        uuid = jsonObject.getString("uuid");
                        type = jsonObject.getString("type");
                        number = Integer.valueOf(jsonObject.getString("number"));
                        // Only type "picture" opens the dialog. Other types are still consumed and
                        // nothing happens.
                        if ("picture".equals(type)) {
                            initTakePhotDialog(false, true);
                            dialog.show();
                        }
                        return true;
                    } else if (url.contains("filetype=showShareActionSheet&data=")) {//分享功能
                        hideKeyboard();
                        // The share payload needs title, text, url and image. getString throws if
                        // any is missing, which skips the share.
                        String str = url.substring(url.indexOf("&data=") + 6);
                        String ret = URLDecoder.decode(str);
                        JSONObject obj = new JSONObject(ret);
                        String title = obj.getString("title");
                        String text = obj.getString("text");
                        String url_share = obj.getString("url");
                        String image = obj.getString("image");
                        showShare(title, url_share, text, image);
                        return true;
                    } else if (url.contains("filetype=PlayVideo&data=")) {//播放视频
                        hideKeyboard();
                        String str = url.substring(url.indexOf("&data=") + 6);
                        String data = URLDecoder.decode(str);
                        // The payload is URL-decoded twice, once into data and again before
                        // parsing, so it arrives double-encoded. The url field is read through
                        // PreferencesUtils.isNull.
                        JSONObject json = new JSONObject(URLDecoder.decode(data));
                        String url_getVideo = PreferencesUtils.isNull(json, "url");
                        Intent intent = new Intent(CommWebViewActivity.this, VideoViewActivity.class);
                        intent.putExtra("url", url_getVideo);
                        startActivity(intent);
                        return true;
                    } else if (url.contains("filetype=LiveSceneDetail&data=")) {//实时监控
                        hideKeyboard();
                        String str = url.substring(url.indexOf("&data=") + 6);
                        String ret = URLDecoder.decode(str);
                        // The raw decoded JSON goes to the presenter. A parsed camera list returns
                        // through parseLiveScreenSuccess.
                        mPresenter.parseLiveScreen(ret);
                        return true;
                    }else if (url.contains("filetype=getTemperature")) {//调用体温
                        hideKeyboard();
                        //广播接收调取温度
                        IntentFilter temperaturFilter = new IntentFilter();
                        // The one-shot receiver is registered before the flag broadcast, so a fast
                        // reply is not missed. It reads the float extra "iris", defaulting to 0,
                        // and passes it quoted to getTemperatureData, so 36.5 becomes
                        // getTemperatureData('36.5'). It then unregisters itself from the same
                        // mContext.
                        temperaturFilter.addAction("com.rscja.android.Temperatur");
                        mContext.registerReceiver(new BroadcastReceiver() {
                            String TAG = "Temperatur";
                            private float TemperaturT;

                            public void onReceive(Context context, Intent intent) {
                                String action = intent.getAction();
                                if ("com.rscja.android.Temperatur".equals(action)) {
                                    try {
                                        TemperaturT = intent.getFloatExtra("iris", 0);
                                    } catch (Exception e) {
                                        TemperaturT = 0;
                                        Log.d(TAG, "DynamicReceiver TemperaturT err");
                                    }
                                    webView.loadUrl("javascript:getTemperatureData('" + TemperaturT + "')");
                                    mContext.unregisterReceiver(this);
                                }
                            }
                        }, temperaturFilter);
                        // Sends flag 1 now and flag 0 after 1000 ms, then plays sound 1.
                        Intent temp_intent = new Intent("com.rscja.android.TemperaturFlag");
                        temp_intent.putExtra("flag", 1);
                        mContext.sendBroadcast(temp_intent);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent temp_intent = new Intent("com.rscja.android.TemperaturFlag");
                                temp_intent.putExtra("flag", 0);
                                mContext.sendBroadcast(temp_intent);
                                SoundManager.getInstance(mContext).playSound(1);
                            }
                        }, 1000);
                        return true;
                    }else if (url.contains("?filetype=BackToTheNativePage")) {
                        //返回到app原生界面
                        EventBus.getDefault().post(new INewsEvent(INewsEvent.mStatus.publish));
                        finish();
                        return true;
                    } else if (url.contains("filetype=ActivityDetail&data=")) {//日常活动
                        hideKeyboard();
                        // The local id shadows the field, so the plan id used by startPlan is left
                        // unchanged.
                        String str = url.substring(url.indexOf("&data=") + 6);
                        String ret = URLDecoder.decode(str);
                        JSONObject data = new JSONObject(ret);
                        String id = data.getString("id");
                        Intent intent = new Intent();
                        intent.setClass(CommWebViewActivity.this, NewsPublishActivity.class);
                        intent.putExtra("bundle_id", id);
                        intent.putExtra("bundle_title","修改日常活动");
                        startActivity(intent);
                        return true;
                    } else if (url.contains("filetype=qrcodescan")) {
                        hideKeyboard();
                        // Devices whose Build.MODEL equals "c70" use Barcode2D, which is stopped
                        // and closed after the first barcode. Others use QrManager with the
                        // initQr() settings. Both return the result quoted to getQrcodeData.
                        if ("c70".equals(Build.MODEL)) {
                            final Barcode2D barcode2D = new Barcode2D(mContext);
                            barcode2D.open(mContext, new IBarcodeResult() {
                                @Override
                                public void getBarcode(String barcode) {
                                    webView.loadUrl("javascript:getQrcodeData(" + JSONObject.quote(barcode) + ")");
                                    barcode2D.stopScan(mContext);
                                    barcode2D.close(mContext);
                                    SoundManager.getInstance(mContext).playSound(1);
                                }
                            });
                            barcode2D.startScan(mContext);
                        }else {
                            QrManager.getInstance().init(initQr()).startScan(CommWebViewActivity.this, new QrManager.OnScanResultCallback() {
                                @Override
                                public void onScanSuccess(String result) {
                                    webView.loadUrl("javascript:getQrcodeData(" + JSONObject.quote(result) + ")");
                                }
                            });
                        }
                        return true;
                    }else if (url.contains("filetype=picplayer")){//图片放大预览
                        // The payload is taken after the last "=". This works because an encoded
                        // JSON holds "=" only as %3D. Only each entry's url goes into the list, in
                        // array order. picidx must parse as an integer; for example, "2" with four
                        // pictures opens the viewer on the third.
                        String str = url.substring(url.lastIndexOf("=")+1);
                        JSONObject jsonObject = new JSONObject(URLDecoder.decode(str));
                        List<String> mList = new ArrayList<>();
                        String index = PreferencesUtils.isNull(jsonObject, "picidx");
                        JSONArray picArray = jsonObject.getJSONArray("piclist");
                        for (int i = 0; i < picArray.length(); i++) {
                            String name = PreferencesUtils.isNull(picArray.getJSONObject(i),"name");
                            String picUrl = PreferencesUtils.isNull(picArray.getJSONObject(i),"url");
                            mList.add(picUrl);
                        }
                        try {
                            // Waits 500 ms on the calling thread before starting the picture
                            // viewer.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Intent picIntent = new Intent(CommWebViewActivity.this,PicViewpagerActivity.class);
                        picIntent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) mList);
                        picIntent.putExtra("bundle_flag","url");
                        picIntent.putExtra("index",Integer.valueOf(index));
                        startActivity(picIntent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The default returns false, so the WebView loads every unmatched URL itself.
                return super.shouldOverrideUrlLoading(view,url);//在内部进行跳转
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is filled and hidden. Any lower value shows it again, which
                // covers a new load after a reload.
                try {
                    Log.e("newProgress", "--" + newProgress);
                    if (newProgress == 100) {//加载完毕进度条消失
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.GONE);
                    } else {//更新进度
                        if (progressBar.getVisibility() == View.GONE) progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (isOwnOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
            //Android > 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one chooser can be pending. An older callback is answered with null before
                // the new one is stored, and returning true tells the WebView the app shows its
                // own picker.
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(null);
                    mUploadMessageForAndroid5 = null;
                }
                mUploadMessageForAndroid5 = filePathCallback;
                choicePhoto(CommWebViewActivity.this);
                return true;
            }
            //用于请求地理位置权限，如果不设置默认App获取位置权限被禁止
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // 接收位置信息权限 (only for the origin of the page this screen opened)
                callback.invoke(origin, isOwnOrigin(Uri.parse(origin)), false);
                // Location is allowed only for the launch page's origin, and the retain argument
                // false means the answer is not remembered for later requests.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    /** Whether origin is the scheme and host of the page this screen was opened with. */
    private boolean isOwnOrigin(Uri origin) {
        Uri page = Uri.parse(String.valueOf(getIntent().getStringExtra("bundle_extra")));
        return origin != null && page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getAuthority() != null && page.getAuthority().equalsIgnoreCase(origin.getAuthority());
    }

    //==============================Web交互方法===========================================
    public void choicePhoto(final Activity activity) {
        // Touches outside are ignored, so one of the buttons must be pressed. Cancel answers the
        // pending callback with null. When a permission is missing, the dialog only requests it
        // and closes, leaving the callback pending until the next chooser clears it.
        dialog = new PhotoDialog(this, false, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {//拍照
                if (ContextCompat.checkSelfPermission(CommWebViewActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有拍照权限，需要申请
                    ActivityCompat.requestPermissions(CommWebViewActivity.this, new String[]{Manifest.permission.CAMERA}, REQ_CODE_PERMISSION);
                } else {
                    // 有拍照权限，拍照
                    openCamera(activity);
                }
                dialog.dismiss();
            }

            @Override
            public void gallery() {//相册
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Asks for storage access under REQUEST_CODE_ALBUM before the gallery chooser
                    // is used.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ALBUM);
                } else {
                    onenFileChooseImpleForAndroid();
                }
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                cancelFilePathCallback();
                dialog.dismiss();
            }

            @Override
            public void video() {

            }
        });
        dialog.show();
    }

    /**
     * Answers the pending chooser with null and clears it, so the page's file input is released.
     */
    private void cancelFilePathCallback() {
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(null);
            mUploadMessageForAndroid5 = null;
        }
    }

    /**
     * Reuses one fixed file in the external cache, deleted and recreated before each capture.
     * Below API 24 a file URI is passed; from 24 a FileProvider content URI is used, whose
     * authority must match a provider declared for the app. The result returns under TAKE_PHOTO.
     */
    public void openCamera(Activity activity) {
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(activity, "com.kt360.safe.fileprovider", outputImage);
        }
        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, TAKE_PHOTO);
    }
    /**
     * Request code for the storage permission asked for by the gallery button.
     */
    public static final int REQUEST_CODE_ALBUM = 4;

    public void onenFileChooseImpleForAndroid() {
        // Opens a chooser for any openable image. onActivityResult reads a single Uri through
        // getData, so one image is returned per pick.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, CHOOSE_PHOTO);
    }


    /**
     * Pending WebView file-input callback. It is set in onShowFileChooser and must be answered
     * once, then nulled by onActivityResult or cancelFilePathCallback.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;


    private void showShare(String title, String url, String text, String img) {
        // The page's url serves as both the title link and the shared link.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //关闭sso授权
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(img);
        oks.setUrl(url);
// 启动分享GUI
        oks.show(CommWebViewActivity.this);
    }

    private void toCameraPlayer(CameraExpandBean item, CameraBean camera) {
        Intent intent = new Intent(this, CameraPlayer.class);
        // With the innerFlag preference set, the inner address is tried first and the public one
        // is the fallback; without it the order is reversed. The port always comes from the same
        // pair as the chosen ip.
        if (PreferencesUtils.getSharePreBoolean(this, "innerFlag")) {
            if (!TextUtils.isEmpty(camera.getInnerIp())) {
                intent.putExtra("ip", camera.getInnerIp());
                intent.putExtra("port", camera.getInnerPort());
            } else {
                intent.putExtra("ip", camera.getIp());
                intent.putExtra("port", camera.getPort());
            }
        } else {
            if (!TextUtils.isEmpty(camera.getIp())) {
                intent.putExtra("ip", camera.getIp());
                intent.putExtra("port", camera.getPort());
            } else {
                intent.putExtra("ip", camera.getInnerIp());
                intent.putExtra("port", camera.getInnerPort());
            }
        }
        intent.putExtra("user", camera.getUsername());
        intent.putExtra("password", camera.getPassword());
        // Device types 100 and 200 pass the channel id as a string; all others pass it parsed to
        // an Integer. devicestype must therefore be numeric.
        if (Integer.parseInt(camera.getDevicestype()) == 100 || Integer.parseInt(camera.getDevicestype()) == 200) {
            intent.putExtra("chanel", camera.getChannelid());
        } else {
            intent.putExtra("chanel", Integer.valueOf(camera.getChannelid()));
        }
        intent.putExtra("stream", camera.getStream());
        intent.putExtra("resolution", camera.getResolution());
        intent.putExtra("cameraname", camera.getName());
        intent.putExtra("camerlist", concatString(item));
        intent.putExtra("device", camera.getVideodevcicename());
        intent.putExtra("devicestype", Integer.parseInt(camera.getDevicestype()));
        // Position 0 matches parseLiveScreenSuccess, which always plays the first child.
        intent.putExtra("selpos", 0);
        intent.putExtra("videodeviceid", camera.getVideodeviceid());
        intent.putExtra("fromFlag", "");
        startActivity(intent);
    }

    /**
     * Builds a JSON array of name and channel id for every child camera, for example
     * [{"name":"Gate","id":"3"}]. Any failure yields an empty string.
     */
    private String concatString(CameraExpandBean item) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < item.getChildList().size(); i++) {
                CameraBean camera = item.getChildList().get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", camera.getName());
                jsonObject.put("id", camera.getChannelid());
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            return "";
        }
    }
    //==================================================================


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the web history first and closes the screen only when no page is left
        // to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
            if (webView.canGoBack()) {
                webView.goBack(); //返回上一页
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The close icon destroys the WebView before finishing. The plan buttons send id with
     * "prepare" or "execute", and the result arrives in startPlanSuccess or showError. tv_right
     * opens another instance of this screen on the alarm URL.
     */
    @OnClick({R.id.iv_back, R.id.iv_shut, R.id.iv_right, R.id.tv_plan_prepare, R.id.tv_plan_start, R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_right:
                webView.reload();
                break;
            case R.id.iv_shut:
                webView.destroy();
                finish();
                break;
                //启动和准备
            case R.id.tv_plan_prepare:
                showLoadingDialog("预案准备中");
                mPresenter.startPlan(id, "prepare");
                break;
            case R.id.tv_plan_start:
                showLoadingDialog("预案启动中");
                mPresenter.startPlan(id, "execute");
                break;
            case R.id.tv_right:
                intent.setClass(this, CommWebViewActivity.class);
                intent.putExtra("bundle_title", "告警信息");
                intent.putExtra("bundle_extra", urlExtra);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void startPlanSuccess(String message) {
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
        llPlanBottom.setVisibility(View.GONE);
        webView.reload();
    }

    /**
     * EventBus delivers to a method with this name on the main thread, so the reload runs on the
     * UI thread. Statuses other than publish are ignored.
     */
    public void onEventMainThread(INewsEvent tEvent) {
        if (tEvent.getStatus() == INewsEvent.mStatus.publish) {
            webView.reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so events posted after the screen closes no longer reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
