/*
 * Hosts a WebView that loads the URL from the intent, first rewriting it according to the "title"
 * extra: it may add login data, the current user id, or the phoneType and newtype query
 * parameters. Navigations inside the page are intercepted by URL pattern to open the dialer, a
 * video player, an image pager, nested copies of this activity, a picture-upload popup or a camera
 * player. Every live instance is kept in the static list so the close icon can finish them all.
 * Picked pictures arrive through EventBus and are uploaded on a worker thread. uploadHandler then
 * returns the uploaded URLs to the page through a JavaScript call, while file downloads report
 * progress to mUIHandler.
 */
package com.kt360.safe.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.AsyPro;
import com.kt360.safe.asynctask.ProInterface;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.ModelBusinessItem;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IPitcureSelEvent;
import com.kt360.safe.event.ISubmitEvent;
import com.kt360.safe.http.HttpDownloader;
import com.kt360.safe.notify.NotifyReplyActivity;
import com.kt360.safe.notify.adjust.SelectNotifyMemberActivity;
import com.kt360.safe.player.CameraPlayer;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.view.Loading;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick switch handles the title bar, bottom bar, reply
 * bar and "more" dialog buttons by view id.
 */
public class WebviewActivity extends BaseActivity implements OnClickListener {

    private WebView webView;
    // 后退 前进按钮
    private ImageView backImageView, frontImageView;
    /**
     * Starts as the "url" extra and is rewritten in onCreate for some titles; the
     * resource-recommend button passes the rewritten value on.
     */
    private String url = "";

    /**
     * Static registry of open instances: onCreate adds each one, onDestroy removes it, and the
     * iv_close button finishes every entry.
     */
    public static List<Activity> list = new ArrayList<Activity>();
    private ImageView closeAll;// 关闭内嵌view

    private ProgressBar progressbar;

    /**
     * The bottom "more" dialog last built by moreDialog; the dialog's buttons dismiss it before
     * acting.
     */
    private Dialog dialog;

    private EditText replyText;
    private Button replyBtn;
    private ProgressBar reply_progressBar;

    private String jid = "";// 当前登录用户名

    private String token;

    private LinearLayout replylLinearLayout;
    private RelativeLayout resource_praise_layout;
    private ImageView resource_praise_imv;
    private TextView resource_praise_text;
    private RelativeLayout resource_recommend_layout;
    private ImageView resource_recommend_imv;
    private TextView resource_recommend_text;
    private RelativeLayout resource_restore_layout;
    private ImageView resource_restore_imv;
    private TextView resource_restore_text;

    private ImageView resource_reply; // 回复

    /**
     * Current download task; the back key and back buttons check its status so that a running
     * download is cancelled instead of leaving the page.
     */
    AsyPro asyPro;

    /**
     * Passed with sendid to NotifyReplyActivity when the reply button shows the review count.
     */
    private String messageid = "";

    private String sendid;

    ProgressBar spinner;
    TextView loadingText;

    /**
     * Shown in the reply button label while the reply box is empty, for example "0条" followed by
     * the review string.
     */
    private String reply_count = "0";


    /**
     * "1" for a normal collect and "2" for a collect inside a subdirectory; resRestore picks
     * between them from the intent.
     */
    private String shouCangType = "1";
    private String subId = "";


    private String resId = "";

    private String userCode = "";
    private String userName = "";
    private String schoolId = "";

    private String bookcode = "";


    private String restitle = "";
    private String pic = "";
    private String resZhuJian = "";
    /**
     * "0" means the resource is already collected, so the collect button calls deletRestore; any
     * other value calls resRestore.
     */
    private String ISRESTORE = "1";

    /**
     * Filled by getResCanShareList with the roster entries whose role is "2".
     */
    List<StudyRouster> listPubSubItem = new ArrayList<StudyRouster>();
    private String titleString = "";


    private int from = 0;// 通知里跳转的url带入的参数
    /**
     * Only the value 0 makes a page load error post the notice ISubmitEvent.
     */
    private int notifyConfirmType = 1;// 1表示可以确认 0，
    // 表示不能；判断如果通知过来的url打开失败了   也让他确认
    private int orientation = 0;

    /**
     * Every local picture path handed to the upload thread is appended here.
     */
    private ArrayList<String> picLocalPaths = new ArrayList<String>();
    /**
     * URLs returned by the uploads joined with '#', for example "u1#u2"; reset before each new
     * selection is uploaded and sent to the page by uploadHandler.
     */
    private String picNetPaths = "";
    /**
     * uuid and type come from the page's uploadfile request and are echoed back in the getImageUrl
     * JavaScript call so the page can match the reply.
     */
    private String uuid = "";
    private String type = "";
    /**
     * Maximum picture count from the upload request, passed to WebviewPopupWindow; a value that
     * fails to parse leaves the previous number.
     */
    private int number = 0;

    private boolean canComplaint = false;//是否有投诉按钮
    private boolean dialogIsShow = false;//dialog是否显示
    private String complaintUrl = "";
    /**
     * Set by fromRes; moreDialog hides its comment button while this is false.
     */
    private boolean canComment = false;//是否有评论按钮
    /**
     * Set by iniTitle for the activity title; moreDialog hides its search button while this is
     * false.
     */
    private boolean canSearch = false;//是否有搜索按钮

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration lets onEventMainThread receive IPitcureSelEvent picture selections;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Utils.initSystemBar(WebviewActivity.this, false);

