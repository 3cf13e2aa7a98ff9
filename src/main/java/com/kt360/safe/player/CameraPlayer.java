/*
 * Shows a live camera stream chosen by the integer devicesType from the launching intent, lets the
 * user switch camera from a popup list, saves snapshots to a local folder shown as a thumbnail
 * grid, and sends selected snapshots onward. onCreate reads the extras in getIntenData, builds the
 * type-200 player objects in beforViewSdk, wires views and the surface in iniPlaerView, and then
 * startThread posts message 4 after one second, which makes mHandler call iniSDk to start playback
 * for that type. onPause tears the player down through destroyPlayer, and later onResume calls
 * rebuild it; each dispatch method switches on devicesType, with videoType choosing between two
 * players for type 200. photos, selectedList and selectedCount are shared by the grid, the
 * selection buttons and the upload callbacks, and are kept in step by hand. Type 400 first
 * requests a preview URL over HTTPS with signed headers and then plays it on textureView.
 */
package com.kt360.safe.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LruCache;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.live.pusher.demo.ToastUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.campus.broadcast.BroadInterFace;
import com.campus.broadcast.BroadProc;
import com.gyf.barlibrary.ImmersionBar;
import com.hikvision.artemis.sdk.util.SignUtil;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.adapter.VideoAdapter;
import com.kt360.safe.anew.ui.emergency.PlanSafeListActivity;
import com.kt360.safe.anew.ui.hiddendanger.RiskUploadActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCastCallFragment;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.CameraData;
import com.kt360.safe.entity.ItemData;
import com.kt360.safe.entity.SafeTrainStruct;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.AsyEvent;
import com.kt360.safe.notify.MoreFormatActivity;
import com.kt360.safe.player.DHPlayer.DHNetPlayer;
import com.kt360.safe.player.hkplayer.play.HkNetContrlPlayer;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.view.Loading;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.yokeyword.fragmentation.SupportActivity;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CameraPlayer extends SupportActivity implements View.OnClickListener {

    /**
     * Action that registBroaCast listens for; any broadcast carrying it finishes this activity,
     * whatever its extras.
     */
    public static String VIDEO_SCREAN_BROAD = "video_screan_broad";
    SurfaceView m_PlayView;

    /**
     * Set true while the type-2 login thread or the preview call in mHandler runs, and set back to
     * false when each of them ends.
     */
    private boolean isWork = false;
    FrameLayout surfaceLayout;
    private BroadProc broad;
    /**
     * Grid cell width in pixels, set in iniPlaerView as (screen width minus 15dp) / 4; each cell
     * is gWidth wide and gWidth - 40 high.
     */
    private int gWidth;
    /**
     * Index into cameras of the camera now playing; listview passes it to VideoAdapter and scrolls
     * to it, and changeChanel forwards it when type 200 restarts the activity.
     */
    private int selPos = 0;
    private String strIp = "";// 设备的ip地址
    private String strPort = "";// 设备的端口
    private String strUser = "";// 设备的用户名
    private String strPassword = "";// 设备的登录密码
    /**
     * Camera key for devicesType values other than 100, 200 and 400, which use the string camerId
     * instead; getIntenData fills only one of the two.
     */
    private int channelId = 0;// 通道id
    private String camerId = "";
    private String cameraName;
    private String resolution;
    private String m3u8Url;
    private String videoType;
    private String devicesName;
    private String videodeviceid;
    private String stream;
    /**
     * Camera index code sent as cameraIndexCode in the type-400 preview URL request.
     */
    private String indexCode;

    /**
     * Cameras parsed from the camerlist JSON extra; list positions match the rows of the switch
     * popup, so changeSdk and changeNetSdk index it by the clicked row.
     */
    private ArrayList<CameraData> cameras = new ArrayList<CameraData>();
    private String camerArray;
    /**
     * Snapshot items shown in the grid. getFiles fills and sorts it newest first, addItem inserts
     * new captures at index 0, and AddImageAsyn removes items whose file cannot be decoded.
     */
    private ArrayList<ItemData> photos = new ArrayList<ItemData>();
    /**
     * Makes the first onScroll that reports visible rows load their thumbnails, because no idle
     * scroll state arrives until the user scrolls; it is then cleared so later loads wait for
     * scroll to stop.
     */
    private boolean isFirstEnterThisActivity = true;
    /**
     * True until the first onResume after startThread has run; that onResume skips iniSDk because
     * the delayed message 4 already calls it.
     */
    private boolean isFirst = true;
    /**
     * Portrait height of the player view, computed in iniPlaerView from the screen width;
     * onConfigurationChanged uses it to fit the video in landscape and to restore it in portrait.
     */
    private int mNormalHeight;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    private MyAdpters myAdpters = new MyAdpters();
    private GridView gridView;
    /**
     * Number of checked photos; the click handlers adjust it together with ItemData.isCheck and
     * selectedList, and setState reads it for the button labels.
     */
    private int selectedCount = 0;
    /**
     * Paths of checked photos, in click order; reportButton passes it on and uploadImgEvent
     * compares its size with the callback count to know when every upload is done.
     */
    private ArrayList<String> selectedList = new ArrayList<String>();
    PopupWindow popupWindow;
    private Button delect_image;
    private TextView send_imgs_btn;
    private Button selectall;
    private Button send_cancel;
    private Toolbar toolbar;
    private String fromFlag = "";
    private SafeTrainStruct data;
    private Loading mLoading;
    /**
     * Selection mode flag: when true the grid shows check icons and item clicks toggle selection;
     * when false item clicks open the photo viewer.
     */
    private boolean ISMENUSTATE = false;
    private PopupWindow bottomPopupWindow;

    private FragmentManager fm;
    private FragmentTransaction transaction;
    private BroadCastCallFragment broadCastCallFragment ;

    /**
     * 播放器相关
     */
    private SurfaceHolder holder;
    /**
     * Static so that the static destoryHKSdk can reach it; it is replaced by each iniHKSdk call
     * and set to null only by the teardown thread.
     */
    private static HKPlayer hkPlayer;
    private DaHuaPlayer daHuaPlayer;
    private MediaPlayer player;
    private HkNetContrlPlayer hkNetContrlPlayer;
    private DHNetPlayer dhNetPlayer;
    /**
     * Besides the listed values the code also branches on 200, played either through DHNetPlayer
     * or through a MediaPlayer depending on videoType, and on 400, whose preview URL is fetched
     * over HTTPS and played on textureView.
     */
    static int devicesType;// 设备类型 1--大华 2--海康威视 100--海康威视网络视屏

    /**
     * Thumbnail cache keyed by file path; its limit is counted in bytes because sizeOf returns
     * each bitmap's byte size.
     */
    private LruCache<String, Bitmap> mLruCache;
    /**
     * Created once in onCreate and used only by type 400 for playback and capture; it draws on
     * textureView.
     */
    private HikVideoPlayer hikISCPlayer;
    TextureView textureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On Android 8.0 only, the platform rejects a fixed orientation for translucent or
        // floating activities, so the requested orientation is cleared before super.onCreate;
        // setRequestedOrientation below drops later requests under the same test.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.campus_aihua_video);
        mLoading = new Loading(this, R.style.alertdialog_theme);

        //海康ISC播放
        hikISCPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        textureView = (TextureView) findViewById(R.id.texture_view);
        // Only destruction is handled: the player is stopped when the texture goes away; the
        // surface texture is handed to the player later in hkNetISCSdkIni.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                                                  @Override
                                                  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                                                  }

                                                  @Override
                                                  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                                                  }

                                                  @Override
                                                  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                                                      hikISCPlayer.stopPlay();
                                                      // Returning false tells TextureView not to release
                                                      // the SurfaceTexture itself, leaving its release to
                                                      // the app.
                                                      return false;
                                                  }

                                                  @Override
                                                  public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                                                  }
                                              }
        );

        // The order matters: every later step branches on the devicesType and videoType read here,
        // beforViewSdk creates the type-200 objects that iniPlaerView and the surface callbacks
        // touch, and startThread runs iniSDk only after those exist.
        getIntenData();
        beforViewSdk();
        iniPlaerView();
        startThread();
        registBroaCast();

        /**
         * 播放通话进度fragment，并显示
         */
        fm = getSupportFragmentManager();
        // The call fragment is placed in id_content; send_broad swaps id_content in for
        // ll_container and onCancel swaps them back.
        transaction = fm.beginTransaction();
        broadCastCallFragment = BroadCastCallFragment.newInstance("1");
        transaction.replace(R.id.id_content, broadCastCallFragment).commit();
        broadCastCallFragment.setOnEventListener(new BroadCastCallFragment.OnEventListener() {
            @Override
            public void onCancel() {
                    // Hiding only when visible keeps repeated cancels from changing the view state
                    // again.
                    if (!broadCastCallFragment.isHidden()) {
                        transaction.hide(broadCastCallFragment);
                        findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
                        findViewById(R.id.id_content).setVisibility(View.GONE);
                    }
            }
        });
    }

    /**
     * Reads the internal Window styleable array by reflection and passes it to the hidden
     * ActivityInfo.isTranslucentOrFloating; any reflection failure is printed and the result stays
     * false, so the orientation handling is skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;

    }

    /**
     * Sets the private mActivityInfo.screenOrientation of this activity to -1 (unspecified) by
     * reflection; returns true on success and false if the field cannot be reached.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On Android 8.0 with a translucent or floating window every request is dropped, so the
     * back-key handler in landscape then consumes the key without rotating.
     */
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    @Override
    protected void onNewIntent(Intent intent) {

        try {
            // The old player and receiver are released first because the steps below replace the
            // extras they were built from and register a new receiver.
            destroyPlayer();
            unRegistBroadCast();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setIntent(intent);

        // getFiles appends to photos, so the list is emptied before iniPlaerView scans the folder
        // again; otherwise every snapshot would appear twice.
        if (photos != null && photos.size() > 0) {
            photos.clear();
        }
        getIntenData();
        beforViewSdk();
        iniPlaerView();
        // startThread schedules iniSDk, so the onResume that follows is skipped.
        isFirst = true;
        startThread();
        registBroaCast();
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Later resumes follow an onPause that destroyed the player. For type 200,
            // beforViewSdk and dhAfterViewSdk first build a new DHNetPlayer or MediaPlayer, since
            // destroyPlayer released the old one, and iniSDk then starts playback.
            if (!isFirst) {
                if (devicesType == 200) {
                    beforViewSdk();
                    dhAfterViewSdk();
                }
                iniSDk();
            } else {
                isFirst = false;
            }
            // Selections do not survive leaving the screen, for example after reportButton opens
            // another activity.
            clearPicSelect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {

        try {
            // Every pause stops playback; onResume restarts it, so the stream never plays in the
            // background.
            destroyPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler makes the type-2 login thread return early and makes sendMsg drop
        // its result, so no work is posted after the activity is gone.
        mHandler = null;
        unRegistBroadCast();
        super.onDestroy();

        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // mScreenWidth and mScreenHeight hold portrait values, so in landscape the screen is
        // mScreenHeight wide and mScreenWidth tall, and the video keeps the aspect mScreenWidth :
        // mNormalHeight. The test compares those aspects: if the video is wider it fills the
        // width, otherwise the height. Example 1080x1920 with mNormalHeight 867: 1080*1080 =
        // 1166400 is less than 1920*867 = 1664640, so the height becomes 1080 and the width
        // 1080*1080/867 = 1345.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) m_PlayView.getLayoutParams();
            if (mScreenWidth * mScreenWidth > mScreenHeight * mNormalHeight) {
                int width = mScreenHeight;
                int height = mScreenHeight * mNormalHeight / mScreenWidth;
                lp.height = height;
                lp.width = width;
            } else {
                int height = mScreenWidth;
                int width = mScreenWidth * mScreenWidth / mNormalHeight;
                lp.height = height;
                lp.width = width;
            }
            findViewById(R.id.ll_container).setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // Only the fullscreen bit is cleared from the window flags; the layout-no-limits flag
            // is removed separately below.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) m_PlayView.getLayoutParams();
            // Restores the size set in iniPlaerView; the width becomes the full screen width
            // rather than the narrower width mNormalHeight was computed from.
            lp.height = mNormalHeight;
            lp.width = mScreenWidth;
            findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Thumbnails are decoded only for rows on screen: once on the first layout that reports
     * visible rows, and again each time scrolling comes to rest.
     */
    private class ScrollListenerImpl implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            mFirstVisibleItem = firstVisibleItem;
            mVisibleItemCount = visibleItemCount;
            // 首次进入时加载可见的图片
            if (isFirstEnterThisActivity && visibleItemCount > 0) {
                loadBitmaps(firstVisibleItem, visibleItemCount);
                isFirstEnterThisActivity = false;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            if (scrollState == SCROLL_STATE_IDLE) {
                loadBitmaps(mFirstVisibleItem, mVisibleItemCount);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back returns to portrait and consumes the key instead of closing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter over photos. Each row shows the cached thumbnail or a placeholder; the ImageView is
     * tagged with the file path so that AddImageAsyn and loadBitmaps can find the right view with
     * findViewWithTag after rows are recycled.
     */
    @SuppressLint("HandlerLeak")
    public class MyAdpters extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh holder is made on every call, but for recycled views it is replaced by the
            // one stored in the tag.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = LayoutInflater.from(CameraPlayer.this).inflate(R.layout.pic_item, null);
                // Cells are gWidth wide and 40 pixels shorter than wide.
                convertView.setLayoutParams(new AbsListView.LayoutParams(gWidth, gWidth - 40));
                holder.pic = (ImageView) convertView.findViewById(R.id.pic_);
                holder.stutus = (ImageView) convertView.findViewById(R.id.delet);
                holder.picDate = (TextView) convertView.findViewById(R.id.pic_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ItemData data = photos.get(position);

            // The placeholder is set first so a recycled row does not briefly show the previous
            // photo.
            holder.pic.setImageResource(R.drawable.add_pic);

            // Retagging a recycled row means a decode still running for its old path no longer
            // finds this view.
            holder.pic.setTag(data.getImgPath());

            // Only cache hits are drawn here; misses keep the placeholder until loadBitmaps starts
            // a decode for the visible rows.
            setImageForImageView(data.getImgPath(), holder.pic);
            holder.stutus.setVisibility(View.VISIBLE);

            if (data.isCheck()) {
                holder.stutus.setImageResource(R.drawable.check_all_active);
            } else {
                holder.stutus.setImageResource(R.drawable.check_all);
            }
            if (ISMENUSTATE) {
                holder.stutus.setVisibility(View.VISIBLE);
            } else {
                holder.stutus.setVisibility(View.GONE);
            }
            // getDate holds milliseconds since the epoch, from File.lastModified or
            // System.currentTimeMillis in addItem.
            Date pointDate = new Date(data.getDate());
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
            holder.picDate.setText(sdf.format(pointDate));
            holder.picDate.setVisibility(View.VISIBLE);

            return convertView;
        }
    }

    public class ViewHolder {
        public ImageView pic;
        public ImageView stutus;
        public TextView picDate;
    }

    /**
     * Upload progress on the main thread: 0 shows a progress title built around the index in
     * msg.obj, 1 shows a fixed title, -1 closes the dialog with a failure text, and 2 closes it
     * with no text.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLoading.showTitle("\u7b2c" + msg.obj.toString() + "\u4e0a\u4f20\u4e2d\u2026\u2026");
                    break;
                case 1:

                    mLoading.showTitle("\u8d44\u6599\u4e0a\u62a5\u4e2d\u2026\u2026");
                    break;
                case -1:
                    mLoading.close("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    break;
                case 2:
                    mLoading.close(null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tallies the results of one batch of uploads started by reportResButton. The counters are
     * shared by every UploadFile in the batch, and the methods are synchronized so concurrent
     * callbacks count correctly; when the tally reaches selectedList.size() the batch is reported
     * and the counters reset.
     */
    private AsyEvent uploadImgEvent = new AsyEvent() {
        private int uploadImgSuccessCount = 0;
        private int uploadImgFailureCount = 0;
        private String imgcontent = "";

        @Override
        public synchronized void onFailure(Object t) {
            uploadImgFailureCount++;
            // Announces the index of the next upload, if any remains. Example with 3 selected:
            // after the first result 0+1+1 = 2 is shown, after the second 3, and after the third 4
            // exceeds 3, so nothing is shown.
            if (uploadImgFailureCount + uploadImgSuccessCount + 1 <= selectedList.size()) {
                android.os.Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = uploadImgFailureCount + uploadImgSuccessCount + 1;
                handler.sendMessage(message);
            }
            // Once every upload has reported, a batch containing any failure closes with the
            // failure message.
            if (uploadImgSuccessCount + uploadImgFailureCount == selectedList.size()) {
                handler.sendEmptyMessage(-1);
                uploadImgSuccessCount = 0;
                uploadImgFailureCount = 0;
                imgcontent = "";
            }

        }

        @Override
        public synchronized void onSuccess(Object t) {
            uploadImgSuccessCount++;
            String result = t.toString();

            if (uploadImgFailureCount + uploadImgSuccessCount + 1 <= selectedList.size()) {
                android.os.Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = uploadImgFailureCount + uploadImgSuccessCount + 1;
                handler.sendMessage(message);
            }
            String[] split = result.split(";");
            // Keeps the first ;-separated field of each result, joined with commas; the leading
            // comma is removed only when the whole batch succeeded.
            imgcontent = imgcontent + "," + split[0];
            if (uploadImgSuccessCount + uploadImgFailureCount == selectedList.size()) {
                // A batch closes silently only if no upload failed; otherwise it closes with the
                // failure message, and in both cases the counters reset for the next batch.
                if (uploadImgFailureCount == 0) {
                    if (imgcontent.length() > 0) {
                        imgcontent = imgcontent.substring(1);
                    }
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(-1);
                }

                uploadImgSuccessCount = 0;
                uploadImgFailureCount = 0;
                imgcontent = "";
            }

        }

        @Override
        public void onPreExecute() {

        }

    };
    /**
     * Main-thread messages: 0 starts the type-2 preview after the background login succeeded, 1
     * reports a failed login, and 4, sent by startThread, runs iniSDk and redraws the play view.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (hkPlayer != null) {
                        isWork = true;
                        hkPlayer.preview_hk();
                        findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                        isWork = false;
                    }

                    break;
                case 1:
                    Toast.makeText(CameraPlayer.this, R.string.connect_failed, Toast.LENGTH_SHORT).show();
                    findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                    break;
                case 4:
                    iniSDk();
                    m_PlayView.invalidate();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows the spinner, then after one second on a background thread posts message 4, so iniSDk
     * runs on the main thread after the views and surface callbacks are set up; the per-type start
     * paths hide the spinner themselves.
     */
    private void startThread() {
        findViewById(R.id.refreash_progress).setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    mHandler.sendEmptyMessage(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void dahuaIni() {
        try {
            // The order is fixed: the SDK is initialised first, then given the device details, and
            // only then asked to log in.
            daHuaPlayer = new DaHuaPlayer(CameraPlayer.this, m_PlayView);
            daHuaPlayer.iniSdk();
            setDahuaPlayerParam();
            daHuaPlayer.loginDevice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDahuaPlayerParam() {
        try {
            // Copies the connection extras read in getIntenData into the device record the player
            // logs in with.
            PDeviceInfo deviceinfo = new PDeviceInfo();
            deviceinfo.setIp(strIp);
            deviceinfo.setChanelid(channelId);
            deviceinfo.setPassword(strPassword);
            deviceinfo.setPort(strPort);
            deviceinfo.setUser(strUser);
            daHuaPlayer.setCameraInfo(deviceinfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registBroaCast() {
        try {
            // A new receiver is created on every call; only the two-argument proc callback acts,
            // closing the activity.
            broad = new BroadProc();
            broad.setOnProc(new BroadInterFace() {
                @Override
                public void proc() {
                }

                @Override
                public void proc(String action, Intent data) {
                    CameraPlayer.this.finish();
                }
            });
            registerReceiver(broad, new IntentFilter(VIDEO_SCREAN_BROAD));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegistBroadCast() {
        if (broad != null) {
            this.unregisterReceiver(broad);
        }
    }

    private void getIntenData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The broadcast button follows the account flag; the check below may still hide it for
        // user type "3" or the safetrain entry.
        if (MyApplication.getInstance().getCurrentAccount().getIsBroadcastSpeak().equals("false")) {
            findViewById(R.id.send_broad).setVisibility(View.GONE);
        }else{
            findViewById(R.id.send_broad).setVisibility(View.VISIBLE);
        }
        String userType = PreferencesUtils.getSharePreStr(getApplicationContext(), "usertype");
        fromFlag = intent.getStringExtra("fromFlag");
        // User type "3" and the safetrain entry both hide the safety-plan and broadcast buttons.
        if ("3".equals(userType) || "safetrain".equals(fromFlag)) {
            this.findViewById(R.id.start_safe).setVisibility(View.GONE);
            findViewById(R.id.send_broad).setVisibility(View.GONE);
        }

        videoType = intent.getStringExtra("videoType");

        m3u8Url = intent.getStringExtra("url");

        stream = intent.getStringExtra("stream");
        // A missing or empty resolution extra becomes "" so that changeChanel always forwards a
        // non-null value.
        if (StringUtils.isNullOrEmpty(intent.getStringExtra("resolution"))) {
            resolution = "";
        } else {
            resolution = intent.getStringExtra("resolution");
        }

        strIp = intent.getStringExtra("ip");
        strPort = intent.getStringExtra("port");
        strUser = intent.getStringExtra("user");
        strPassword = intent.getStringExtra("password");
        cameraName = intent.getStringExtra("cameraname");
        devicesName = intent.getStringExtra("device");
        videodeviceid = intent.getStringExtra("videodeviceid");

        camerArray = intent.getStringExtra("camerlist");
        devicesType = intent.getIntExtra("devicestype", 0);
        selPos = intent.getIntExtra("selpos", 0);
        indexCode = intent.getStringExtra("indexCode");

        // The chanel extra is read as a String for types 100, 200 and 400 and as an int for the
        // rest, so the sender must use the matching type; getIntExtra returns the default 0 when
        // the extra holds a String.
        if (devicesType == 100 || devicesType == 200 || devicesType == 400) {
            camerId = intent.getStringExtra("chanel");
        } else {
            channelId = intent.getIntExtra("chanel", 0);
        }
        parseCameraList();
    }

    /**
     * Each camera's id comes from "id", or from "channelid" when "id" is empty. Any exception,
     * including a bad or missing list, ends the loop and keeps the cameras added so far.
     */
    private void parseCameraList() {
        try {
            JSONArray cameraArray = new JSONArray(camerArray);
            for (int i = 0; i < cameraArray.length(); i++) {
                JSONObject cameraObject = cameraArray.getJSONObject(i);
                CameraData cameraData = new CameraData();
                String cameraId = Utils.isNull(cameraObject, "id");
                if (cameraId == null || cameraId.length() <= 0 || cameraId.equals("")) {
                    cameraId = Utils.isNull(cameraObject, "channelid");
                }
                cameraData.setId(cameraId);
                cameraData.setName(Utils.isNull(cameraObject, "name"));
                cameras.add(cameraData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hooks every button of the main layout to this activity's onClick and sets up the title bar;
     * the buttons are told apart by view id there.
     */
    protected void iniTitle(final String title) {
        this.findViewById(R.id.send_pic).setOnClickListener(this);
        this.findViewById(R.id.send_broad).setOnClickListener(this);
        this.findViewById(R.id.start_safe).setOnClickListener(this);
        this.findViewById(R.id.menu).setOnClickListener(this);
        surfaceLayout = (FrameLayout) findViewById(R.id.surface_layout);
        send_imgs_btn = (TextView) this.findViewById(R.id.send_imgs_btn);
        send_imgs_btn.setOnClickListener(this);
        selectall = (Button) findViewById(R.id.selectall);
        selectall.setOnClickListener(this);
        send_cancel = (Button) findViewById(R.id.send_cancel);
        send_cancel.setOnClickListener(this);
        findViewById(R.id.invert_select).setOnClickListener(this);

        delect_image = (Button) findViewById(R.id.delect_image);
        delect_image.setOnClickListener(this);
        setTitleName(title);

    }

    private void setTitleName(String title) {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // With a navigation bar present the bar colour is set and fullscreen turned off; otherwise
        // only the title bar and status bar font are configured.
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this)
                    .titleBar(toolbar, false)
                    .keyboardEnable(true)
                    .fullScreen(false)
                    .navigationBarColor(R.color.comm_line)
                    .statusBarDarkFont(true, 1.0f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .titleBar(toolbar, false)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 1.0f)
                    .init();
        }

        // With no title the text and back button are left as they are in the layout.
        if (title == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is destroyed before finishing; onPause would also do it, but this
                // stops it before the activity begins to close.
                destroyPlayer();
                CameraPlayer.this.finish();
            }
        });
    }

    private int getTitelHeight() {
        // Returns 0 until the title layout has been measured.
        return this.findViewById(R.id.tile_layout).getMeasuredHeight();
    }

    @SuppressLint("InflateParams")
    private void iniPlaerView() {
        try {
            // Keeps the screen on while this window is showing.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            m_PlayView = (SurfaceView) findViewById(R.id.view_PlayWindow);
            surfaceClick();
            surfaceLongClick();

            // For type 200 in videoType "0" this hands m_PlayView to the DHNetPlayer built by
            // beforViewSdk.
            dhAfterViewSdk();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
            int mWidth = mScreenWidth - 20;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) m_PlayView.getLayoutParams();
            findViewById(R.id.tv_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.tv_menu).setVisibility(View.GONE);
                }
            });

            // Gives the player a 352:288 aspect at the screen width minus 20 pixels; for a
            // 1080-pixel screen, 1060*288/352 = 867.
            mNormalHeight = mWidth * 288 / 352;
            lp.height = mNormalHeight;

            gridView = (GridView) findViewById(R.id.gridview);
            gridView.setOnScrollListener(new ScrollListenerImpl());
            gridView.setAdapter(myAdpters);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ISMENUSTATE) {
                        ItemData item = photos.get(position);
                        if (item.isCheck()) {
                            item.setCheck(false);
                            selectedCount--;
                            setState();
                            selectedList.remove(item.getImgPath());
                            ((ImageView) view.findViewById(R.id.delet)).setImageResource(R.drawable.check_all);
                        } else {
                            item.setCheck(true);
                            selectedList.add(item.getImgPath());
                            selectedCount++;
                            setState();
                            ((ImageView) view.findViewById(R.id.delet)).setImageResource(R.drawable.check_all_active);
                        }
                    }
                    //浏览图片
                    else {
                        ArrayList<String> imgPicList = new ArrayList<String>();
                        for (int i = 0; i < photos.size(); i++) {
                            imgPicList.add(photos.get(i).getImgPath());
                        }
                        Intent intent2 = new Intent(CameraPlayer.this, PicViewpagerActivity.class);
                        intent2.putStringArrayListExtra("bundle_extra", imgPicList);
                        intent2.putExtra("bundle_flag", "file");
                        intent2.putExtra("index", position);
                        startActivity(intent2);
                    }
                }
            });
            // Four cells per row after 15dp of padding; at density 3 on a 1080-pixel screen, (1080
            // - 45) / 4 = 258.
            gWidth = (mScreenWidth - Utils.dip2px(this, 15)) / 4;

            //内存获取软件最大内存
            int maxMemorry = (int) Runtime.getRuntime().maxMemory();
            //设置最大图片为最大内存1/5 ,可根据需求做更改
            int maxSize = maxMemorry / 5;
            mLruCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Row bytes times height is the bitmap's pixel memory, matching the byte
                    // budget above.
                    return value.getRowBytes() * value.getHeight();
                }
            };
            // Scans the snapshot folder before the title is set, so the grid, the photo count and
            // the menu button reflect existing files.
            getFiles(Utils.getVideoDir(this), "jpg", true);
            iniTitle(cameraName);

            holder = m_PlayView.getHolder();
            // Surface lifecycle events are forwarded to the per-type handlers v_surfaceCreated,
            // v_surfaceChanged and v_surfaceDestroyed.
            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceholder) {
                    v_surfaceCreated();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    v_surfaceChanged();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    v_surfaceDestroyed();
                }
            });
        } catch (Exception e) {
            Log.e("Exception22", e.getMessage() + "");
            e.printStackTrace();
        }

    }

    /**
     * Recursively adds every non-empty file whose path ends in type, skipping directories whose
     * path contains "/." (hidden ones). With f false the loop stops after the first file in each
     * directory. The count label, padding and sort are redone on each recursive call; the last
     * call, for the top folder, leaves the final state.
     */
    private void getFiles(String path, String type, boolean f) {
        try {
            File fileTree = new File(path);
            File tree[] = fileTree.listFiles();
            if (tree != null) {
                for (int k = 0; k < tree.length; k++) {
                    File file = tree[k];
                    if (file.isFile()) {
                        // The extension check compares the last type.length() characters of the
                        // path, so "jpg" matches "a/b/123.jpg" but not "a/b/123.jpeg".
                        if (file.length() > 0 && file.getPath().substring(file.getPath().length() - type.length()).equals(type)) {
                            ItemData item = new ItemData();
                            item.setImgPath(file.getPath());
                            item.setCheck(false);
                            item.setDate(file.lastModified());
                            photos.add(item);
                        }
                        if (!f) {
                            break;
                        }
                        //把文件夹的下面的递归
                    } else if (file.isDirectory() && file.getPath().indexOf("/.") == -1) {
                        getFiles(file.getPath(), type, f);
                    }
                }
            }

            ((TextView) findViewById(R.id.pic_count)).setText(getResources().getString(R.string.screenshot) + "(" + photos.size() + ")");
            if (photos.size() > 0) {
                int padding = Utils.dip2px(CameraPlayer.this, 3);
                gridView.setPadding(padding, padding, padding, padding);
                findViewById(R.id.relativelayout).setVisibility(View.VISIBLE);
                findViewById(R.id.menu).setVisibility(View.VISIBLE);
                // Sorted newest first: capture names are the millisecond time plus ".jpg", and
                // equal-length digit strings compare the same way as the numbers.
                Collections.sort(photos, new TimeComparator());
            } else {
                gridView.setPadding(0, 0, 0, 0);
                findViewById(R.id.relativelayout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any scan error leaves the grid empty-styled and hides the photo area.
            gridView.setPadding(0, 0, 0, 0);
            findViewById(R.id.relativelayout).setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Decodes one photo to a 200x200-bounded thumbnail off the main thread. On success it draws
     * into the view still tagged with this path and caches the bitmap only if that view is on
     * screen; on a null result it removes the item from photos so the grid drops a file it cannot
     * show, without touching the disk.
     */
    public class AddImageAsyn extends AsyncTask<String, Integer, Bitmap> {
        String path;
        ImageView imageView;
        ItemData itemData;

        public AddImageAsyn(ItemData itemData) {
            this.path = itemData.getImgPath();
            this.itemData = itemData;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            if (result != null) {
                imageView = (ImageView) gridView.findViewWithTag(path);
                if (imageView != null) {
                    imageView.setImageBitmap(result);
                    addBitmapToLruCache(path, result);
                }
                // The adapter is refreshed after every result so rows that missed the direct draw
                // pick up the cached bitmap.
                myAdpters.notifyDataSetChanged();
            } else {
                photos.remove(itemData);
                myAdpters.notifyDataSetChanged();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(String... params) {

            try {
                // If the compressing decoder throws, a second decoder from Utils is tried with the
                // same bounds.
                return Tools.getCompressBitmap(path, 200, 200);
            } catch (Exception e) {
                e.printStackTrace();
                return Utils.getImage(path, 200, 200);
            }
        }
    }

    /**
     * Shows the cached thumbnail or the placeholder; it never starts a decode itself.
     */
    private void setImageForImageView(String path, ImageView image) {
        Bitmap bitmap = getBitmapFromLruCache(path);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            image.setImageResource(R.drawable.add_pic);
        }
    }

    /**
     * @param firstVisibleItem 第一个可见的item序号
     * @param visibleItemCount 可见的 item个数
     *                         加载本地图片
     */
    private void loadBitmaps(int firstVisibleItem, int visibleItemCount) {
        try {
            for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                ItemData itemData = photos.get(i);
                String path = photos.get(i).getImgPath();
                Bitmap bitmap = getBitmapFromLruCache(path);
                if (bitmap == null) {
                    new AddImageAsyn(itemData).execute("");
                } else {
                    ImageView imageView = (ImageView) gridView.findViewWithTag(path);
                    if (imageView != null && bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入缓存图片
     *
     * @param path
     * @param bitmap
     */
    public void addBitmapToLruCache(String path, Bitmap bitmap) {
        // The first bitmap stored for a path is kept; later ones for the same path are not stored.
        if (getBitmapFromLruCache(path) == null) {
            //内存保存的是Bitmap对象
            mLruCache.put(path, bitmap);
        }
    }

    /**
     * 获取缓存图片
     *
     * @param path
     * @return
     */
    public Bitmap getBitmapFromLruCache(String path) {
        return mLruCache.get(path);
    }

    /**
     * Builds the camera-switch popup. In landscape it is as tall as the screen; in portrait it
     * matches the player height less 35dp and is placed 250 pixels down, plus the status bar
     * height on platforms before KitKat. Its width is fixed at 500 pixels, overriding the
     * MATCH_PARENT it was built with.
     */
    @SuppressLint("InflateParams")
    public void showPopupWindow() {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.campus_switch_video, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((TextView) view.findViewById(R.id.data_txt_show)).setText(devicesName);
            popupWindow.setFocusable(true);

            popupWindow.setOutsideTouchable(true);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // This background replaces the one set just above; a non-null background is what lets
            // outside touches dismiss the popup on older platforms.
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg));
            popupWindow.setWidth(500);
            popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
            popupWindow.update();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                popupWindow.setHeight(mScreenWidth);
                popupWindow.showAtLocation(findViewById(R.id.root), Gravity.TOP | Gravity.RIGHT, 0, 0);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                popupWindow.setHeight(mNormalHeight - Utils.dip2px(CameraPlayer.this, 35));
                int height = 0;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    height = frame.top;
                }
                popupWindow.showAtLocation(findViewById(R.id.root), Gravity.TOP | Gravity.RIGHT, 0, height + 250);

            }
            // The list is filled before the background click is hooked; taps outside the list rows
            // land on the root view and close the popup.
            listview(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching for types 100, 200 and 400, whose camera ids are strings. Choosing the camera
     * already playing only closes the popup. Type 200 skips the title update because changeChanel
     * restarts the activity, which sets the title from the new extras.
     */
    private void changeNetSdk(int selPos) {
        try {
            CameraData data = cameras.get(selPos);
            String id = data.getId();
            if (id.equals(camerId)) {
                popupWindow.dismiss();
                return;
            }
            popupWindow.dismiss();
            findViewById(R.id.refreash_progress).setVisibility(View.VISIBLE);
            camerId = id;
            this.selPos = selPos;
            cameraName = data.getName();
            if (devicesType != 200) {
                setTitleName(data.getName());
            }
            changeChanel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching for the other types, whose channels are ints parsed from the camera id; a
     * non-numeric id throws and the catch leaves the popup open and the channel unchanged.
     */
    private void changeSdk(int selPos) {
        try {
            CameraData data = cameras.get(selPos);
            int id = Integer.valueOf(data.getId());
            if (id == channelId) {
                popupWindow.dismiss();
                return;
            }
            popupWindow.dismiss();
            findViewById(R.id.refreash_progress).setVisibility(View.VISIBLE);
            channelId = id;
            this.selPos = selPos;
            setTitleName(data.getName());
            changeChanel();

            // The spinner is hidden as soon as changeChanel returns, without waiting for the new
            // channel to show.
            findViewById(R.id.refreash_progress).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void listview(View view) {
        try {
            final ListView listview = (ListView) view.findViewById(R.id.camera_listview);
            VideoAdapter adapter = new VideoAdapter(CameraPlayer.this, cameras);
            adapter.setSelPos(this.selPos);
            listview.setAdapter(adapter);
            // Scrolls so the current camera appears three rows down when possible; with selPos 5
            // the list starts at row 2.
            if (selPos - 3 >= 0) {
                listview.setSelection(selPos - 3);
            }
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int selectpos, long arg3) {
                    try {
                        // The same type split as getIntenData: string camera ids for 100, 200 and
                        // 400, int channels for the rest.
                        if (devicesType == 100 || devicesType == 200 || devicesType == 400) {
                            changeNetSdk(selectpos);

                        } else {
                            changeSdk(selectpos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void surfaceClick() {
        // An empty listener still makes the surface view clickable.
        m_PlayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
    }

    /**
     * Handles both the main layout buttons and the buttons of the bottom popup, since both
     * register this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_safe:
                startSafe();
                break;
            case R.id.send_imgs_btn:

                // Sending needs between one and four selected photos; outside that range only a
                // toast is shown.
                if (selectedCount == 0) {
                    Toast.makeText(CameraPlayer.this, R.string.select_video_pic, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedCount > 4) {
                    Toast.makeText(CameraPlayer.this, R.string.most_four_pics, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.bottom_popupwindow, null);
                    bottomPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bottomPopupWindow.setOutsideTouchable(true);
                    // With a navigation bar the popup is raised by its height so the buttons are
                    // not covered.
                    if (checkDeviceHasNavigationBar(this)) {
                        bottomPopupWindow.showAtLocation(findViewById(R.id.root), Gravity.NO_GRAVITY | Gravity.BOTTOM, 0, getDaoHangHeight(this));
                    } else {
                        bottomPopupWindow.showAtLocation(findViewById(R.id.root), Gravity.NO_GRAVITY | Gravity.BOTTOM, 0, 0);
                    }

                    view.findViewById(R.id.reportButton).setOnClickListener(this);
                    view.findViewById(R.id.sendButton).setOnClickListener(this);
                    view.findViewById(R.id.reportResButton).setOnClickListener(this);
                    view.findViewById(R.id.cancleButton).setOnClickListener(this);
                    view.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            bottomPopupWindow.dismiss();
                        }
                    });
                }

                break;
            case R.id.delect_image:
                if (selectedCount > 0) {
                    deletPic();
                } else {
                    Toast.makeText(CameraPlayer.this, R.string.select_video_pic, Toast.LENGTH_SHORT).show();
                }
                break;
            // Checks every photo that is not yet checked and raises the count to match, then
            // rebuilds selectedList with every path. With 5 photos and 2 checked the count goes
            // from 2 to 5; pressing again keeps all 5 checked.
            case R.id.selectall:
                selectedList.clear();
                if (selectedCount != photos.size()) {
                    for (int i = 0; i < photos.size(); i++) {
                        if (!photos.get(i).isCheck()) {
                            photos.get(i).setCheck(true);
                            selectedCount++;
                        }
                    }
                }

                for (int i = 0; i < photos.size(); i++) {
                    selectedList.add(photos.get(i).getImgPath());
                }
                setState();
                myAdpters.notifyDataSetChanged();
                break;

            case R.id.menu:
                updateMenu();
                break;
            // Hands the lower part of the screen to the call fragment; its onCancel listener
            // reverses this.
            case R.id.send_broad:
                findViewById(R.id.ll_container).setVisibility(View.GONE);
                findViewById(R.id.id_content).setVisibility(View.VISIBLE);
                if(broadCastCallFragment.isHidden()) {
                     transaction.show(broadCastCallFragment);
                }
                break;
            case R.id.send_cancel:
                initmiddleStatus();
                clearPicSelect();
                break;
            case R.id.send_pic:
                getPic();
                break;
            case R.id.stop_pre_now:
                showPopupWindow();
                break;
            case R.id.cancleButton:
                bottomPopupWindow.dismiss();
                break;

            // onMoreFormat reads the check flags, so it runs before clearPicSelect clears them.
            case R.id.sendButton:
                bottomPopupWindow.dismiss();
                initmiddleStatus();
                onMoreFormat();
                clearPicSelect();
                break;
            case R.id.reportButton:
                bottomPopupWindow.dismiss();
                // Playback stops before the report screen opens; the selected paths go along in
                // the intent, and the selection is cleared afterwards.
                destroyPlayer();
                Intent intent = new Intent(this, RiskUploadActivity.class);
                intent.putExtra("bundle_from", "5");
                intent.putStringArrayListExtra("imagPaths", selectedList);
                startActivity(intent);
                initmiddleStatus();

                clearPicSelect();
                break;
            //上传资料库
            case R.id.reportResButton:

                // Uploads are started only with at least one selected photo.
                if (selectedList == null || selectedList.size() == 0) {
                    Toast.makeText(CameraPlayer.this, "\u8bf7\u5148\u9009\u62e9\u56fe\u7247\u518d\u4e0a\u62a5\u8d44\u6599\u5e93", Toast.LENGTH_SHORT).show();
                    return;
                }
                bottomPopupWindow.dismiss();
                // Shows the first upload index at once; uploadImgEvent announces the rest as
                // results arrive.
                android.os.Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = 1;
                handler.sendMessage(message);
                for (int i = 0; i < selectedList.size(); i++) {
                    // One upload per path, all reporting to the shared uploadImgEvent, which ends
                    // the batch after selectedList.size() results, so the list must stay unchanged
                    // until then.
                    new UploadFile(this, uploadImgEvent).asyUploadImg(selectedList.get(i), true);
                }
                break;
            // Flips every check and rebuilds selectedList with the newly checked paths; with 5
            // photos and 2 checked the count ends at 3.
            case R.id.invert_select:
                selectedList.clear();
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).isCheck()) {
                        photos.get(i).setCheck(false);
                        selectedCount--;
                    } else {
                        photos.get(i).setCheck(true);
                        selectedList.add(photos.get(i).getImgPath());
                        selectedCount++;
                    }
                }
                setState();
                myAdpters.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Returns the platform navigation bar height whenever the config_showNavigationBar resource
     * exists, whatever its value, and 0 when it does not.
     */
    public int getDaoHangHeight(Context context) {
        int resourceId = 0;
        int rid = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        } else
            return 0;
    }

    /**
     * Starts from the platform config value, then lets the qemu.hw.mainkeys system property
     * override it: "1" means no navigation bar and "0" means one. If reading the property by
     * reflection fails, the config value stands.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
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
     * Unchecks every photo and empties the selection without leaving selection mode.
     */
    private void clearPicSelect() {
        selectedList.clear();
        selectedCount = 0;
        for (int i = 0; i < photos.size(); i++) {
            photos.get(i).setCheck(false);
        }
        myAdpters.notifyDataSetChanged();
    }

    /**
     * Enters selection mode: the menu button and photo count give way to the send button and the
     * selection controls, and the grid rows show check icons.
     */
    private void updateMenu() {
        findViewById(R.id.menu).setVisibility(View.GONE);
        send_imgs_btn.setVisibility(View.VISIBLE);
        findViewById(R.id.pic_count).setVisibility(View.GONE);
        findViewById(R.id.chenal_layout).setVisibility(View.VISIBLE);
        ISMENUSTATE = true;
        myAdpters.notifyDataSetChanged();
    }

    /**
     * Leaves selection mode, restoring the menu button and the photo count, which is refreshed
     * since deletions may have changed it.
     */
    private void initmiddleStatus() {
        findViewById(R.id.menu).setVisibility(View.VISIBLE);
        send_imgs_btn.setVisibility(View.GONE);
        findViewById(R.id.pic_count).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.pic_count)).setText(getResources().getString(R.string.screenshot) + "(" + photos.size() + ")");
        findViewById(R.id.chenal_layout).setVisibility(View.GONE);
        ISMENUSTATE = false;
        myAdpters.notifyDataSetChanged();
    }

    /**
     * Refreshes the send label with the count, darkens the delete text when something is selected,
     * and resets the select-all label when not everything is selected or the grid is empty.
     */
    @SuppressLint("NewApi")
    private void setState() {

        if (selectedCount > 0) {
            send_imgs_btn.setText("\u53d1\u9001(" + selectedCount + ")");
        } else {
            send_imgs_btn.setText("\u53d1\u9001");
        }

        if (selectedCount > 0) {
            delect_image.setTextColor(Color.parseColor("#333333"));
        } else {
            delect_image.setTextColor(Color.parseColor("#ACA9A3"));
        }

        if (selectedCount != photos.size() || photos.size() == 0) {
            selectall.setText(R.string.sel_all_pic);
        }
    }

    /**
     * Recompresses each checked photo into the notify folder and joins the new paths with ";". Two
     * checked photos give ";a;b", which becomes "a;b". A failed save contributes "", so one photo
     * whose save fails gives ";", whose length of 1 starts nothing.
     */
    private void onMoreFormat() {
        /*************** 选择图片   *****************/
        String lastCourth = "";
        for (int i = 0; i < photos.size(); i++) {
            ItemData item = photos.get(i);
            if (item.isCheck()) {
                lastCourth = lastCourth + ";" + saveCompressBitmp(item.getImgPath());
            }
        }
        if (lastCourth.length() > 1) {
            lastCourth = lastCourth.substring(1, lastCourth.length());

            StudyMessage studyMessage = new StudyMessage();
            studyMessage.setImgContent(lastCourth);

            Intent intent = new Intent();
            intent.putExtra("level", 2);
            intent.putExtra("type", 0);
            intent.putExtra("from", 1);
            intent.putExtra("notifymessage", studyMessage);
            intent.setClass(this, MoreFormatActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Writes a copy bounded to 800x480 as JPEG at quality 40 into the notify folder, named by the
     * current millisecond time. A file or stream error returns "" instead of a path.
     */
    public String saveCompressBitmp(String path) {
        String bitmapName = new Date().getTime() + ".jpg";
        String dir = Tools.getExternDir(this, 1) + "/notify/";
        Utils.isFolderExists(dir);
        File file = new File(dir, bitmapName);
        FileOutputStream fos;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            Bitmap bitmap = Tools.getCompressBitmap(path, 800, 480);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * Walks backwards so removing an item does not shift the ones still to be visited; each
     * checked photo is removed from the list, from disk and from selectedList. When nothing is
     * left the grid area is hidden and selection mode ends.
     */
    private void deletPic() {
        try {
            for (int i = photos.size() - 1; i >= 0; i--) {
                ItemData item = photos.get(i);
                if (item.isCheck()) {
                    photos.remove(i);
                    deleteSingleFile(item.getImgPath());
                    selectedList.remove(item.getImgPath());
                }
            }
            selectedCount = 0;
            setState();
            if (photos.size() == 0) {
                gridView.setPadding(0, 0, 0, 0);
                findViewById(R.id.relativelayout).setVisibility(View.GONE);
                findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                initmiddleStatus();
            }
            myAdpters.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteSingleFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // Deletion failures are not reported; the item is already gone from the grid.
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDahuaPic() {
        try {
            String dir = Utils.getVideoDir(this);
            if (!Utils.isFoldersExists(dir)) {
                return;
            }
            String name = new Date().getTime() + ".jpg";

            // The capture counts as successful only when it returns 1.
            boolean isSuc = daHuaPlayer.capture(dir, name) == 1;
            if (isSuc) {
                addItem(dir + name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts at the top to keep the newest-first order, updates the grid state and count, and
     * starts the thumbnail decode directly because no scroll event will request it.
     */
    public void addItem(String path) {
        try {
            ItemData item = new ItemData();
            item.setCheck(false);
            item.setImgPath(path);
            item.setDate(System.currentTimeMillis());
            photos.add(0, item);
            myAdpters.notifyDataSetChanged();
            if (photos.size() > 0) {
                int padding = Utils.dip2px(CameraPlayer.this, 3);
                gridView.setPadding(padding, padding, padding, padding);
                findViewById(R.id.relativelayout).setVisibility(View.VISIBLE);
                findViewById(R.id.menu).setVisibility(View.VISIBLE);
            }
            ((TextView) findViewById(R.id.pic_count)).setText(getResources().getString(R.string.screenshot) + "(" + photos.size() + ")");
            new AddImageAsyn(item).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSafe() {
        this.startActivity(new Intent(this, PlanSafeListActivity.class));
    }

    /**
     * Type 200 captures only with the DHNetPlayer, videoType "0"; the MediaPlayer mode hides the
     * capture button in dhBeforViewSdk.
     */
    private void getPic() {
        try {
            switch (devicesType) {
                case 1:
                    getDahuaPic();
                    break;
                case 2:
                    getHKPic();
                    break;
                case 100:
                    getHKNetPic();
                    break;
                case 200:
                    if ("0".equals(videoType)) {
                        getDHNetPic();
                    }
                    break;
                case 400:
                    getHKISCPic();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the running player to the chosen camera. Type 200 does it by finishing and starting
     * a new instance with the same extras; fromFlag goes as "", so getIntenData no longer treats
     * the new instance as the safetrain entry.
     */
    private void changeChanel() {
        try {
            switch (devicesType) {
                case 1:
                    daHuaPlayer.changeChanelid(channelId);
                    findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                    break;
                case 2:
                    changeHKChanel(channelId);
                    break;
                case 100:
                    hkNetContrlPlayer.startLive(camerId);
                    break;
                // Type 200 switches camera by finishing and starting a new instance with the same
                // extras, including videoType and the stream url.
                case 200:
                    finish();
                    Intent intent = new Intent(CameraPlayer.this, CameraPlayer.class);
                    intent.putExtra("ip", strIp);
                    intent.putExtra("port", strPort);
                    intent.putExtra("user", strUser);
                    intent.putExtra("password", strPassword);
                    intent.putExtra("chanel", camerId);
                    intent.putExtra("stream", stream);
                    intent.putExtra("videoType", videoType);
                    intent.putExtra("url", m3u8Url);
                    intent.putExtra("resolution", resolution);
                    intent.putExtra("cameraname", cameraName);
                    intent.putExtra("camerlist", camerArray);
                    intent.putExtra("device", devicesName);
                    intent.putExtra("devicestype", devicesType);
                    intent.putExtra("selpos", selPos);
                    intent.putExtra("videodeviceid", videodeviceid);
                    intent.putExtra("fromFlag", "");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback for types 1, 2 and 200. Type 100 is stopped in v_surfaceDestroyed and type
     * 400 when its texture is destroyed.
     */
    private void destroyPlayer() {
        try {
            switch (devicesType) {
                case 1:
                    daHuaPlayer.destoryPlayer();
                    break;
                case 2:
                    destoryHKSdk();
                    break;
                case 200:
                    // The MediaPlayer is released and nulled, so onResume's call to beforViewSdk
                    // creates a new one.
                    if ("0".equals(videoType)) {
                        dhNetPlayer.destoryNetPlayer();
                    } else if (player != null) {
                        player.release();
                        player = null;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the new surface to whichever player the type uses; for the MediaPlayer this is how
     * video gets a display.
     */
    private void v_surfaceCreated() {
        try {
            switch (devicesType) {
                case 1:
                    daHuaPlayer.InitSurface();
                    break;
                case 200:
                    if ("0".equals(videoType)) {
                        dhNetPlayer.surfaceCreated();
                    } else {
                        player.setDisplay(holder);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void v_surfaceChanged() {
        switch (devicesType) {
            case 200:
                if ("0".equals(videoType)) {
                    dhNetPlayer.surfaceChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only type 100 reacts when the surface goes away, by stopping its stream.
     */
    private void v_surfaceDestroyed() {
        try {
            this.m_PlayView.destroyDrawingCache();
            switch (devicesType) {
                case 100:
                    if (hkNetContrlPlayer != null)
                        hkNetContrlPlayer.stop();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void surfaceLongClick() {

    }

    /**
     * Binds m_PlayView to the DHNetPlayer; it needs dhBeforViewSdk to have created that player
     * first.
     */
    private void dhAfterViewSdk() {
        switch (devicesType) {
            case 200:
                if ("0".equals(videoType)) {
                    dhNetPlayer.setPlayerView(m_PlayView);
                }
                break;
            case 100:
            case 400:
            default:
                break;
        }
    }

    /**
     * For any videoType other than "0" a MediaPlayer is prepared for the stream URL and the
     * capture button hidden; for "0" a DHNetPlayer gets the login details and logs in.
     */
    private void dhBeforViewSdk() {
        try {
            if (!"0".equals(videoType)) {
                player = new MediaPlayer();

                this.findViewById(R.id.send_pic).setVisibility(View.GONE);
                return;
            }
            dhNetPlayer = new DHNetPlayer(this);
            DHNetPlayer.NetInfo netInfo = new DHNetPlayer.NetInfo();
            netInfo.serverIp = strIp;
            netInfo.port = strPort;
            netInfo.username = strUser;
            netInfo.password = strPassword;
            netInfo.streamType = stream;
            dhNetPlayer.setNetInfo(netInfo);
            dhNetPlayer.login();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void beforViewSdk() {
        switch (devicesType) {
            case 200:
                dhBeforViewSdk();
                break;
            case 100:
            default:
                break;
        }
    }

    /**
     * Starts playback for the current type. Types 1, 100, 200 and 400 use objects set up in the
     * steps before this, and onResume calls it again after onPause destroyed the player.
     */
    private void iniSDk() {
        switch (devicesType) {
            case 1:
                dahuaIni();
                findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                break;
            case 2:
                iniHKSdk();
                break;
            case 100:
                hkNetSdkIni();
                break;
            case 200:
                if ("0".equals(videoType)) {
                    // Registration is loaded before the stream for camerId starts.
                    dhNetPlayer.loadAllreg();
                    dhNetPlayer.startPlayer(camerId);
                    findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                } else {
                    try {
                        // The stream is prepared asynchronously; once ready it starts, loops, and
                        // the spinner is hidden.
                        player.setDataSource(this, Uri.parse(m3u8Url));
                        player.prepareAsync();
                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                findViewById(R.id.refreash_progress).setVisibility(View.INVISIBLE);
                                player.start();
                                player.setLooping(true);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 400:
                getIscCameraPlayUrl(this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the HK player and initialises it under its lock on the main thread, then logs in on a
     * background thread after a one-second pause. A login result of -1 posts message 1; otherwise
     * message 0 starts the preview on the main thread. destoryHKSdk locks the same player, so
     * teardown waits for a login in progress.
     */
    private void iniHKSdk() {
        try {
            isWork = true;
            findViewById(R.id.refreash_progress).setVisibility(View.VISIBLE);
            hkPlayer = new HKPlayer(m_PlayView, stream);
            synchronized (hkPlayer) {
                hkPlayer.hkParam(strIp, strPort, strUser, strPassword, channelId);
                hkPlayer.initeSdk();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (hkPlayer) {
                                Thread.sleep(1000);
                                // The activity was destroyed during the pause, so the login is
                                // skipped.
                                if (mHandler == null) {
                                    isWork = false;
                                    return;
                                }
                                int iret = hkPlayer.login_hk();
                                if (iret == -1) {
                                    sendMsg(1);
                                    isWork = false;
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isWork = false;
                        sendMsg(0);
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void changeHKChanel(int chanel) {
        try {
            // Without a player, for example before login finished or after teardown, the user is
            // told to reconnect.
            if (hkPlayer != null)
                hkPlayer.changeChanle(chanel);
            else
                Toast.makeText(this, R.string.re_connect_devices, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * This is static because hkPlayer is static. Teardown runs on its own thread on the player
     * taken at call time, so a new HKPlayer assigned meanwhile is left alone.
     */
    private static void destoryHKSdk() {
        try {
            final HKPlayer target = hkPlayer;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i("destoryHKSdk", getClass().getName() + "start");
                        // This synchronizes on the captured player before the null check. If it
                        // was already null, entering the block throws NullPointerException, and the
                        // catch below absorbs it.
                        synchronized (target) {
                            if (target != null) {
                                target.destroyPlayer();
                                if (hkPlayer == target) {
                                    hkPlayer = null;
                                }
                            }
                            Log.i("destoryHKSdk", getClass().getName() + "end");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMsg(int iWh) {
        // Drops the message once onDestroy has cleared mHandler.
        if (mHandler != null)
            mHandler.sendEmptyMessage(iWh);
    }

    private void getHKISCPic() {
        try {
            String dir = Utils.getVideoDir(this);
            if (!Utils.isFoldersExists(dir)) {
                return;
            }
            String name = new Date().getTime() + ".jpg";
            // capturePicture reports success as a boolean; only a saved file is added to the grid.
            boolean isSuc = hikISCPlayer.capturePicture(dir + name);

            if (isSuc) {
                addItem(dir + name);
            } else {
                Toast.makeText(this, R.string.screen_shot_failed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getHKPic() {
        try {
            String dir = Utils.getVideoDir(this);
            if (!Utils.isFoldersExists(dir)) {
                return;
            }
            String name = new Date().getTime() + ".jpg";

            // The HK capture counts as successful only when it returns 1.
            boolean isSuc = hkPlayer.capatue_hk(dir + name) == 1;
            if (isSuc) {
                addItem(dir + name);
            } else {
                Toast.makeText(this, R.string.screen_shot_failed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getHKNetPic() {
        try {
            String dir = Utils.getVideoDir(this);
            if (!Utils.isFoldersExists(dir)) {
                return;
            }
            String name = new Date().getTime() + ".jpg";

            // Saves into dir under name; the grid entry uses the joined path.
            boolean isSuc = hkNetContrlPlayer.capture(dir, name);
            if (isSuc) {
                addItem(dir + name);
            } else {
                Toast.makeText(this, R.string.screen_shot_failed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDHNetPic() {
        try {
            String dir = Utils.getVideoDir(this);
            if (!Utils.isFoldersExists(dir)) {
                return;
            }
            String name = new Date().getTime() + ".jpg";

            // The DHNetPlayer capture counts as successful only when it returns 1.
            boolean isSuc = dhNetPlayer.snapShot(dir + name) == 1;
            if (isSuc) {
                addItem(dir + name);
            } else {
                Toast.makeText(this, R.string.screen_shot_failed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hkNetSdkIni() {
        try {
            // 端口为"0"时不拼接端口
            String port;
            if (!"0".equals(strPort)) {
                port = ":" + strPort;
            } else {
                port = "";
            }
            // The player gets an http base URL from the device IP and optional port, plus the
            // credentials, camera id and stream.
            hkNetContrlPlayer = new HkNetContrlPlayer(CameraPlayer.this, m_PlayView, "http://" + strIp + port, strUser, strPassword, this.camerId, this.stream);
            hkNetContrlPlayer.setDeviceId(this.camerId);
            // Progress codes from the player drive only the spinner: 2 shows it; 5, 10001, 10002
            // and 10006 hide it; the other codes are ignored.
            hkNetContrlPlayer.setProcessCallBack(new HkNetContrlPlayer.ProcessCallBack() {
                @Override
                public void processMsg(int type) {
                    switch (type) {
                        case 1:
                            break;
                        case 2:
                            findViewById(R.id.refreash_progress).setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                        case 5:
                            findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                            break;
                        case 6:
                            break;
                        case 10001:
                            findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                            break;
                        case 10002:
                            findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                            break;
                        case 10003:
                            break;
                        case 10004:
                            break;
                        case 10005:
                            break;
                        case 10006:
                            findViewById(R.id.refreash_progress).setVisibility(View.GONE);
                            break;

                        default:
                            break;
                    }
                }
            });
            // Login runs last so the callback above is in place for its progress events.
            hkNetContrlPlayer.login();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void hkNetISCSdkIni(String playuRL) {
        try {
            //设置渲染的surface
            hikISCPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
            // One fixed host and port in the returned URL is swapped for another before playing;
            // other URLs pass through unchanged.
            final String urlFinal = playuRL.replace("203.0.113.8:554", "203.0.113.107:3335");
            ToastUtils.show("\u8bf7\u6c42playerurl final\u503c--" + urlFinal + "--");
            // startRealPlay runs on a background thread; status callbacks are shown as toasts
            // through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("player ", "startRealPlay 111");
                    hikISCPlayer.startRealPlay(urlFinal, new HikVideoPlayerCallback() {
                        @Override
                        public void onPlayerStatus(Status status, final int errorCode) {
                            Log.e("player ", "onPlayerStatus " + status + "--errorCode:" + errorCode);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("startRealPlay status:" + String.valueOf(status) + "--errorCode:" + errorCode);
                                }
                            });

                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new Volley queue on each call and queues a request that clears the disk cache kept
     * in the app cache's volley folder.
     */
    private RequestQueue getRequestQueue(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);
        File cacheDir = new File(context.getCacheDir(), "volley");
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        queue.start();
        queue.add(new ClearCacheRequest(cache, null));
        return queue;
    }

    /**
     * Type-400 start: POSTs the camera index code with stream type 0, rtsp and transmode 1 to the
     * device's preview URL endpoint. A response with code "0" supplies data.url, which is played
     * one second later on the main thread; any other code or a network error only shows a toast.
     */
    public void getIscCameraPlayUrl(Context context) {
        try {
            String url = "https://" + strIp + ":" + strPort + "/artemis/api/video/v1/cameras/previewURLs";
            textureView.setVisibility(View.VISIBLE);
            RequestQueue requestQueue = getRequestQueue(context);
            JSONObject body = new JSONObject();
            body.put("cameraIndexCode", indexCode);
            body.put("streamType", 0);
            body.put("protocol", "rtsp");
            body.put("transmode", 1);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if ("0".equals(response.getString("code"))) {
                                    final String playurl = response.getJSONObject("data").getString("url");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hkNetISCSdkIni(playurl);
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtils.show(" \u83b7\u53d6\u64ad\u653eurl\u51fa\u9519");
                                }

                            } catch (Exception e) {
                                ToastUtils.show(" \u8bf7\u6c42playerurlException\uff1a" + e.getMessage());
                            }

                        }
                        //如果请求出错会能过ErrorResponse返回回来，使用自定义的ErrorListener来监听获取返回的错误信息
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.show(" \u83b7\u53d6\u64ad\u653eurl\u51fa\u9519");

                }
            }
            ) {


                //传递后台的实现
                @Override
                public Map<String, String> getHeaders() {
                    // Accept and Content-Type are added before signing so the signature is
                    // computed over them; if signing throws, the headers go out unsigned.
                    Map headers = new HashMap();

                    try {
                        headers.put("Accept", "*/*");
                        headers.put("Content-Type", "application/json");
                        headers = initialBasicHeader("POST", "/artemis/api/video/v1/cameras/previewURLs", headers, null, null, null, strUser, strPassword);
                        Log.e("header", headers.toString());
                    } catch (Exception e) {
                    }
                    return headers;
                }
            };
            //添加到Volley中
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the timestamp in milliseconds, a random UUID nonce and the key, then the signature
     * last, because SignUtil.sign is given the header map and must see the other headers. Here key
     * is strUser and secret is strPassword.
     */
    private static Map<String, String> initialBasicHeader(String method, String relativeUrl, Map<String, String> headers, Map<String, String> querys, Map<String, String> bodys, List<String> signHeaderPrefixList, String key, String secret) throws MalformedURLException {
        if (headers == null) {
            headers = new HashMap<>();
        }
        //根据API的要求，增加请求也无条件加入的消息头
        headers.put("x-ca-timestamp", String.valueOf(new Date().getTime()));
        headers.put("x-ca-nonce", UUID.randomUUID().toString());
        headers.put("x-ca-key", key);
        headers.put("x-ca-signature", SignUtil.sign(secret, method, relativeUrl, headers, querys, bodys, signHeaderPrefixList));
        return headers;
    }

    /**
     * Orders photos by path string, descending; with millisecond-named files this puts the newest
     * first.
     */
    public class TimeComparator implements Comparator<ItemData> {

        public int compare(ItemData o1, ItemData o2) {
            return o2.getImgPath().compareTo(o1.getImgPath());
        }
    }
}
