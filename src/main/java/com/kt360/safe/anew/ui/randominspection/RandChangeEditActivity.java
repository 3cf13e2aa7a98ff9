/*
 * Edits one hazard-rectification record from a special inspection, covering a problem description,
 * an optional score, a deadline date, up to four photos, one video with its thumbnail and one
 * audio clip. When the intent carries a scoreId, the presenter loads the saved record and
 * getCheckScoreInfoSuccess fills the form, fetching saved photos on a shared single-thread
 * executor. addPicBeans feeds the grid adapter and holds photos first, then any video thumbnail,
 * then an add tile, with the voice tile last; onControlVideoPic swaps the add tile as counts
 * change. On submit, photos, audio, video and thumbnail upload one at a time, each
 * phoneUploadSuccess starting the next. saveChange then sends the record, and the activity
 * finishes with RESULT_OK.
 */
package com.kt360.safe.anew.ui.randominspection;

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
import com.kt360.safe.anew.model.bean.SpecialScoreBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.model.http.imageDownload.DownLoadImageService;
import com.kt360.safe.anew.model.http.imageDownload.ImageDownLoadCallBack;
import com.kt360.safe.anew.presenter.RandChangeEditPresenter;
import com.kt360.safe.anew.presenter.contract.RandChangeEditContract;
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
 * describe 专项检查 --》隐患整改
 */