        // In complaint mode the same "url" extra is kept as complaintUrl and later sent as the
        // complaint target in the btn_video handler.
        canComplaint = getIntent().getBooleanExtra("canComplaint", false);
        if (canComplaint) {
            complaintUrl = getIntent().getStringExtra("url");
        }
        // All setup runs in one try block, so an exception is only printed and every later step
        // (listeners, page load, title) is skipped.
        try {
            orientation = this.getIntent()
                    .getIntExtra("orientation", 0);
            // An orientation extra of 1 forces landscape; any other value keeps the default
            // orientation.
            if (orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            setContentView(R.layout.campus_webview_activity);
            webView = (WebView) findViewById(R.id.webview);
            backImageView = (ImageView) findViewById(R.id.back);
            frontImageView = (ImageView) findViewById(R.id.front);
            findViewById(R.id.refresh).setOnClickListener(this);
            backImageView.setOnClickListener(this);
            frontImageView.setOnClickListener(this);
            ImageView search = (ImageView) findViewById(R.id.iv_more);
            // Complaint mode shows the "more" icon and hides the bottom refresh button, whose
            // action moves into the "more" dialog.
            if (canComplaint) {
                search.setVisibility(View.VISIBLE);
                findViewById(R.id.button_update).setVisibility(View.GONE);
            }
            findViewById(R.id.button_update).setOnClickListener(this);
            findViewById(R.id.iv_more).setOnClickListener(this);
            // A missing title becomes "" so the title comparisons below cannot throw on null.
            titleString = this.getIntent().getStringExtra("title") == null ? ""
                    : this.getIntent().getStringExtra("title");
            url = this.getIntent().getStringExtra("url");
            from = getIntent().getIntExtra("from", 0);
            notifyConfirmType = getIntent().getIntExtra("notifyConfirmType",
                    1);
            Log.i("url", url);
            progressbar = (ProgressBar) findViewById(R.id.progress_bar);
            closeAll = (ImageView) findViewById(R.id.iv_close);
            closeAll.setOnClickListener(this);

            replyText = (EditText) findViewById(R.id.reply_text);
            replyBtn = (Button) findViewById(R.id.reply_btn);
            reply_progressBar = (ProgressBar) findViewById(R.id.reply_progressbar);
            spinner = (ProgressBar) findViewById(R.id.loading1);
            loadingText = (TextView) findViewById(R.id.loadingText1);

            // Registered before any page loads so iv_close in any instance can finish this one as
            // well.
            list.add(this);

            jid = PreferencesUtils.getSharePreStr(this,
                    "account_username");
            // 登录校验码
            token = PreferencesUtils.getSharePreStr(this,
                    "EncodeStr");

            replylLinearLayout = (LinearLayout) findViewById(R.id.reply_layout);
            resource_praise_layout = (RelativeLayout) findViewById(R.id.resource_praise_layout);
            resource_praise_imv = (ImageView) findViewById(R.id.resource_praise_imv);
            resource_praise_text = (TextView) findViewById(R.id.resource_praise_text);
            resource_recommend_layout = (RelativeLayout) findViewById(R.id.resource_recommend_layout);
            resource_recommend_imv = (ImageView) findViewById(R.id.resource_recommend_imv);
            resource_recommend_text = (TextView) findViewById(R.id.resource_recommend_text);
            resource_restore_layout = (RelativeLayout) findViewById(R.id.resource_resotre_layout);
            resource_restore_imv = (ImageView) findViewById(R.id.resource_resotre_imv);
            resource_restore_text = (TextView) findViewById(R.id.resource_resotre_text);

            // 回复
            resource_reply = (ImageView) findViewById(R.id.resource_reply);

            resource_praise_layout.setOnClickListener(this);
            resource_recommend_layout.setOnClickListener(this);
            resource_restore_layout.setOnClickListener(this);
            resource_reply.setOnClickListener(this);

            // Settings and clients must be installed before the first loadUrl below, otherwise the
            // first page would load without them.
            initWebView();
            // Visitor page: the credentials travel as URL-encoded JSON, so a url extra "a/b"
            // becomes BUSINESS_URL + "a/b?data=" followed by the encoded {"userCode":…,"token":…}.
            if (titleString.equals(getResources().getString(R.string.fangke))) {// 访客
                JSONObject object = new JSONObject();
                object.put("userCode", PreferencesUtils.getSharePreStr(this,
                        "USER_NAME"));
                object.put("token", PreferencesUtils.getSharePreStr(this,
                        "EncodeStr"));
                url = Constants.BUSINESS_URL + url + "?data="
                        + java.net.URLEncoder.encode(object.toString(), "UTF-8");
                webView.loadUrl(url);
            } else if (titleString.equals(getResources().getString(
                    R.string.details))) {
                // Details page: the url extra is itself JSON holding "url" and a "data" object;
                // getString and getJSONObject throw when a key is missing, which the outer catch
                // absorbs without loading anything.
                JSONObject json = new JSONObject(url);
                String toView = json.getString("toView");
                String toviewurl = json.getString("url");
                JSONObject jsonData = new JSONObject();
                jsonData.put("userCode", PreferencesUtils.getSharePreStr(this,
                        "USER_NAME"));
                jsonData.put("token", PreferencesUtils.getSharePreStr(this,
                        "EncodeStr"));
                jsonData.put("data", json.getJSONObject("data"));
                url = Constants.BUSINESS_URL + toviewurl + "?data="
                        + java.net.URLEncoder.encode(jsonData.toString(), "UTF-8");
                webView.loadUrl(url);
                // 是否是我发送的通知
                ISMYSELF = getIntent().getBooleanExtra("ISMYSELF", false);
            } else if (titleString.equals(getResources().getString(
                    R.string.news_details))
                    || titleString.equals(getResources().getString(
                    R.string.help_feedback))
                    || titleString.equals(getResources().getString(
                    R.string.check_record))
                    || titleString.equals(getResources().getString(
                    R.string.file_preview))
                    || titleString.equals("安全统计")
                    || titleString.equals("巡检内容详情")
                    || titleString.equals("安全统计")
                    || titleString.equals("巡检内容详情")
                    || titleString.equals("安全统计")


            ) {// 新闻详情
                // The reader id is added with '&' unless already present, so "x?id=1" becomes
                // "x?id=1&readjid=" plus jid.
                if (!url.contains("readjid=")) {
                    url = url + "&readjid=" + jid;
                }
                webView.loadUrl(url);
            } else if (titleString.equals(getResources().getString(
                    R.string.movement))) {// 校园活动
                // Activity page: shows the bottom bar and loads the URL with the login user code,
                // while the url field itself stays unchanged.
                findViewById(R.id.bottom).setVisibility(View.VISIBLE);
                String url3 = url + "?loginUsercode=" + jid;
                webView.loadUrl(url3);

            } else if (titleString.equals(getResources().getString(
                    R.string.res_preview))) {// 资源预览
                // fromRes runs before loading so the resource bar and fields are ready; with
                // "p?id=1" the loaded URL is "p?id=1&newtype=html&phoneType=android".
                fromRes();
                String u2 = url + "&newtype=html";
                if (u2.contains("?")) {
                    webView.loadUrl(u2 + "&phoneType=android");
                } else {
                    webView.loadUrl(u2 + "?phoneType=android");
                }
            } else if ("messagefrom=rms".equals(titleString)) {// 资源预览
                fromRes();
                if (url.contains("?")) {
                    webView.loadUrl(url + "&phoneType=android");
                } else {
                    webView.loadUrl(url + "?phoneType=android");
                }
            } else {

                // Every other title gets both parameters, joined with '&' when the URL already has
                // a query and with '?' otherwise.
                if (url.contains("?")) {
                    webView.loadUrl(url + "&phoneType=android&newtype=html");
                } else {
                    webView.loadUrl(url + "?phoneType=android&newtype=html");
                }

            }

            // The reply button label doubles as its mode: the reply string while text is typed,
            // the review count when empty; onClick compares the label to choose the action.
            replyText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    if (s.length() > 0) { // 回复
                        replyBtn.setText(getResources().getString(
                                R.string.relay));

                    } else {
                        replyBtn.setText(reply_count + "条"
                                + getResources().getString(R.string.review));

                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            replyText.setOnClickListener(this);
            replyBtn.setOnClickListener(this);

            // Runs last because the "notitle" case edits the WebView's layout params.
            iniTitle(titleString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        // 设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Starts the page at 100 percent scale, while the zoom controls and wide viewport below
        // let the user rescale it.
        webView.setInitialScale(100);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        // JavaScript is needed for the page scripts, for onJsAlert and for the getImageUrl call
        // that uploadHandler injects.
        webView.getSettings().setJavaScriptEnabled(true);

        // Scrollbars are drawn over the content at the edge so they take no layout space.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // 对于使用localStorage的作。你必须开启localStorage功能。
        webView.getSettings().setDomStorageEnabled(true);

        // File and content access let the page reach local files and content providers.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        // 系统自带的定位服务
        webView.getSettings().setGeolocationEnabled(true);


        // 监听下载功能，当用户点击下载条目时，调用intent使用外部浏览器下载
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to whatever app handles ACTION_VIEW for the URL;
                // startActivity throws ActivityNotFoundException when no app matches, and nothing
                // here catches it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page the back and forward icons switch between their active and grey
                // drawables according to the WebView history.
                if (webView.canGoBack()) {
                    backImageView.setImageResource(R.drawable.webview_back_bg);
                } else if (!webView.canGoBack()) {
                    backImageView
                            .setImageResource(R.drawable.andr_wv_icon2g);
                }

                if (webView.canGoForward()) {
                    frontImageView
                            .setImageResource(R.drawable.webview_front_bg);
                } else if (!webView.canGoForward()) {
                    frontImageView
                            .setImageResource(R.drawable.andr_wv_icon3g);
                }


                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // A failed load with notifyConfirmType 0 still posts the notice event so the
                // notification can be confirmed.
                if (notifyConfirmType == 0) {
                    EventBus.getDefault().post(new ISubmitEvent("notice", 1));
                }

                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                // Loads started by loadUrl do not pass through shouldOverrideUrlLoading, so mp4
                // URLs are caught here as well: the load stops and VideoViewActivity plays the
                // URL.
                if (url.contains("&filetype=mp4")) {
                    view.stopLoading();
                    Intent intent = new Intent(WebviewActivity.this,
                            VideoViewActivity.class);
                    intent.putExtra("url", url);
                    WebviewActivity.this.startActivity(intent);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Log.i("url1", url);
                    // Opens the dialer with the number filled in; ACTION_DIAL does not place the
                    // call.
                    if (url.startsWith("tel:")) {
                        // 创建启动拨打电话意图
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));

                        // 执行意图 拨打电话
                        WebviewActivity.this.startActivity(intent);
                        return true;
                    }

                    if (url.contains("filetype=mp4")) {
                        Intent intent = new Intent(WebviewActivity.this,
                                VideoViewActivity.class);
                        intent.putExtra("url", url);
                        WebviewActivity.this.startActivity(intent);
                        return true;
                    }

                    // Office links are consumed so the WebView never navigates to them.
                    if (url.contains("filetype=office")) {
                        return true;
                    }

                    if (url.contains("filetype=mp3player")) {
                        // 音乐播放器预览
                        String json = url.substring(url.lastIndexOf("=") + 1);
                        json = java.net.URLDecoder.decode(json);
                        JSONObject object = new JSONObject(json);
                        String mp3idx = PreferencesUtils.isNull(object,
                                "mp3idx");
                        JSONArray array = object.getJSONArray("mp3list");
                        String mp3lst = "";
                        for (int i = 0; i < array.length(); i++) {
                            String mp3name = PreferencesUtils.isNull(
                                    array.getJSONObject(i), "name");
                            String mp3url = PreferencesUtils.isNull(
                                    array.getJSONObject(i), "mp3url");
                            String duration = PreferencesUtils.isNull(
                                    array.getJSONObject(i), "duration");

                            // Builds one "name,url,duration;" entry per track, so two tracks give
                            // "a,u1,3;b,u2,4;".
                            mp3lst = mp3lst + mp3name + "," + mp3url + ","
                                    + duration + ";";
                        }
                        try {
                            // Sleeps half a second on the UI thread before consuming the URL.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    if (url.contains("filetype=picplayer")) {
                        // 加入图片查看
                        String json = url.substring(url.lastIndexOf("=") + 1);
                        json = java.net.URLDecoder.decode(json);
                        JSONObject object = new JSONObject(json);
                        // Zero-based start index for the pager; Integer.valueOf throws on an empty
                        // or non-numeric value, and the outer catch then lets the WebView load the
                        // URL.
                        String picidx = PreferencesUtils.isNull(object, "picidx");// 传递过来的第几张图
                        List<String> paths = new ArrayList<String>();
                        JSONArray array = object.getJSONArray("piclist");
                        for (int i = 0; i < array.length(); i++) {
                            String picname = PreferencesUtils.isNull(
                                    array.getJSONObject(i), "name");
                            String picurl = PreferencesUtils.isNull(array
                                    .getJSONObject(i), "url");
                            paths.add(picurl);
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Intent intent1 = new Intent(
                                WebviewActivity.this,
                                ImagePagerActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast holds because paths was created as an ArrayList.
                        bundle.putStringArrayList("imgs", (ArrayList<String>) paths);
                        bundle.putInt("img_position", Integer.valueOf(picidx));//从第几张开始
                        intent1.putExtras(bundle);
                        WebviewActivity.this.startActivity(intent1);
                        return true;
                    }

                    // Opens a nested instance titled as resource preview, so its onCreate runs
                    // fromRes with the resid and restitle extras set here.
                    if (url.contains("filetype=open")) {
                        Intent intent = new Intent(WebviewActivity.this,
                                WebviewActivity.class);
                        intent.putExtra(
                                "title",
                                getResources().getString(
                                        R.string.res_preview));

                        // The trailing '&' gives the last parameter an end marker;
                        // "…&rmsCode=R1&rmsName=N" yields rmsCode "R1" and rmsName "N", where 8 is
                        // the length of "rmsCode=" and of "rmsName=".
                        String fullUrl = url + "&";
                        String rmsCode = fullUrl.substring(
                                fullUrl.indexOf("rmsCode=") + 8,
                                fullUrl.indexOf("&", fullUrl.indexOf("rmsCode=")));
                        String rmsName = fullUrl.substring(
                                fullUrl.indexOf("rmsName=") + 8,
                                fullUrl.indexOf("&", fullUrl.indexOf("rmsName=")));
                        intent.putExtra("resid", rmsCode);
                        intent.putExtra("restitle",
                                java.net.URLDecoder.decode(rmsName));
                        intent.putExtra("url", url);
                        WebviewActivity.this.startActivity(intent);
                        return true;
                    }
                    // The nested instance gets the file preview title, so its onCreate appends
                    // readjid before loading.
                    if (url.contains("filetype=html")) {
                        // html预览
                        Intent intent = new Intent(WebviewActivity.this,
                                WebviewActivity.class);
                        intent.putExtra("title",
                                getResources()
                                        .getString(R.string.file_preview));
                        intent.putExtra("url", url);
                        WebviewActivity.this.startActivity(intent);
                        return true;
                    }
                    // Closes this activity for a risk deletion but still hands the URL to the
                    // default handling.
                    if (url.contains("handleType=riskDelete")) {
                        finish();
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    // Matches the literal "messagefrom= rms" including its space, then opens a
                    // nested instance whose title selects the resource branch of onCreate.
                    if (url.contains("messagefrom= rms")) {
                        // 资源预览跳转
                        String fullUrl = url + "&";
                        String rmsCode = fullUrl.substring(
                                fullUrl.indexOf("rmsCode=") + 8,
                                fullUrl.indexOf("&", fullUrl.indexOf("rmsCode=")));

                        Intent intent = new Intent(WebviewActivity.this,
                                WebviewActivity.class);
                        intent.putExtra("title", "messagefrom=rms");
                        intent.putExtra("url", url);
                        intent.putExtra("resid", rmsCode);
                        WebviewActivity.this.startActivity(intent);
                        return true;
                    }

                    if (url.contains("filetype=uploadfile&data=")) {// 上传图片
                        // Hides the soft keyboard first; getCurrentFocus returns null when nothing
                        // has focus, and the resulting exception goes to the outer catch.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        try {
                            // The JSON follows "&data=", whose length of 6 is skipped; parse
                            // errors are swallowed and the URL is still consumed.
                            String json = url.substring(url.indexOf("&data=") + 6);
                            json = java.net.URLDecoder.decode(json);
                            JSONObject object = new JSONObject(json);
                            uuid = object.getString("uuid");
                            type = object.getString("type");
                            try {
                                number = Integer.valueOf(object
                                        .getString("number"));
                            } catch (Exception e) {

                            }
                            // Only the "picture" type opens the picker popup; the chosen pictures
                            // come back later as IPitcureSelEvent.
                            if ("picture".equals(type)) {
                                WebviewPopupWindow popupWindow = new WebviewPopupWindow(
                                        WebviewActivity.this, number);
                                // On devices with a navigation bar the popup is raised by that
                                // bar's height so it is not hidden behind it.
                                if (WebviewActivity.checkDeviceHasNavigationBar(WebviewActivity.this)) {
                                    popupWindow
                                            .showAtLocation(
                                                    (View) findViewById(R.id.root),
                                                    Gravity.BOTTOM, 0,
                                                    getDaoHangHeight(WebviewActivity.this));
                                } else {
                                    popupWindow.showAtLocation(
                                            (View) findViewById(R.id.root),
                                            Gravity.BOTTOM, 0, 0);
                                }
                            }
                        } catch (Exception e) {

                        }

                        return true;
                    }

                    if (url.contains("filetype=enternextinterface&data=")) {
                        try {

                            // Fills a ModelBusinessItem from busicode and businame; the URL is
                            // consumed whether or not parsing succeeds.
                            String json = url.substring(url.indexOf("&data=") + 6);
                            json = java.net.URLDecoder.decode(json);
                            JSONObject object = new JSONObject(json);
                            ModelBusinessItem item = new ModelBusinessItem();
                            item.setBusicode(PreferencesUtils.isNull(object, "busicode"));
                            item.setBusiname(PreferencesUtils.isNull(object, "businame"));
                        } catch (Exception e) {

                        }
                        return true;
                    } else if (url.contains("filetype=LiveSceneDetail&data=")) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // The decoded data is still encrypted; parseLiveScreen decrypts it and
                        // launches the camera player.
                        String json = url
                                .substring(url.indexOf("&data=") + 6);
                        json = java.net.URLDecoder.decode(json);
                        parseLiveScreen(json);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no pattern matched or a branch threw.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Replaces the page's alert with a custom dialog; result.confirm() is called right
            // after showing it, so the script resumes without waiting for the OK tap.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.item_long_click,
                        null);
                final Dialog dlg = new Dialog(WebviewActivity.this, R.style.alertdialog_theme);
                dlg.setContentView(dialogView);
                dlg.setCancelable(true);
                dlg.setCanceledOnTouchOutside(true);
                TextView info = (TextView) dialogView.findViewById(R.id.title);
                TextView textView1 = (TextView) dialogView
                        .findViewById(R.id.textView1);
                TextView textView2 = (TextView) dialogView
                        .findViewById(R.id.textView2);
                info.setText(R.string.dhk);
                textView1.setText(message);
                textView2.setText(R.string.enter);

                textView2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        dlg.dismiss();
                    }
                });

                WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dlg.show();
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only these titles and the resource-preview-from-message title show the page's
                // own title in the header.
                if (titleString.equals("活动") || titleString.equals("巡检报表")) {
                    TextView content_info = ((TextView) findViewById(R.id.content_info));
                    content_info.setText(title);
                } else if ("messagefrom=rms".equals(titleString)) {
                    TextView content_info = ((TextView) findViewById(R.id.content_info));
                    content_info.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    Log.e("newProgress", "===:" + newProgress);
                    // The bar hides at 100 percent and reappears as soon as a later value arrives
                    // below 100.
                    if (newProgress == 100) {
                        progressbar.setProgress(newProgress);
                        progressbar.setVisibility(View.GONE);
                    } else {
                        if (progressbar.getVisibility() == View.GONE)

                            progressbar.setVisibility(View.VISIBLE);

                        progressbar.setProgress(newProgress);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property, read by reflection, override it: "1" means hardware keys
     * and no bar, "0" forces a bar, and any reflection failure keeps the resource value.
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }


    /**
     * Prepares resource preview mode: reads the user fields from preferences, shows the reply icon
     * unless in complaint mode, enables comments and shows the resource bars.
     */
    @SuppressLint("NewApi")
    private void fromRes() {
        String u2;
        u2 = url + "&newtype=html";


        userCode = PreferencesUtils.getSharePreStr(this, "USER_NAME");
        userName = PreferencesUtils.getSharePreStr(this, "TRUENAME");
        schoolId = PreferencesUtils.getSharePreStr(this, "UNITCODE");
        if (!canComplaint) {
            resource_reply.setVisibility(View.VISIBLE);
        }
        canComment = true;
        // Strips the 《 and 》 marks from the title, so "《X》" becomes "X"; a missing extra defaults
        // to "".
        restitle = getIntent().getExtras().getString("restitle", "")
                .replaceAll("《", "").replaceAll("》", "");
        pic = getIntent().getExtras().getString("pic", "");
        resId = getIntent().getExtras().getString("resid", "");

        findViewById(R.id.resource_bottom).setVisibility(View.VISIBLE);
        findViewById(R.id.linearlayout_bottom).setVisibility(View.VISIBLE);

        getIsRestore();

        getResCanShareList();
    }

    /**
     * Loads roster entries via queryRousterByGroupId with an empty group and 4, and keeps those
     * whose ROLE equals "2" in listPubSubItem.
     */
    @SuppressLint("NewApi")
    private void getResCanShareList() {
        List<StudyRouster> list = new ArrayList<StudyRouster>();
        DBManager.Instance(this).getRousterDb()
                .queryRousterByGroupId("", list, 4);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getROLE().equals("2")) {
                listPubSubItem.add(list.get(i));
            }
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int oritation = newConfig.keyboard;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void iniTitle(String string) {
        // "notitle" hides the title bar and zeroes the WebView's margins so the page fills the
        // screen; every other title goes through the base class.
        if (string.equals("notitle")) {
            findViewById(R.id.tile_layout).setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView
                    .getLayoutParams();
            linearParams.leftMargin = 0;
            linearParams.rightMargin = 0;
            linearParams.bottomMargin = 0;
            linearParams.topMargin = 0;
        } else {
            super.iniTitle(string);

            // The activity title gets a search icon unless in complaint mode; canSearch is set
            // either way so the "more" dialog offers search.
            if (string.equals(getResources().getString(R.string.movement))) {
                if (!canComplaint) {
                    findViewById(R.id.search).setVisibility(View.VISIBLE);
                }
                canSearch = true;
                findViewById(R.id.search).setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Loading a blank page before teardown stops the current page's loading and scripts.
            webView.loadUrl("about:blank");
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        // Removal keeps the static list from holding finished activities.
        list.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history first; with no history it leaves only when no download
        // is running, otherwise it cancels the download and stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果按下的是回退键且历史记录里确实还有页面
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {

                if (asyPro == null
                        || asyPro.getStatus() == AsyncTask.Status.FINISHED) {
                    webView.loadUrl("about:blank");
                    return super.onKeyDown(keyCode, event);
                } else {
                    asyPro.cancel(true);
                    stopDownLoad();
                }

            }
        }
        // Non-back keys and back presses handled above return false without reaching the
        // superclass.
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reply_btn:// 回复
                String reply = replyText.getText().toString().trim();
                // The label decides the mode: while it reads the reply string an empty reply only
                // shows a toast; otherwise the count label opens NotifyReplyActivity.
                if (replyBtn.getText().equals(
                        getResources().getString(R.string.relay))) {
                    if (reply.length() > 0) {// 回复
                    } else {
                        Toast.makeText(WebviewActivity.this,
                                R.string.input_reply, Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Intent intent = new Intent(WebviewActivity.this,
                            NotifyReplyActivity.class);
                    intent.putExtra("messageid", messageid);
                    intent.putExtra("sendid", sendid);
                    intent.putExtra("ISMYSELF", ISMYSELF);
                    startActivity(intent);

                }
                break;

            // btn_cancle, btn_text, btn_album and btn_video belong to the layout built by
            // moreDialog.
            case R.id.btn_cancle:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.back:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.button_update://底部刷新按钮
                webView.reload();
                break;
            case R.id.front:
                if (webView.canGoForward()) {

                    webView.goForward();
                }
                break;
            case R.id.btn_text://更多界面的刷新按钮
                if (dialog != null) {
                    dialog.dismiss();
                }
                webView.reload();
                break;
            case R.id.btn_album://搜索
                if (dialog != null) {
                    dialog.dismiss();
                }
                initPopuptWindow();
                break;
            case R.id.btn_video://投诉
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Builds the complaint page from the "questionUrl" preference, the logged-in user,
                // the complaint target and the token, then opens it in a nested instance titled
                // for complaints.
                String questionUrl = PreferencesUtils.getSharePreStr(this, "questionUrl")
                        + "/web/phoneComplaintsPage.action?usercode=" + PreferencesUtils.getSharePreStr(this, "account_username")
                        + "&complaintusercode=&complaintusercode=" + complaintUrl + "&token=" + PreferencesUtils.getSharePreStr(this, "EncodeStr");
                Intent intent = new Intent(WebviewActivity.this, WebviewActivity.class);
                intent.putExtra("url", questionUrl);
                intent.putExtra("title", "投诉");
                startActivity(intent);
                break;
            case R.id.search:
                initPopuptWindow();//点击搜索的时候弹出popwindow
                break;
            case R.id.iv_close:

                // finish only schedules destruction, so each activity's removal from the list in
                // onDestroy happens after this loop ends.
                for (Activity ac : WebviewActivity.list) {
                    ac.finish();
                }

                break;

            case R.id.refresh:
                webView.reload();
                break;
            // A running download is cancelled first; after going back, a page whose URL contains
            // "noback=noback" is skipped with a second goBack, and with no history the activity
            // closes.
            case R.id.back_btn:
            case R.id.content_info:
            case R.id.left_back_layout:
                if (asyPro != null) {
                    asyPro.cancel(true);
                    stopDownLoad();
                }
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    if (webView.getUrl().contains("noback=noback")) {
                        webView.goBack();
                    }
                } else {
                    webView.loadUrl("about:blank");
                    finish();
                }
                break;
            case R.id.iv_more://弹出框
                moreDialog();
                break;
            case R.id.resource_praise_layout:

                // A label already showing the praised string means the user has praised, so only a
                // toast appears.
                if (resource_praise_text
                        .getText()
                        .toString()
                        .trim()
                        .equals(getResources().getString(
                                R.string.res_praised))) {

                    Toast.makeText(WebviewActivity.this,
                            R.string.re_operation, Toast.LENGTH_SHORT).show();
                } else {
                    resPraise();
                }

                break;
            case R.id.resource_resotre_layout:

                // ISRESTORE "0" means already collected, so the button removes the collect;
                // otherwise it collects.
                if (ISRESTORE.equals("0")) {// 已经收藏
                    deletRestore();
                } else {
                    resRestore();
                }
                break;
            case R.id.resource_recommend_layout:
                // Hands the resource's URL, title, id, picture and the user name to the member
                // picker; from 3 marks the request as a resource share.
                Intent intent3 = new Intent();
                intent3.setClass(WebviewActivity.this,
                        SelectNotifyMemberActivity.class);
                intent3.putExtra("from", 3);// 资源 的
                intent3.putExtra("url", url);
                intent3.putExtra("restitle", restitle);
                intent3.putExtra("resId", resId);
                intent3.putExtra("pic", pic);
                intent3.putExtra("userName", userName);

                startActivity(intent3);
                break;
            default:
                break;
        }
    }


    /**
     * Declared down here but set in onCreate's details branch; defaults to false for all other
     * titles.
     */
    private boolean ISMYSELF = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a full-screen search popup over the title bar; the query is appended to the original
     * url extra, so a query "a b" loads url + "?loginUsercode=" + jid + "&activityName=a+b".
     */
    private void initPopuptWindow() {
        // 获取自定义布局文件的视图
        View customView = LayoutInflater.from(this).inflate(
                R.layout.resource_popupwindow, null, false);
        final PopupWindow mPopupWindow = new PopupWindow(customView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        final EditText editText = ((EditText) customView.findViewById(R.id.search_edit));
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens together with the search popup.
        m.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        customView.findViewById(R.id.search_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String parmUrl = editText.getText().toString().trim();
                //url+?loginUsercode=xxx	&activityName=
                String url = getIntent().getStringExtra("url") + "?loginUsercode=" + jid + "&activityName=" + java.net.URLEncoder.encode(parmUrl);
                webView.loadUrl(url);
                mPopupWindow.dismiss();
            }
        });
        // Semi-transparent backdrop; focusable lets the popup take key and touch events, so back
        // closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 是PopupWindow的OnTouch和OnKey事件可处理，相当于dialog的setCancelable(true)
        mPopupWindow.setFocusable(true);

        //设置动画
        mPopupWindow.setAnimationStyle(R.style.AnimTop2);
        //需要view显示 弹出框才能显示
        mPopupWindow.showAsDropDown(findViewById(R.id.tile_layout), 0, -findViewById(R.id.tile_layout).getHeight());
        // Taps on the backdrop, outside the inner controls, dismiss the popup.
        customView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }


    private void resRestore() {
        // The intent's shouCangType of "2" selects a subdirectory collect with its subId and the
        // unit code; any other value, including none, selects a plain collect.
        if (getIntent().getStringExtra("shouCangType") != null
                && getIntent().getStringExtra("shouCangType").equals("2")) {// 在子目录收藏
            shouCangType = "2";
            subId = getIntent().getStringExtra("subId");
            schoolId = PreferencesUtils.getSharePreStr(
                    WebviewActivity.this, "UNITCODE");

        } else {
            shouCangType = "1";
            subId = "";
        }


    }


    private void resPraise() {

    }

    private void getIsRestore() {

    }

    private void deletRestore() {


    }

    // ------------文件下载
    private int downFile(String urlStr, String path, String fileName) {
        try {
            // The downloader's return code is passed through (downNow treats 0 as success); any
            // exception becomes -1.
            return downloader.downFile(urlStr, path, fileName);

        } catch (Exception re) {
            re.printStackTrace();
            return -1;
        }
    }

    // 停止文件下载
    private void stopDownLoad() {
        downloader.stopDownLoad();
        // Message 0 hides the spinner and percentage text.
        mUIHandler.sendEmptyMessage(0);
    }

    // 创建文件夹
    private void mkdirs(String mkDirName) {
        File file = new File(mkDirName);
        // Creates missing parent directories as well; an existing directory is left as is.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Describes one download into the app's external files directory and runs it through AsyPro.
     */
    public class DownFile {
        private String mDownUrl;// web传递过来的需要下载的文件的URL
        private String mFilePatth;// 要下载到项目中的文件路径
        private String mFileName;// 要下载到项目中的文件名

        public DownFile(String downUrl, String fileName) {
            mDownUrl = downUrl;
            // getExternalFilesDir returns null when shared storage is unavailable, and the
            // constructor then throws.
            mFilePatth = getExternalFilesDir("/quanxiao/file")
                    .getAbsolutePath();
            mkdirs(mFilePatth);
            // 去掉空格和:
            fileName = fileName.replaceAll(" ", "").replaceAll(":", "");
            // Spaces and colons are removed and the current time in milliseconds is prefixed, so
            // "a b:c.pdf" at time T becomes T followed by "abc.pdf".
            this.mFileName = new Date().getTime() + fileName;
        }

        public void downNow() {
            // Stored in the activity field so the back key and back buttons can see it running and
            // cancel it.
            asyPro = new AsyPro();
            asyPro.setProcInterface(new ProInterface() {

                @Override
                public String onProcing(Object params) {
                    if (downFile(mDownUrl, mFilePatth, mFileName) == 0) {// 从网上获取文件
                        return "success";
                    } else {
                        return "false";
                    }
                }

                @Override
                public void onProc() {
                    // Message 2 shows the spinner at "0%" before the transfer starts.
                    mUIHandler.sendEmptyMessage(2);

                }

                @Override
                public void onPost(String result) {

                    if (result.equals("success")) {

                        File file = new File(mFilePatth + "/" + mFileName);
                        // 下载好之后打开
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 设置intent的data和Type属性。
                        intent.setDataAndType(uri, "application/*");
                        // 跳转
                        startActivity(intent);
                    } else {

                        Toast.makeText(WebviewActivity.this,
                                R.string.file_load_failed, Toast.LENGTH_SHORT)
                                .show();

                    }
                    mUIHandler.sendEmptyMessage(0);
                }
            });
            asyPro.execute("");
        }
    }


    /**
     * Codes: 0 hides the spinner and text, 1 shows the "progress" int from the message bundle as a
     * percentage, 2 shows both at "0%"; created with the activity on the main thread, so updates
     * run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUIHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    spinner.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);

                    break;
                case 1:
                    Bundle data = msg.getData();
                    int progress = data.getInt("progress");

                    loadingText.setText(progress + "%");

                    break;
                case 2:
                    spinner.setVisibility(View.VISIBLE);
                    loadingText.setVisibility(View.VISIBLE);
                    loadingText.setText("0%");
                    break;

            }
        }

        ;
    };


    /**
     * Must stay below mUIHandler: field initializers run in textual order, so above it the
     * downloader would receive a null handler.
     */
    HttpDownloader downloader = new HttpDownloader(
            mUIHandler);

    public boolean dispatchKeyEvent(KeyEvent event) {
        // When back goes down with no history and no running download, the activity finishes here;
        // the event still reaches the superclass and onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && (webView == null || !webView.canGoBack())
                && (asyPro == null || asyPro.getStatus() == AsyncTask.Status.FINISHED)) {
            finish();
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drives the upload UI on the main thread: 0 shows the loading dialog, 1 closes it and calls
     * getImageUrl in the page, 2 closes it and shows a failure toast.
     */
    private Handler uploadHandler = new Handler() {
        private Loading mLoading;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mLoading = new Loading(WebviewActivity.this, R.style.alertdialog_theme);
                mLoading.showTitle("正在上传图片");
            } else if (msg.what == 1) {

                if (mLoading != null) {
                    mLoading.close(null);
                }
                // For example getImageUrl('id1','u1#u2','picture'), passing the request's uuid,
                // the '#'-joined URLs and the type.
                webView.loadUrl("javascript:getImageUrl('" + uuid + "','" + picNetPaths + "','" + type + "')");

            } else if (msg.what == 2) {
                if (mLoading != null) {
                    mLoading.close(null);
                }
                Toast.makeText(WebviewActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * eventbus方法 用来上传图片
     *
     * @param
     */
    public void onEventMainThread(IPitcureSelEvent event) {
        // EventBus delivers this method on the main thread by its name; a null or empty path is
        // ignored and the upload runs on a new thread.
        final String picpath = event.getPath();
        final int flagType = event.getmFlagShot();
        if (picpath != null) {
            try {
                if (picpath.length() > 0) {
                    picNetPaths = "";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Multi-select paths are split on ';' and uploaded in order;
                            // "a.jpg;b.jpg" with both succeeding gives "ua#ub", while the first
                            // failure sends message 2 and the page receives nothing.
                            if (flagType == 1) {// 多选
                                String[] paths = picpath.split(";");
                                uploadHandler.sendEmptyMessage(0);
                                for (int i = 0; i < paths.length; i++) {
                                    picLocalPaths.add(paths[i]);
                                    String netUrl = Tools.uploadImage(WebviewActivity.this, paths[i]);
                                    if (netUrl != null && netUrl.length() > 0) {

                                        if (picNetPaths.length() > 0) {
                                            picNetPaths += "#" + netUrl;
                                        } else {
                                            picNetPaths += netUrl;
                                        }
                                        continue;
                                    } else {
                                        uploadHandler.sendEmptyMessage(2);
                                        return;
                                    }
                                }
                                uploadHandler.sendEmptyMessage(1);
                            } else {// 单选
                                // Single selection uploads one path and reports message 1 or 2.
                                picLocalPaths.add(picpath);
                                uploadHandler.sendEmptyMessage(0);
                                String netUrl = Tools.uploadImage(WebviewActivity.this, picpath);
                                if (netUrl != null && netUrl.length() > 0) {
                                    if (picNetPaths.length() > 0) {
                                        picNetPaths += "#" + netUrl;
                                    } else {
                                        picNetPaths += netUrl;
                                    }
                                    uploadHandler.sendEmptyMessage(1);
                                    return;
                                } else {
                                    uploadHandler.sendEmptyMessage(2);
                                    return;
                                }
                            }
                        }
                    }).start();
                }
            } catch (Exception e) {
                Log.e("错误", e.getMessage());
            }
        }
    }

    //底部弹出框
    private void moreDialog() {
        // dialogIsShow stops repeated taps from stacking dialogs; the dismiss listener clears it.
        if (!dialogIsShow) {
            dialog = new Dialog(WebviewActivity.this, R.style.alertdialog_theme);
            View view = View.inflate(WebviewActivity.this,
                    R.layout.friend_bottom_popupwindow, null);
            (((Button) view.findViewById(R.id.btn_text))).setText("刷新");
            ((Button) view.findViewById(R.id.btn_text)).setOnClickListener(this);
            // Comment and search buttons are hidden unless canComment and canSearch were set;
            // refresh and complaint buttons always show.
            if (!canComment) {
                ((Button) view.findViewById(R.id.btn_photo)).setVisibility(View.GONE);
            }
            (((Button) view.findViewById(R.id.btn_photo))).setText("评论");
            ((Button) view.findViewById(R.id.btn_photo)).setOnClickListener(this);
            if (!canSearch) {
                ((Button) view.findViewById(R.id.btn_album)).setVisibility(View.GONE);
            }
            (((Button) view.findViewById(R.id.btn_album))).setText("搜索");
            ((Button) view.findViewById(R.id.btn_album)).setOnClickListener(this);
            (((Button) view.findViewById(R.id.btn_video))).setText("投诉");
            ((Button) view.findViewById(R.id.btn_video)).setOnClickListener(this);
            Button button = (Button) view.findViewById(R.id.btn_cancle);
            button.setOnClickListener(this);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Sits at the bottom, raised 50 pixels, with a width 120 pixels smaller than the
            // display.
            wl.y = 50;
            wl.width = getWindowManager().getDefaultDisplay().getWidth() - 120;
            window.setAttributes(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogIsShow = false;
                }
            });
            dialog.show();
            dialogIsShow = true;
        }
    }

    /**
     * Returns the navigation bar height in pixels when the framework defines
     * config_showNavigationBar, whatever that flag's value, and 0 when it is not defined.
     */
    public int getDaoHangHeight(Context context) {
        int resourceId = 0;
        int rid = context.getResources().
                getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            resourceId = context.getResources().
                    getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        } else
            return 0;
    }

    /**
     * 实景点位的参数
     *
     * @param json
     */
    public void parseLiveScreen(String json) {
        List<CameraExpandBean> list = new ArrayList<CameraExpandBean>();
        // Decrypts the data with the padded user code; a failure shows a toast and stops.
        String pwd = getSecKey();
        try {
            json = Des3.decode(pwd, json);
        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtil.shortShow("暂不支持此视频播放");
            return;
        }
        // Parse errors in the decrypted JSON propagate to shouldOverrideUrlLoading, whose catch
        // lets the WebView load the URL.
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        CameraExpandBean parentLevel = new CameraExpandBean();
        parentLevel.name = root.get("videodevicename") + "";
        JsonArray leveArray = root.getAsJsonArray("videoChanels");
        // Every entry of videoChanels becomes a CameraBean under a single parent device.
        List<CameraBean> levelLists = new Gson().fromJson(leveArray, new TypeToken<List<CameraBean>>() {
        }.getType());
        parentLevel.cameraBeans.addAll(levelLists);
        list.add(parentLevel);
        // Opens the player on the first channel when the device has any channel; otherwise shows
        // the unsupported-video toast.
        if (list.size() > 0 && list.get(0).getChildList().size() > 0) {
            toCameraPlayer(parentLevel, parentLevel.getChildList().get(0));
        } else {
            ToastUtil.shortShow("暂不支持此视频播放");
        }
    }

    private String getSecKey() {
        try {
            String schid = MyApplication.getInstance().getCurrentAccount().getUserCode();
            // Right-pads the user code with '0' to 24 characters, so "T01" gains 21 zeros; longer
            // codes are returned unchanged.
            for (int i = schid.length(); i < 24; i++) {
                schid = schid + "0";
            }
            return schid;
        } catch (Exception e) {
            // Any exception while reading the current account yields an empty string.
            return "";
        }
    }

    private void toCameraPlayer(CameraExpandBean parentLevel, CameraBean stub) {
        Intent intent = new Intent(this, CameraPlayer.class);

        // With the innerFlag preference set, the inner address is preferred and the public one
        // used when it is empty; without it, the order is reversed.
        if (PreferencesUtils.getSharePreBoolean(this, "innerFlag")) {
            if (!TextUtils.isEmpty(stub.getInnerIp())) {
                intent.putExtra("ip", stub.getInnerIp());
                intent.putExtra("port", stub.getInnerPort());
            } else {
                intent.putExtra("ip", stub.getIp());
                intent.putExtra("port", stub.getPort());
            }
        } else {
            if (!TextUtils.isEmpty(stub.getIp())) {
                intent.putExtra("ip", stub.getIp());
                intent.putExtra("port", stub.getPort());
            } else {
                intent.putExtra("ip", stub.getInnerIp());
                intent.putExtra("port", stub.getInnerPort());
            }
        }
        intent.putExtra("user", stub.getUsername());
        intent.putExtra("password", stub.getPassword());
        // Device types 100 and 200 get the channel id as returned; other types get it converted
        // with Integer.valueOf. Integer.parseInt throws when devicestype is not numeric.
        if (Integer.parseInt(stub.getDevicestype()) == 100 || Integer.parseInt(stub.getDevicestype()) == 200) {
            intent.putExtra("chanel", stub.getChannelid());
        } else {
            intent.putExtra("chanel", Integer.valueOf(stub.getChannelid()));
        }
        intent.putExtra("stream", stub.getStream());
        intent.putExtra("resolution", stub.getResolution());
        intent.putExtra("cameraname", stub.getName());
        // Passes the full channel list as JSON; selpos 0 matches the first channel chosen in
        // parseLiveScreen.
        intent.putExtra("camerlist", concatString(parentLevel));
        intent.putExtra("device", stub.getVideodevcicename());
        intent.putExtra("devicestype", Integer.parseInt(stub.getDevicestype()));
        intent.putExtra("selpos", 0);
        intent.putExtra("videodeviceid", stub.getVideodeviceid());
        intent.putExtra("fromFlag", "");
        startActivity(intent);
    }

    /**
     * Builds one {"name","id"} object per channel, for example
     * [{"name":"A","id":"1"},{"name":"B","id":"2"}]; any exception yields "".
     */
    private String concatString(CameraExpandBean parentLevel) {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < parentLevel.getChildList().size(); i++) {
                CameraBean cameraStub = parentLevel.getChildList().get(i);
                JSONObject item = new JSONObject();
                item.put("name", cameraStub.getName());
                item.put("id", cameraStub.getChannelid());
                array.put(item);
            }

            return array.toString();
        } catch (Exception e) {

        }
        return "";
    }

    class BAndroid {
        @JavascriptInterface
        public void close() {
            finish();
        }
    }

}
