/*
 * Records or edits one inspection problem: a description, an optional score, a rectification
 * deadline, up to four photos, one video with its thumbnail and one audio clip. When the intent
 * carries a scoreId, the presenter loads the stored record, and its photos are downloaded on a
 * shared single-thread queue and added to the grid. addPicBeans drives the three-column grid with
 * photos first, then the video item if any, then an action slot while isShow holds, then a VOICE
 * item, while curPicBeans holds only the photos at the same indices. The right title button
 * validates input and uploads photos one by one, then audio, video and thumbnail, each step
 * started from the previous upload's callback. It finally saves the record and finishes with
 * RESULT_OK.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.kt360.safe.activity.JcameraActivity;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.bean.SpecialScoreBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.model.http.imageDownload.DownLoadImageService;
import com.kt360.safe.anew.model.http.imageDownload.ImageDownLoadCallBack;
import com.kt360.safe.anew.presenter.SpecialChangePresenter;
import com.kt360.safe.anew.presenter.contract.SpecialChangeContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the presenter view, TakePhoto's result and permission listeners, the grid adapter's
 * item callbacks and the date picker listener, so all of these events arrive on this one object.
 */
public class SpecialChangeActivity extends BaseActivity<SpecialChangePresenter>
        implements SpecialChangeContract.View, TakePhoto.TakeResultListener, InvokeListener, AddPicAdapter.OnItemClickListener, OnTimeSelectListener {
    private static final String TAG = "SpecialChangeActivity";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_select)
    TextView tvScoreSelect;
    @BindView(R.id.ll_scored)
    LinearLayout llScored;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.et_change)
    EditText etChange;
    private PhotoDialog dialog;

    /**
     * Score options from 0 up to the standard score, filled in initView; the option at index i is
     * built from the string of i.
     */
    private List<SpecialScoreBean> specialScoreBeans = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    /**
     * Grid items: photos at the front, then a video thumbnail item when a video exists, then the
     * action slot item unless isShow is false, with the VOICE item kept last. Every insert at
     * size() - 2 or size() - 1 depends on this order.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Photos only, in the same order and at the same indices as the front of addPicBeans; onDelete
     * removes the same pos from both and the upload chain reads addPicBeans.get(num) for the
     * num-th photo, so both lists must change together.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * True while an action slot item sits at addPicBeans.size() - 2 just before VOICE; false after
     * case 0 of onControlVideoPic removed it with four photos and a video present.
     */
    private boolean isShow = true;
    /**
     * Photo upload results in upload order; cleared at each commit so a retried commit does not
     * repeat URLs.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Counts finished uploads in the current commit chain; while it is below curPicBeans.size() it
     * is also the index of the next photo to send.
     */
    private int num = 0;
    /**
     * Request code for JcameraActivity; its result is handled only when resultCode is 200.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;
    /**
     * Chosen rectification day, shown in the date text and formatted into rectifyLimitTime;
     * startDate and endDate bound the picker from now to 2030-12-31.
     */
    private Calendar dayDate;
    private Calendar startDate;
    private Calendar endDate;
    private TakePhoto takePhoto;
    private TimePickerView pvTime;
    /**
     * Last picked score index, used to reopen the score picker on the same option.
     */
    private int curPos;
    /**
     * Local files waiting for upload; each is reset to "" once its upload succeeds, which is how
     * phoneUploadSuccess moves past it.
     */
    private String audioPath = "", videoImgPath = "";
    private int audioLength = 0;
    /**
     * Upload results for audio, video and thumbnail; saveChange prefers their URLs over the ones
     * loaded from the stored record.
     */
    private FileBean audioFileBean, videoFileBean, videoFilePicBean;
    private String videoPath = "";
    private String videoLength = "";
    /**
     * Held while TakePhoto waits for a runtime permission, so onRequestPermissionsResult can
     * resume the pending call.
     */
    private InvokeParam invokeParam;
    /**
     * Values sent by saveChange; the ids come from the intent, the rest from the loaded record,
     * user input or uploads.
     */
    public String checkContentId = "";
    public String scoreId = "";
    public String checkedOrgCode = "";
    public String checkTemplateId = "";
    public String videoUrl = "";
    public String problemContent = "";
    public String images = "";
    public String score = "";
    public String videoImgUrl = "";
    public String audioUrl = "";
    /**
     * Intent flag; only the exact string "true" shows the score row and makes a score required in
     * canCommit.
     */
    private String isScored = "";
    private String rectifyLimitTime = "";//整改期限
    private volatile String keptImages = "";//saved photo paths whose download failed, each with a trailing comma

    //多线程
    private static ExecutorService singleExecutor;

    /**
     * Lazily creates one executor shared by all instances of this screen; submitted tasks run one
     * at a time, in submission order, on the same background thread.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    /**
     * The download runs on the shared single-thread queue, so the callbacks fire one after another
     * and not in parallel. Their changes to both picture lists and notifyDataSetChanged are
     * posted to the UI thread.
     */
    private void onDownLoad(String url) {
        // The relative url is prefixed with Constants.BUSINESS_URL for the download; on failure
        // the relative value, not the full one, is kept.
        runOnQueue(new DownLoadImageService(this, Constants.BUSINESS_URL + url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(final File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //下载完成成功
                                addPicBeans.add(0, new AddPicBean(file.getPath(), (AddPicBean.Type.HASPIC)));
                                curPicBeans.add(0, new AddPicBean(file.getPath(), (AddPicBean.Type.HASPIC)));
                                // Same slot rule as getCheckScoreInfoSuccess, applied after every
                                // downloaded photo: four photos with a video remove the slot,
                                // fewer than four with a video swap it for a NOPIC item, and four
                                // without a video swap it for NOAUDIOONLY. Fewer than four without
                                // a video leaves the grid as it is.
                                if (curPicBeans.size() == 4 && !TextUtils.isEmpty(videoImgUrl)) {
                                    onControlVideoPic(0);
                                } else if (curPicBeans.size() < 4 && !TextUtils.isEmpty(videoImgUrl)) {
                                    onControlVideoPic(2);
                                } else if (curPicBeans.size() == 4 && TextUtils.isEmpty(videoImgUrl)) {
                                    onControlVideoPic(3);
                                }
                                addPicAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    // Runs on the queue thread, not the UI thread; the url is appended to
                    // keptImages so saveChange still sends it, e.g. failures on "a.jpg" and
                    // "b.jpg" give "a.jpg,b.jpg,".
                    @Override
                    public void onDownLoadFailed() {
                        //下载完成失败
                        keptImages += url + ",";
                    }
                }));
    }

    @Override
    public void deleteCheckProblemSuccess(String msg) {

    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCheckScoreInfoSuccess(SpecialChangePo po) {
        dismissLoadingDialog();
        // Fields are filled only when the stored record reports isRectify as "true"; otherwise the
        // screen keeps its defaults.
        if (po.isRectify.equals("true")) {
            problemContent = po.problemContent;
            etChange.setText(problemContent);
            score = po.score;
            tvScoreSelect.setText(score + "分");
            rectifyLimitTime = po.rectifyLimitTime;
            // The stored deadline is parsed into dayDate, then formatted twice: once for display
            // and once into rectifyLimitTime in the form sent back to the server.
            dayDate.setTime(TimeUtil.toDateBroad(rectifyLimitTime));
            tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
            rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);

            videoLength = po.videoLength;
            // An empty audioLength keeps the current value, which is 0 unless a recording already
            // set it.
            if (!TextUtils.isEmpty(po.audioLength)) {
                audioLength = Integer.parseInt(po.audioLength);
            }
            videoUrl = po.videoUrl;
            videoImgUrl = po.videoImgUrl;
            audioUrl = po.audioUrl;
            if (!TextUtils.isEmpty(audioUrl)) {
                addPicAdapter.setAudioUrl(audioUrl, audioLength + "");
            }
            // The stored video's thumbnail item goes at size() - 2, just before the action slot;
            // with the initial two items it becomes index 0, and downloaded photos are later added
            // in front of it.
            if (!TextUtils.isEmpty(videoImgUrl)) {
                addPicBeans.add(addPicBeans.size() - 2, new AddPicBean("", videoImgUrl, AddPicBean.Type.HASAUDIO));
            }
            // Stored image URLs are comma separated; each one is downloaded and added in its own
            // callback, so the slot adjustment and refresh happen there instead of here.
            if (!TextUtils.isEmpty(po.images)) {
                String[] substring = po.images.split(",");
                for (String urlPath : substring) {
                    onDownLoad(urlPath);
                }
            } else {
                if (curPicBeans.size() == 4 && !TextUtils.isEmpty(videoImgUrl)) {
                    onControlVideoPic(0);
                } else if (curPicBeans.size() < 4 && !TextUtils.isEmpty(videoImgUrl)) {
                    onControlVideoPic(2);
                } else if (curPicBeans.size() == 4 && TextUtils.isEmpty(videoImgUrl)) {
                    onControlVideoPic(3);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String flag) {
        // flag echoes the value passed to phoneUpload; any flag other than 2, 3 or 4, which here
        // is "1", is treated as a photo.
        switch (flag) {
            case "2"://音频
                audioFileBean = fileBean;
                audioPath = "";
                break;
            case "3"://视频
                videoFileBean = fileBean;
                videoPath = "";
                break;
            case "4"://视频图片
                videoFilePicBean = fileBean;
                videoImgPath = "";
                break;
            default://图片
                fileBeans.add(fileBean);
                break;
        }
        // With three photos and an audio file, the first three callbacks raise num to 1, 2 and 3,
        // sending the photos at indices 1 and 2 and then the audio; the audio's callback makes num
        // 4, finds audioPath empty and moves on to video or saveChange.
        num++;
        if (num < curPicBeans.size()) {
            // The photo is read from addPicBeans at index num, which is the num-th photo because
            // photos lead that list in curPicBeans order; every photo is sent as "image.png".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    "image.png", RequestBody.create(MediaType.parse("application/octet-stream"),
                            new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("specialcheck", part, "1");
        } else {
            // The audio, video and thumbnail uploads each clear their path once done, so the next
            // callback skips to the following item. When every path is empty, saveChange runs.
            // Because of this order, audio goes before video, and video before its thumbnail.
            if (!TextUtils.isEmpty(audioPath)) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), fileBody);
                mPresenter.phoneUpload("specialcheck", part, "2");
            } else if (!TextUtils.isEmpty(videoPath)) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), fileBody);
                mPresenter.phoneUpload("specialcheck", part, "3");
            } else if (!TextUtils.isEmpty(videoImgPath)) {
                MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                        "image.png", RequestBody.create(MediaType.parse("application/octet-stream"),
                                new File(videoImgPath)));
                mPresenter.phoneUpload("specialcheck", part, "4");
            } else {
                saveChange();
            }
        }
    }

    @Override
    public void getCheckRecordListSuccess(SpecialChangeRecordListBean listInfo) {

    }

    @Override
    public void saveOrUpdateCheckRecordSuccess(String msg) {
        // Reports RESULT_OK to the caller and closes the screen only after a successful save.
        dismissLoadingDialog();
        ToastUtil.shortShow(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved state before the base class sets
        // up the screen, since the dialog callbacks use the takePhoto field directly without
        // calling getTakePhoto.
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
        // TakePhoto sees every result first so it can finish camera and gallery picks; the video
        // result from JcameraActivity is handled below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code this screen expects from JcameraActivity; any other code, a
        // cancel included, leaves the grid unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case REQ_NOTICE_VIDEO_CODE:
                    videoPath = data.getStringExtra("videoPath");
                    videoLength = data.getStringExtra("videoLong");
                    videoImgPath = data.getStringExtra("videoImgUrl");
                    // A 240 by 240 thumbnail is cut from the recorded video and written to the
                    // videoImgPath the recorder returned; that file later becomes the upload with
                    // flag 4.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    Bitmap imageThumbnail = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);
                    UploadFile.saveBitmap2SDCard(imageThumbnail, videoImgPath);
                    // The video item goes just before the action slot; with four photos the slot
                    // is then removed (case 0), otherwise it is replaced by a NOPIC item (case 2).
                    addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                    if (curPicBeans.size() == 4) {
                        onControlVideoPic(0);
                    } else {
                        onControlVideoPic(2);
                    }
                    addPicAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //视频数量控制
    private void onControlVideoPic(int flag) {
        // Every case first removes the item at size() - 2, so it must run only while an action
        // slot, not the video item, sits there. Case 0 leaves no slot and clears isShow; cases 1,
        // 2 and 3 put a NOAUDIO, NOPIC or NOAUDIOONLY item before VOICE and set isShow. Example:
        // [p1, p2, video, slot, VOICE] with case 2 becomes [p1, p2, video, NOPIC, VOICE].
        switch (flag) {
            default:
                break;
            case 0://移除视频图片 不显示视频图标
                addPicBeans.remove(addPicBeans.size() - 2);
                isShow = false;
                break;
            case 1://移除视频图片 显示视频图标
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
                break;
            case 2://显示视频图片 不显示视频图标
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
                break;
            case 3://移除视频图片 只显示拍视频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Translates the grant result and hands it with invokeParam to handlePermissionsResult, so
        // TakePhoto can continue the call it was waiting on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The recycler is set up before initView, because a load started there fills addPicAdapter
        // and addPicBeans in its callback.
        setTitle("检查问题");
        initGoback();
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        initRecycler();
        initView();
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    private void initRecycler() {
        isShow = true;
        // The grid starts with two items, an action slot and the VOICE item, and later inserts at
        // size() - 1 or size() - 2 keep VOICE at the end.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        isScored = getIntent().getStringExtra("isScored");
        scoreId = getIntent().getStringExtra("scoreId");
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        String standard = getIntent().getStringExtra("standard");
        tvContent.setText(standard);
        String standardScore = getIntent().getStringExtra("standardScore");
        tvScore.setText(standardScore + "分");

        // Integer.valueOf throws NumberFormatException when standardScore is missing or not a
        // whole number. For "5" the loop runs i = 0 to 5, giving six options "0" to "5".
        Integer standardsScore = Integer.valueOf(standardScore);
        for (int i = 0; i < standardsScore + 1; i++) {
            specialScoreBeans.add(new SpecialScoreBean(i + ""));
        }
        if (!TextUtils.isEmpty(isScored) && isScored.equals("true")) {
            llScored.setVisibility(View.VISIBLE);
        } else {
            llScored.setVisibility(View.GONE);
        }

        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // The deadline can be picked from now to 2030-12-31, by year, month and day only, and
        // defaults to today.
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime=TimeUtil.getDateTimeFromCalendar(dayDate);
        pvTime = new TimePickerBuilder(this, this)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // Only an existing record, identified by scoreId, is loaded; without one the screen starts
        // empty.
        if (!TextUtils.isEmpty(scoreId)) {
            showLoadingDialog("加载中");
            mPresenter.getCheckScoreInfo(scoreId);
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhoto is wrapped by TakePhotoInvocationHandler with this as the InvokeListener,
            // so each pick first passes through invoke() for its permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Each picked image is added at index 0 of both lists, keeping them aligned; the
        // compressed path is stored, so uploads send the compressed file.
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        // Only reaching exactly four photos changes the slot: with no recorded or stored video it
        // becomes NOAUDIOONLY (case 3), otherwise it is removed (case 0). Below four the current
        // slot stays.
        if (curPicBeans.size() == 4) {
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(0);
            }
        }
        // Only the adapter refresh is posted to the UI thread; the list changes above happen on
        // the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the permission request is still pending; the parameter is then kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo1, boolean isVideo) {
        // The two flags go to PhotoDialog unchanged: onTakePhoto passes (false, true),
        // onTakeVideoPhoto (true, true) and onTakeVideo (true, false).
        dialog = new PhotoDialog(SpecialChangeActivity.this, isVideo1, isVideo);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {//拍照
                onCompressConfig();
                // Each capture goes to a new timestamped file from getFile.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {//相册
                onCompressConfig();
                // The gallery limit is what is left of four photos, e.g. one photo already allows
                // up to three picks.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {//拍视频
                // The recording comes back through onActivityResult under REQ_NOTICE_VIDEO_CODE.
                Intent intent = new Intent(SpecialChangeActivity.this, JcameraActivity.class);
                startActivityForResult(intent, REQ_NOTICE_VIDEO_CODE);
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    private void onCompressConfig() {
        // Images are compressed with Luban to at most 800 by 800 pixels and 500 * 1024 = 512000
        // bytes; enableReserveRaw(true) keeps the raw image beside the compressed one.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(500 * 1024)
                .create()
        );
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // The file name is the current time in milliseconds under /temp on external storage; the
        // folder is created when it does not exist.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @OnClick({R.id.tv_right, R.id.ll_select_date, R.id.rl_score_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right://完成
                // canCommit returns "ok" or the message to show, and also stores the trimmed
                // description in problemContent for saveChange.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // num and fileBeans are reset so each commit starts a fresh chain from the
                    // first photo.
                    num = 0;
                    fileBeans.clear();
                    // Photos go first; without photos, audio and then video are started directly,
                    // and a thumbnail is sent only from the video's upload callback. With nothing
                    // to upload, saveChange runs at once.
                    if (curPicBeans.size() > 0) {
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                                "image.png", RequestBody.create(MediaType.parse("application/octet-stream"),
                                        new File(addPicBeans.get(num).getPath())));
                        mPresenter.phoneUpload("specialcheck", part, "1");
                    } else {
                        if (!TextUtils.isEmpty(audioPath)) {
                            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), fileBody);
                            mPresenter.phoneUpload("specialcheck", part, "2");
                        } else if (!TextUtils.isEmpty(videoPath)) {
                            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), fileBody);
                            mPresenter.phoneUpload("specialcheck", part, "3");
                        } else {
                            saveChange();
                        }
                    }
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
            case R.id.ll_select_date://选择日期
                // The picker opens on the current deadline.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.rl_score_select://评分
                // The picker is rebuilt on every tap; a selection stores both the shown text and
                // the score string, e.g. index 3 picks the bean built from "3".
                OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        curPos = options1;
                        tvScoreSelect.setText(specialScoreBeans.get(curPos).getPickerViewText() + "分");
                        score = specialScoreBeans.get(curPos).getScore();
                    }
                })
                        .isDialog(true)
                        .build();
                picker.setPicker(specialScoreBeans);
                picker.setSelectOptions(curPos);
                setGravity(picker);
                break;
        }
    }

    private void setGravity(OptionsPickerView pvOptions) {
        // Only a picker built with isDialog(true) has a dialog; otherwise nothing is shown. The
        // content is stretched to full width and pinned to the bottom with the slide animation.
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pvOptions.show();
        }
    }

    private void setGravity(TimePickerView pvOptions) {
        // Same bottom placement for the date picker; pvTime is built with isDialog(true) in
        // initView, so its dialog exists.
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
            pvOptions.show();
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked day replaces dayDate; the display text and the server value rectifyLimitTime
        // use two different TimeUtil formats.
        dayDate.setTime(date);
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime=TimeUtil.getDateTimeFromCalendar(dayDate);
    }

    private String canCommit() {
        // An empty description fails first; a score is required only when isScored is "true".
        problemContent = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(problemContent)) {
            return "请输入问题描述";
        } else if (!TextUtils.isEmpty(isScored) && isScored.equals("true") && TextUtils.isEmpty(score)) {
            return "请选择评分";
        } else {
            return "ok";
        }
    }

    private void saveChange() {
        StringBuilder sb = new StringBuilder();
        // Uploaded photo URLs, then the saved paths whose download failed (keptImages), are
        // joined with commas, and the trailing comma is removed. Three uploads give "a,b,c", and
        // none give "".
        if (fileBeans.size() > 0) {
            for (FileBean path : fileBeans) {
                sb.append(path.getFileUrl() + ",");
            }
        }
        sb.append(keptImages);
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        images = sb.toString();
        // An uploaded URL replaces the loaded one only when the upload produced a non-empty URL,
        // so a stored video, thumbnail or audio that was not re-recorded keeps its loaded URL.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }

        //上传
        mPresenter.saveOrUpdateCheckRecord(rectifyLimitTime, checkContentId, videoUrl, scoreId, checkedOrgCode, videoLength, checkTemplateId, audioLength + "", problemContent, images, score, videoImgUrl, audioUrl, "true");
    }


    @Override
    public void onDelete(int pos) {
        // pos indexes both lists, which holds because photos occupy the same leading positions in
        // each.
        addPicBeans.remove(pos);
        curPicBeans.remove(pos);
        // With a slot present it is rebuilt: NOAUDIO when no video exists (case 1), NOPIC
        // otherwise (case 2). With no slot, one is added back before VOICE, since fewer than four
        // photos now leave room for more.
        if (isShow) {
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(1);
            } else {
                onControlVideoPic(2);
            }
        } else {
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
            } else {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
            }
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakePhoto() {
        initTakePhotDialog(false, true);
        dialog.show();
    }

    @Override
    public void onPicClick(int pos, String path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> curPicPath = new ArrayList<>();
        // The viewer gets every photo path plus index pos; pos matches because photos lead
        // addPicBeans in curPicBeans order.
        for (AddPicBean path1 : curPicBeans) {
            curPicPath.add(path1.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) curPicPath);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", pos);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(int pos) {
        // All local and stored video state is cleared, so the slot rules and onPlay no longer see
        // a video.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
        addPicBeans.remove(pos);
        // The slot is rebuilt for the no-video case: NOAUDIOONLY with four photos (case 3),
        // otherwise NOAUDIO (case 1); when no slot existed, the matching one is added before
        // VOICE.
        if (isShow) {
            if (curPicBeans.size() == 4) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if (curPicBeans.size() == 4) {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
            } else {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
            }
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakeVideoPhoto() {
        initTakePhotDialog(true, true);
        dialog.show();
    }

    @Override
    public void onTakeVideo() {
        initTakePhotDialog(true, false);
        dialog.show();
    }

    @Override
    public void onPlay(String url) {
        // A video recorded on this screen plays from its local path; otherwise the stored videoUrl
        // plays with Constants.BUSINESS_URL prefixed.
        if (TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
        }

    }

    @Override
    public void onVideoPath(String path) {
        // The adapter reports a recording here; it is stored as audioPath and sent with flag 2
        // during commit.
        audioPath = path;
    }

    @Override
    public void onVideoLength(int time) {
        // Stored as audioLength and sent as text by saveChange.
        audioLength = time;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressedSupport() {
        // A back press that JZVideoPlayer consumes does not close the screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_change;
    }
}