@SuppressWarnings({"unused"})
public class RandChangeEditActivity extends BaseActivity<RandChangeEditPresenter>
        implements RandChangeEditContract.View, TakePhoto.TakeResultListener, InvokeListener,
        AddPicAdapter.OnItemClickListener, OnTimeSelectListener {
    // Request code for the JcameraActivity recorder opened from the photo dialog; onActivityResult
    // reads the video extras only when this code comes back with result code 200.
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;
    @BindView(R.id.et_change) EditText etChange;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.ll_scored) LinearLayout llScored;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.tv_select_date) TextView tvSelectDate;
    @BindView(R.id.tv_score_select) TextView tvScoreSelect;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.ll_select_date) LinearLayout llSelectDate;
    private static final String TAG = "SpecialChangeActivity";
    // Static, so every instance of this activity shares one worker thread; runOnQueue creates it
    // lazily and it runs the image downloads one after another.
    private static ExecutorService singleExecutor;//单线程任务   着手创建线程池
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private PhotoDialog dialog;
    private AddPicAdapter addPicAdapter;
    private List<SpecialScoreBean> specialScoreBeans = new ArrayList<>();
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    // Holds photos only, kept in step with the front of addPicBeans: both lists get each photo at
    // index 0 and lose it at the same position, so a grid position below curPicBeans.size()
    // indexes both. Its size drives the four-photo limit.
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    // Tracks whether an add tile currently sits just before the voice tile. onControlVideoPic(0)
    // is the only place that clears it, and onDelete and onDeleteVideo read it to choose between
    // replacing the tile and inserting one.
    private boolean isShow = true;//是否显示播放
    // URLs returned by photo uploads, in upload order; cleared at each submit and joined into
    // images by saveChange.
    private List<FileBean> fileBeans = new ArrayList<>();
    // Counts successful uploads in the current submit; while it is below curPicBeans.size() it is
    // also the index in addPicBeans of the next photo to send. Reset to 0 on each submit.
    private int num = 0;
    // Set by the adapter through onVideoPath and cleared once its upload succeeds, so a retried
    // submit does not send it again.
    private String audioPath = "";//音频路径
    private int audioLength = 0;//音频时长
    private String videoPath = "";//视频路径
    private String videoImgPath = "";//视频缩略图
    private String videoLength = "";//视频时长
    // Server results of the audio, video and thumbnail uploads (ids 2, 3 and 4). They persist
    // across submits, and saveChange prefers their URLs over the loaded ones.
    private FileBean audioFileBean;
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    // Index of the last chosen score, used to preselect the score picker; option i is built from
    // the string of i.
    private int curPos;
    private TimePickerView pvTime;
    // Chosen rectification deadline, set to today in initView and overwritten by the loaded record
    // and by onTimeSelect; it also presets the date picker.
    private Calendar dayDate;
    private Calendar startDate;
    private Calendar endDate;
    // Identifiers read from the intent in initView and passed unchanged to
    // saveOrUpdateCheckRecord; scoreId also selects the record to load.
    public String checkContentId = "";
    public String scoreId = "";
    public String checkedOrgCode = "";
    public String checkTemplateId = "";

    // Server-relative path of the saved video; onPlay prefixes it with Constants.BUSINESS_URL when
    // there is no local videoPath.
    public String videoUrl = "";//视频路径  若是整改之后的视频

    public String problemContent = "";//问题描述
    // Filled only by saveChange as a comma-joined list; the loaded record's image list is not
    // stored here but downloaded instead.
    public String images = "";//照片的路径不能超过4张
    // Empty until the loaded record or the score picker sets it; canCommit demands it only when
    // isScored is "true".
    public String score = "";//得分
    public String videoImgUrl = "";//视频截图
    public String audioUrl = "";//音频路径
    private String isScored = "";
    private volatile String keptImages = "";//saved photo paths whose download failed, each with a trailing comma

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    // Tasks run in submission order on the single shared thread and never on the UI thread, so any
    // UI work they do must be posted back, as onDownLoad does.
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            //创建单线程池
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    // Fetches a saved photo from Constants.BUSINESS_URL plus the given relative path. On success,
    // the local file joins both photo lists at index 0, so photos that finish later appear first.
    // On failure, the relative path is kept in keptImages so saveChange still sends it.
    private void onDownLoad(String downLoadUrl) {
        //当前是在主线程
        runOnQueue(new DownLoadImageService(this, Constants.BUSINESS_URL + downLoadUrl,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        //当前是在子线程
                        final String path = file.getPath();
                        // Callback runs on the single worker thread, so the list changes and the
                        // adapter refresh are posted to the UI thread. The size checks
                        // swap the add tile once 4 photos exist or a video thumbnail is shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addPicBeans.add(0, new AddPicBean(path, AddPicBean.Type.HASPIC));
                                curPicBeans.add(0, new AddPicBean(path, AddPicBean.Type.HASPIC));
                                // With a video shown, 4 photos drop the add tile (case 0) and
                                // fewer photos turn it into NOPIC (case 2). With no video and 4
                                // photos it becomes NOAUDIOONLY (case 3). Fewer than 4 photos
                                // without a video leave the tile as it is.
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

                    @Override
                    public void onDownLoadFailed() {
                        // Runs on the worker thread, which is why keptImages is volatile. The
                        // trailing comma lets saveChange append this text after the uploaded URLs
                        // and trim one final character.
                        keptImages += downLoadUrl + ",";
                    }
                }));
    }

    @Override protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayout() {
        return R.layout.a_activity_rand_change_edit;
    }

    // initRecycler must create addPicAdapter before initView may start loading the record, because
    // the load callback writes into the adapter's list.
    @Override protected void initEventAndData() {
        setTitle("检查问题");
        initGoback();
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        initRecycler();
        initView();
    }

    private void initRecycler() {
        // The grid starts with exactly two tiles, the add tile of type NOAUDIO and the voice tile,
        // and every later insert keeps the voice tile in last place.
        isShow = true;
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
    }

    @SuppressLint("SetTextI18n") private void initView() {
        // Every extra is read as a string; the score row is shown only when isScored equals
        // "true".
        isScored = getIntent().getStringExtra("isScored");//是否打分
        scoreId = getIntent().getStringExtra("scoreId");
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        String standard = getIntent().getStringExtra("standard");//对应标准
        tvContent.setText(standard);
        String standardScore = getIntent().getStringExtra("standardScore");//应扣分数
        tvScore.setText(standardScore + "分");
        // standardScore must be a decimal integer string, or Integer.valueOf throws. The options
        // run from 0 to the maximum inclusive, so "5" gives six choices, 0 through 5.
        Integer maxScore = Integer.valueOf(standardScore);
        for (int i = 0; i < maxScore + 1; i++) {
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
        // The deadline can be any day from today through 2030-12-31, and the picker shows only
        // year, month and day.
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        // rectifyLimitTime holds the submitted form of the date while tvSelectDate shows the
        // display form; both are refreshed together wherever dayDate changes.
        rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);//默认的时间
        pvTime = new TimePickerBuilder(this, this).setRangDate(startDate, endDate)
                .setType(new boolean[] { true, true, true, false, false, false })
                .isDialog(true)
                .build();
        // A new record has no scoreId, so nothing is loaded and the form stays blank.
        if (!TextUtils.isEmpty(scoreId)) {
            showLoadingDialog("加载中");
            mPresenter.getCheckScoreInfo(scoreId);
        }
    }

    // Created once and wrapped by TakePhotoInvocationHandler so that each call first passes
    // through invoke() for a permission check. onCreate calls this before anything else, which is
    // why the dialog callbacks can use the takePhoto field directly.
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    // Hides the loading dialog for any failed call. A failed upload stops the upload chain, and
    // the next submit starts again from the first photo.
    @Override public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @SuppressLint("SetTextI18n") @Override public void getCheckScoreInfoSuccess(SpecialChangePo body) {
        dismissLoadingDialog();
        // Only a record flagged as a hazard fills the form; any other record leaves the defaults
        // in place.
        if (body.isRectify.equals("true")) {
            //是隐患
            this.problemContent = body.problemContent;
            etChange.setText(problemContent);
            this.score = body.score;
            tvScoreSelect.setText(score + "分");
            rectifyLimitTime = body.rectifyLimitTime;
            // The loaded deadline is parsed and then formatted again, so rectifyLimitTime ends up
            // in the same form that onTimeSelect produces.
            dayDate.setTime(TimeUtil.toDateBroad(rectifyLimitTime));
            tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
            rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);
            videoLength = body.videoLength;
            if (!TextUtils.isEmpty(body.audioLength)) {
                // audioLength stays 0 when the record gives no length; parseInt throws on a
                // non-numeric value.
                audioLength = Integer.parseInt(body.audioLength);
            }
            this.videoUrl = body.videoUrl;
            this.videoImgUrl = body.videoImgUrl;
            this.audioUrl = body.audioUrl;

            if (!TextUtils.isEmpty(audioUrl)) {
                // Hands the saved audio and its length to the adapter. audioPath stays empty, so
                // this audio is not uploaded again.
                addPicAdapter.setAudioUrl(audioUrl, audioLength + "");
            }

            if (!TextUtils.isEmpty(videoImgUrl)) {
                // Inserted at size - 2, just before the add tile, with an empty local path and the
                // remote thumbnail URL.
                addPicBeans.add(addPicBeans.size() - 2,
                        new AddPicBean("", videoImgUrl, AddPicBean.Type.HASAUDIO));
            }
            if (!TextUtils.isEmpty(body.images)) {
                // Each saved photo is downloaded to a local file and uploaded again on submit. For
                // these photos the add-tile adjustment happens in each download callback instead
                // of here.
                String[] split = body.images.split(",");
                for (String s : split) {
                    onDownLoad(s);
                }
            } else {

                // No photos were downloaded, so unless the user has already added some, only the
                // video case (2) changes the add tile.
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

    // Called by the presenter after each upload; uploadFileId names the kind sent: "1" photo, "2"
    // audio, "3" video, "4" video thumbnail. It stores the result, then starts exactly one next
    // upload or calls saveChange, so uploads never overlap. With two photos and an audio clip, the
    // order is 1, 1, 2, then saveChange.
    @Override public void phoneUploadSuccess(FileBean body, String uploadFileId) {
        switch (uploadFileId) {
            case "2":
                audioFileBean = body;
                audioPath = "";
                break;
            case "3":
                videoFileBean = body;
                videoPath = "";
                break;
            case "4":
                videoFilePicBean = body;
                videoImgPath = "";
                break;
            default:
                fileBeans.add(body);
                break;
        }
        // num counts every success, audio and video included; once past the photos it only grows,
        // which keeps the photo branch closed.
        num++;
        if (num < curPicBeans.size()) {
            //附件上传
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                    new File(addPicBeans.get(num).getPath()));
            @SuppressLint("DefaultLocale") String fileName =
                    String.format("image.png", System.currentTimeMillis());
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", fileName, requestBody);
            mPresenter.phoneUpload("specialcheck", part, "1");
        } else {
            if (!TextUtils.isEmpty(audioPath)) {
                //附件上传完成  开始语音路径
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                        new File(audioPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                        new File(audioPath).getName(), requestBody);
                mPresenter.phoneUpload("specialcheck", part, "2");
                // The path is cleared when its upload succeeds, so the next success moves on to
                // video, then the thumbnail, then saveChange.
            } else if (!TextUtils.isEmpty(videoPath)) {
                //语音上传完成 开始视频上传
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                        new File(videoPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                        new File(videoPath).getName(), requestBody);

                mPresenter.phoneUpload("specialcheck", part, "3");
            } else if (!TextUtils.isEmpty(videoImgPath)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                        new File(videoImgPath));
                //视频上传完变成保存图片上传
                @SuppressLint("DefaultLocale") String fileName =
                        String.format("image.png", System.currentTimeMillis());
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("file", fileName, requestBody);
                mPresenter.phoneUpload("specialcheck", part, "4");
            } else {
                //所有的都上传完毕
                saveChange();
            }
        }
    }

    // Deadline string sent with the record; initView sets it to today by default.
    private String rectifyLimitTime = "";//隐患整改期限

    @Override public void saveOrUpdateCheckRecordSuccess(String body) {
        dismissLoadingDialog();
        ToastUtil.shortShow(body);
        // RESULT_OK tells the caller that the record was saved.
        setResult(RESULT_OK);
        finish();
    }

    // Creates takePhoto first so every later handler finds it set, and lets it restore its saved
    // capture state.
    @Override protected void onCreate(Bundle savedInstanceState) {
        // 以下代码为拍照或从图库中获取图片所必须
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // 以下代码为拍照或从图库中获取图片所必须
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 以下代码为拍照或从图库中获取图片所必须
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

        } else if (resultCode == 200) {
            if (requestCode == REQ_NOTICE_VIDEO_CODE) {
                // The videoImgUrl extra is used as a local file path, and the thumbnail is written
                // to that path.
                videoPath = data.getStringExtra("videoPath");//视频路径
                videoLength = data.getStringExtra("videoLong");//视频时长
                videoImgPath = data.getStringExtra("videoImgUrl");//视频截图
                // A mini-kind thumbnail of the video is scaled to 240 by 240 and saved at
                // videoImgPath so it can be uploaded as part 4.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                        MediaStore.Images.Thumbnails.MINI_KIND);
                Bitmap imgBitmap =
                        ThumbnailUtils.extractThumbnail(bitmap, 240, 240);//编码成缩略图
                UploadFile.saveBitmap2SDCard(imgBitmap, videoImgPath);
                // Placed just before the add tile. With 4 photos the add tile is then removed
                // (case 0); otherwise it becomes NOPIC (case 2).
                addPicBeans.add(addPicBeans.size() - 2,
                        new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                if (curPicBeans.size() == 4) {
                    onControlVideoPic(0);
                } else {
                    onControlVideoPic(2);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }

    // Every case first removes the element at size - 2, which must be the add tile, so callers
    // need isShow true. Cases 1 to 3 then insert a fresh tile of the named type in that spot,
    // before the voice tile, so repeating them only replaces the tile. Case 0 leaves no add tile
    // and clears isShow. Any other value does nothing.
    private void onControlVideoPic(int i) {
        switch (i) {
            case 0:
                //没有音频可以上传  有视频
                addPicBeans.remove(addPicBeans.size() - 2);
                isShow = false;
                break;
            case 1:
                //有音频可以上传  没有视频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
                break;
            case 2:
                //有音频  有视频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
                break;
            case 3:
                //图片已满4张  没有视频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1,
                        new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
                break;
        }
    }

    // Resumes the picker call that invoke saved once the user answers the permission prompt.
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以下代码为拍照或从图库中获取图片所必须
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    // Called by TakePhoto with the compressed images, each added at index 0 of both photo lists.
    // Reaching 4 photos changes the add tile: it becomes NOAUDIOONLY when there is no local or
    // saved video, and is removed otherwise. The grid refresh is posted through runOnUiThread.
    @Override public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        if (curPicBeans.size() == 4) {
            //没有音频可以上传  有视频
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(0);
            }
        }
        runOnUiThread(new Runnable() {
            @Override public void run() {
                addPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    // Checks the permission that the TakePhoto method being called needs. When the answer is WAIT,
    // the call is saved so onRequestPermissionsResult can resume it.
    @Override public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type;
        type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    // Builds a fresh PhotoDialog on each open, with the flags chosen by the adapter callback, and
    // routes its buttons. Camera and gallery go through TakePhoto with compression set; video
    // starts JcameraActivity for a result.
    @SuppressLint("HandlerLeak") protected void initTakePhotDialog(boolean showVideo,
                                                                    boolean needEdit) {
        dialog = new PhotoDialog(this, showVideo, needEdit);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override public void camera() {
                onCompressConfig();
                // The capture is written to a new timestamped file from getFile.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override public void gallery() {
                onCompressConfig();
                // Asks for at most as many images as keep the total at four; with 1 photo present,
                // the user may pick 3.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override public void video() {
                Intent intent = new Intent(RandChangeEditActivity.this, JcameraActivity.class);
                startActivityForResult(intent, REQ_NOTICE_VIDEO_CODE);
                dialog.dismiss();
            }

            @Override public void cancel() {
                dialog.dismiss();
            }
        });
    }

    // Luban compression limited to 800 by 800 pixels and 500 KB (500 * 1024 bytes), set again
    // before each capture or pick.
    private void onCompressConfig() {
        //压缩配置
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(500 * 1024)
                .create());
        config.enableReserveRaw(true);//拍照后原图是否保存
        takePhoto.onEnableCompress(config, true);
    }

    // Names the file by the current time in milliseconds under temp on external storage and
    // creates the folder if needed, so each capture gets its own file.
    private Uri getFile() {
        //保存路径
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        return Uri.fromFile(file);
    }

    @OnClick({ R.id.ll_select_date, R.id.rl_score_select, R.id.tv_right }) public void onViewClicked(
            View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                // The date picker opens on the current deadline.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.rl_score_select:
                // The score picker is rebuilt on each tap and preselects curPos; a choice stores
                // the index, shows the text and sets score.
                OptionsPickerView scorePicker = new OptionsPickerBuilder(this,
                        new OnOptionsSelectListener() {
                            @SuppressLint("SetTextI18n") @Override
                            public void onOptionsSelect(int options1, int options2, int options3,
                                                        View v) {
                                curPos = options1;
                                tvScoreSelect.setText(
                                        specialScoreBeans.get(curPos).getPickerViewText() + "分");
                                score = specialScoreBeans.get(curPos).getScore();
                            }
                        }).isDialog(true).build();
                scorePicker.setPicker(specialScoreBeans);
                scorePicker.setSelectOptions(curPos);
                setGravity(scorePicker);
                break;
            case R.id.tv_right:
                // canCommit returns "ok" or the message to show; on failure it is called a second
                // time just to get that message.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // num and fileBeans restart with each submit, so a retry after a failed upload
                    // sends every photo again.
                    num = 0;
                    fileBeans.clear();
                    //附件上传开始
                    if (curPicBeans.size() > 0) {
                        // The chain starts with the first photo at index 0 of addPicBeans, and
                        // phoneUploadSuccess continues it.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                                new File(addPicBeans.get(num).getPath()));
                        @SuppressLint("DefaultLocale") String fileName =
                                String.format("image.png", System.currentTimeMillis());
                        MultipartBody.Part part =
                                MultipartBody.Part.createFormData("file", fileName, requestBody);
                        mPresenter.phoneUpload("specialcheck", part, "1");
                    } else {
                        // Without photos the chain starts at the audio, or else at the video, and
                        // the thumbnail follows the video through phoneUploadSuccess. With none of
                        // these, the record is saved at once.
                        if (!TextUtils.isEmpty(audioPath)) {
                            //附件上传完成  开始语音路径
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                                    new File(audioPath));
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                                    new File(audioPath).getName(), requestBody);
                            mPresenter.phoneUpload("specialcheck", part, "2");
                        } else if (!TextUtils.isEmpty(videoPath)) {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                                    new File(videoPath));
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                                    new File(videoPath).getName(), requestBody);
                            mPresenter.phoneUpload("specialcheck", part, "3");
                        } else {
                            //最后走到这一步就是直接完成
                            saveChange();
                        }
                    }
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    // Pins the picker dialog to the bottom at full width with the slide animation, then shows it;
    // a picker without a dialog is not shown.
    private void setGravity(OptionsPickerView score_id) {
        Dialog mDialog = score_id.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            score_id.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            score_id.show();
        }
    }

    // Same bottom placement for the date picker, except that the window's own size is left
    // unchanged.
    private void setGravity(TimePickerView score_id) {
        Dialog mDialog = score_id.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            score_id.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            score_id.show();
        }
    }

    // Called by the date picker; keeps dayDate, the shown text and rectifyLimitTime in step with
    // each other.
    @Override public void onTimeSelect(Date date, View v) {
        //选择时间
        dayDate.setTime(date);
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);
    }

    // Also copies the trimmed description into problemContent, which saveChange sends. A score is
    // required only when isScored is "true".
    private String canCommit() {
        problemContent = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(problemContent)) {
            return "请输入问题描述";
        }
        if (!TextUtils.isEmpty(isScored) && isScored.equals("true") && TextUtils.isEmpty(score)) {
            //后台打分，且没选择分数
            return "请选择评分";
        }

        return "ok";
    }

    // Joins new photo URLs, then the saved paths whose download failed (keptImages), with commas,
    // e.g. "a" and "b" give "a,b", and none gives "". Video, thumbnail and audio keep their loaded
    // URLs unless a new upload returned one.
    private void saveChange() {
        StringBuilder stringBuilder = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean f : fileBeans) {
                stringBuilder.append(f.getFileUrl());
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(keptImages);
        if (stringBuilder.length() > 0) {
            // Removes the single trailing comma left by the last part; an empty builder is left
            // alone.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        images = stringBuilder.toString();

        // Each remote URL is replaced only when its upload returned a non-empty URL; otherwise the
        // loaded value is sent, or an empty string after onDeleteVideo.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }
        //最后保存或修改
        mPresenter.saveOrUpdateCheckRecord(rectifyLimitTime, checkContentId, videoUrl, scoreId,
                checkedOrgCode, videoLength, checkTemplateId, audioLength + "", problemContent,
                images, score, videoImgUrl, audioUrl, "true");
    }

    // Called for a photo at a grid position, which is also its index in curPicBeans because photos
    // lead addPicBeans. An existing add tile is replaced, with NOAUDIO when there is no video and
    // NOPIC when there is one. If case 0 had removed the tile, a new one is inserted before the
    // voice tile and isShow is set again.
    @Override public void onDelete(int position) {
        addPicBeans.remove(position);
        curPicBeans.remove(position);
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

    @Override public void onTakePhoto() {
        initTakePhotDialog(false, true);
        dialog.show();
    }

    // Opens the viewer over the local paths of all photos, starting at pos, which equals the
    // photo's index because photos lead the grid.
    @Override public void onPicClick(int pos, String path) {
        //右边点击
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> stringList = new ArrayList<String>();
        for (AddPicBean addPicBean : curPicBeans) {
            stringList.add(addPicBean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) stringList);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", pos);
        startActivity(intent);
    }

    // Clears both the local and the saved video fields and removes the thumbnail at pos. The add
    // tile then comes back as NOAUDIOONLY with 4 photos and NOAUDIO otherwise, replacing an
    // existing tile or inserting one when none was present.
    @Override public void onDeleteVideo(int pos) {
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
        addPicBeans.remove(pos);
        if (isShow) {
            if (curPicBeans.size() == 4) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if (curPicBeans.size() == 4) {
                addPicBeans.add(addPicBeans.size() - 1,
                        new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
            } else {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
            }
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override public void onTakeVideoPhoto() {
        initTakePhotDialog(true, true);
        dialog.show();
    }

    @Override public void onTakeVideo() {
        initTakePhotDialog(true, false);
        dialog.show();
    }

    // Plays the local recording when one exists, and otherwise the saved video at
    // Constants.BUSINESS_URL plus videoUrl, in a fullscreen player.
    @Override public void onPlay(String url) {
        //开始播放
        if (TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(RandChangeEditActivity.this,
                    JZVideoPlayerStandard.class, Constants.BUSINESS_URL + videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(RandChangeEditActivity.this,
                    JZVideoPlayerStandard.class, videoPath, "");
        }
    }

    // Adapter callback that stores the recorded audio file path; the submit chain uploads it as
    // part 2.
    @Override public void onVideoPath(String url) {
        audioPath = url;
    }

    // Stores the audio length, which saveChange sends as a string.
    @Override public void onVideoLength(int length) {
        audioLength = length;
    }

    // A fullscreen video player gets the back press first; the activity handles it only when the
    // player does not consume it.
    @Override public void onBackPressedSupport() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    // Stops any playing video when the activity leaves the foreground.
    @Override protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
