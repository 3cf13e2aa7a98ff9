/*
 * Lets a user fill in, attach media to and submit a duty report, then closes with RESULT_OK once
 * the server accepts it. The form fields, two radio-style icon groups and a date picker feed
 * canCommit, which validates them. The media grid is kept in addPicBeans: up to four photos from
 * TakePhoto, one recorded video and a voice tile, with an add tile whose kind follows the current
 * media. The patrol grid in trackInfos holds up to four entries returned by ReportPatrolActivity.
 * On submit, files go up one at a time through mPresenter.phoneUpload, and phoneUploadSuccess
 * chains each next upload before saveNotice sends the report.
 */
package com.kt360.safe.anew.ui.reportduty;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.kt360.safe.anew.model.bean.ReportTrackInfo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ReportEditPresenter;
import com.kt360.safe.anew.presenter.contract.ReportEditContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.adapter.ReportAdapter.ReportPatrolAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
 * 教师编辑安全值班
 * */
public class ReportEditActivity extends BaseActivity<ReportEditPresenter> implements ReportEditContract.View,
        AddPicAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener,
        ReportPatrolAdapter.OnPatrolItemClickListener, OnTimeSelectListener {
    /**
     * Request codes that onActivityResult uses to tell a patrol entry result from a recorded-video
     * result.
     */
    private static final int REQ_DAILY_POINT_PATROL_CODE = 602;
    private static final int REQ_NOTICE_VIDEO_CODE = 600;
    private static final String TAG = "ReportEditActivity";

    /**
     * The four edit texts here and etChange are read and trimmed by canCommit into the user, phone
     * and description fields that are sent.
     */
    @BindView(R.id.et_zhiban)
    EditText etZhiban;
    @BindView(R.id.et_zhibanphone)
    EditText etZhibanphone;
    @BindView(R.id.et_daiban)
    EditText etDaiban;
    @BindView(R.id.et_daibanphone)
    EditText etDaibanphone;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * These five icons form two radio-like groups, the duty type and the patrol flag, with
     * onViewClicked switching their checked drawables.
     */
    @BindView(R.id.iv_executive_week)
    ImageView ivExecutiveWeek;
    @BindView(R.id.iv_teacher_week)
    ImageView ivTeacherWeek;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_unnormal)
    ImageView ivUnnormal;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_patrol)
    RecyclerView recyclerViewPatrol;

    /**
     * Date-only picker that writes its choice back through onTimeSelect.
     */
    private TimePickerView pvTime;
    private String result = "";
    /**
     * Currently chosen duty date; the picker is reset to it each time it opens.
     */
    private Calendar dayDate;
    private Calendar startDate, endDate;
    private AddPicAdapter addPicAdapter;
    private ReportPatrolAdapter reportPatrolAdapter;
    /**
     * True while trackInfos ends with the blank add entry; false once four real patrol entries
     * fill the grid.
     */
    private boolean isShowPatrol = true;
    /**
     * Grid order is photos (newest first), then the optional video tile, then the add tile when
     * isShow is true, then the voice tile last. Most edits therefore work at size() - 2, the slot
     * just before the voice tile.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Only the photos, in the same order as the front of addPicBeans, so a photo's index matches
     * in both lists; its size drives the four-photo limit and the upload loop.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * True while addPicBeans holds an add tile at size() - 2; false when four photos and a video
     * leave no room.
     */
    private boolean isShow = true;
    private PhotoDialog dialog;
    /**
     * Server results of uploaded photos, in upload order, joined into images by saveNotice.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Index of the photo being uploaded and the count of finished uploads in the chain.
     */
    private int num = 0;
    //    语音路径
    private String audioPath = "";
    /**
     * Set through onVideoLength from the adapter and sent only when above zero.
     */
    private int audioLength = 0;
    //    视频路径
    private String videoPath = "";
    private String videoImgPath = "";

    //    服务器上传成功后的地址
    private String videoUrl = "";
    private String videoImgUrl = "";
    /**
     * Length string as returned by the recorder under "videoLong", sent unchanged.
     */
    private String videoLength = "";
    private String images = "";
    /**
     * Results of the audio, video and video-thumbnail uploads; saveNotice reads their URLs.
     */
    private FileBean audioFileBean;
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    private String audioUrl = "";
    /**
     * String form of audioLength; stays empty when there is no recording.
     */
    private String saudioLength = "";

    private String userName = "";
    private String userPhone = "";
    private String takeUserName = "";
    private String takeUserPhone = "";
    /**
     * Date string sent with the report; it is formatted apart from the label text in tvDate.
     */
    private String dutyTime = "";
    private String dutyFlag = "";
    private String dutyDesc = "";
    private String dutyType = "";
    /**
     * Patrol entries, newest first, with a blank add entry at the end while fewer than four are
     * filled.
     */
    private List<ReportTrackInfo> trackInfos = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.a_activity_report_edit;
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
    protected void initEventAndData() {
        // The title is set directly, since setTitleRes returns 0.
        setTitle("值班上报");
        initGoback();
        initRecycler();
    }

    private void initRecycler() {
//        时间选择器
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // The picker range runs from this fixed start date to the moment the screen is built
        // (endDate).
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));
        endDate = Calendar.getInstance();
        tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        dutyTime = TimeUtil.getDateTimeFromCalendar(dayDate);
        // Only year, month and day columns are shown; in dialog mode setGravity can move the
        // dialog to the bottom.
        pvTime = new TimePickerBuilder(this, this)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .build();
//        保存状态
        isShow = true;
//        动态上传图片
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        // Starts the grid with just the NOAUDIO add tile and the voice tile; isShow is true to
        // match.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
//        加载动态巡查列表    但是默认只要有一个,新增巡查/
        trackInfos.add(new ReportTrackInfo("", "", "", "", "", null, null));
        reportPatrolAdapter = new ReportPatrolAdapter(this, trackInfos);
        recyclerViewPatrol.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewPatrol.setAdapter(reportPatrolAdapter);
        reportPatrolAdapter.setOnPatrolItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto helper is created here and given the saved bundle, so takePhoto is
        // non-null for the dialog callbacks that use the field directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the TakePhoto helper save its state along with the activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera and gallery results reach takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK only. The video recorder returns its own code 200 instead, so it is
        // checked in a separate branch.
        if (resultCode == RESULT_OK) {
//              巡检
            if (requestCode == REQ_DAILY_POINT_PATROL_CODE) {
                // New patrol entries go to the front, so the blank add entry stays last.
                ReportTrackInfo trackInfo = data.getParcelableExtra("reportTrackInfo");
                trackInfos.add(0, trackInfo);
                // A fifth element means four real entries plus the blank one; dropping index 4
                // removes the blank and caps the grid at four.
                if (trackInfos.size() == 5) {
                    trackInfos.remove(4);
                    isShowPatrol = false;
                }
                reportPatrolAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == 200 && requestCode == REQ_NOTICE_VIDEO_CODE) {
//                   视频
            videoPath = data.getStringExtra("videoPath");
            // The recorder supplies the file path, its length text and a target path for the
            // thumbnail.
            videoLength = data.getStringExtra("videoLong");
            videoImgPath = data.getStringExtra("videoImgUrl");
            // A mini-kind frame of the video is scaled to 240x240 and written to videoImgPath,
            // which phoneUploadSuccess later uploads with flag "4".
            Bitmap videoPhoto = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND), 240, 240);
            UploadFile.saveBitmap2SDCard(videoPhoto, videoImgPath);
            // The video tile goes at size() - 2, just before the add tile, so it moves the add
            // tile to size() - 2 again for onControlVideoPic to replace.
            addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
            // With four photos plus a video the grid is full, so the add tile is dropped;
            // otherwise it becomes a NOPIC tile.
            if (curPicBeans.size() == 4) {
                onControlVideoPic(0);
            } else {
                onControlVideoPic(2);
            }
            addPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 编辑图片
     */
    private void onControlVideoPic(int type) {
        // Replaces or drops the add tile at size() - 2 and keeps isShow in step. Type 0 drops it
        // (four photos and a video); 1 puts NOAUDIO (no video, under four photos); 2 puts NOPIC
        // (video, under four photos); 3 puts NOAUDIOONLY (four photos, no video). Each case
        // assumes an add tile is present.
        switch (type) {
            case 0:
                // For example [p1, p2, p3, p4, video, add, voice] becomes [p1, p2, p3, p4, video,
                // voice].
                addPicBeans.remove(addPicBeans.size() - 2);
                isShow = false;
                break;
            case 1:
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
                break;
            case 2:
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
                break;
            case 3:
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
                break;
            default:
                break;
        }
    }

    /********************
     * 动态上传图片
     **********************/
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A pending pick or capture stored by invoke is resumed or dropped according to the user's
        // answer.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Lazily built; the wrapper from TakePhotoInvocationHandler makes TakePhoto calls pass through
     * invoke for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Each photo is put at the front of both lists, so indexes keep matching between them.
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        // At four photos the add tile changes: it is dropped if a video exists, or else becomes
        // NOAUDIOONLY.
        if (curPicBeans.size() == 4) {
            if (!TextUtils.isEmpty(videoPath)) {
                onControlVideoPic(0);
            } else {
                onControlVideoPic(3);
            }
        }
        // The adapter is refreshed on the UI thread because this callback is not assumed to run
        // there.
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
        // When the check answers WAIT, the call is kept so onRequestPermissionsResult can resume
        // it once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isShowVideo, boolean isShowPhoto) {
        // A new dialog is built each time, with only the buttons allowed for the tile that was
        // tapped.
        dialog = new PhotoDialog(this, isShowVideo, isShowPhoto);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // The capture is saved to a new temp file from getFile, compressed with the
                // settings just applied.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Asks only for the free slots, so for example with one photo already held up to
                // three more can be picked, keeping the total at four.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                // The recorder answers with result code 200, handled in onActivityResult.
                Intent intent = new Intent(ReportEditActivity.this, JcameraActivity.class);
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
        // Luban compression limits photos to 800x800 and about 500 KB (1024 * 500 = 512000 bytes),
        // and the raw file is kept too.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(1024 * 500)
                .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }


    private Uri getFile() {
        // The name uses the current time in milliseconds, so each capture gets its own file in the
        // external temp folder.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            //must ensure the parent directory must exist,or not create the file
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }


    @OnClick({R.id.btn_commit, R.id.rl_date,
            R.id.iv_normal, R.id.iv_unnormal,
            R.id.iv_teacher_week, R.id.iv_executive_week, R.id.iv_other})
    public void onViewClicked(View view) {
        // Type icons set dutyType to "1", "2" or "3", and flag icons set dutyFlag to "1" or "0";
        // both start empty, and canCommit rejects that.
        switch (view.getId()) {
            case R.id.iv_teacher_week:
                dutyType = "1";
                ivExecutiveWeek.setImageResource(R.drawable.check_icon);
                ivOther.setImageResource(R.drawable.check_icon);
                ivTeacherWeek.setImageResource(R.drawable.checked_icon);
                break;
            case R.id.iv_executive_week:
                dutyType = "2";
                ivExecutiveWeek.setImageResource(R.drawable.checked_icon);
                ivOther.setImageResource(R.drawable.check_icon);
                ivTeacherWeek.setImageResource(R.drawable.check_icon);
                break;
            case R.id.iv_other:
                dutyType = "3";
                ivExecutiveWeek.setImageResource(R.drawable.check_icon);
                ivOther.setImageResource(R.drawable.checked_icon);
                ivTeacherWeek.setImageResource(R.drawable.check_icon);
                break;
            case R.id.iv_normal:
                dutyFlag = "1";
                ivNormal.setImageResource(R.drawable.checked_icon);
                ivUnnormal.setImageResource(R.drawable.check_icon);
                break;
            case R.id.iv_unnormal:
                dutyFlag = "0";
                ivNormal.setImageResource(R.drawable.check_icon);
                ivUnnormal.setImageResource(R.drawable.checked_icon);

                break;
//           时间选择
            case R.id.rl_date:
                // The picker opens on the last chosen date.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.btn_commit:
                // canCommit returns "ok" or the message to show, and it also loads the form fields
                // used later by saveNotice.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // This starts the same upload chain that phoneUploadSuccess continues; num and
                    // the uploaded image list are reset here, so every submit starts from the first photo.
                    num = 0;
                    fileBeans.clear();
                    if (curPicBeans.size() > 0) {
                        // Photos sit at the front of addPicBeans, so index num picks the same
                        // photo as in curPicBeans; flag "1" sends a photo.
                        RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath()));
                        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "image.png", mFile);
                        mPresenter.phoneUpload("duty", file, "1");
                    } else if (!TextUtils.isEmpty(audioPath)) {
                        RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part file = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), mFile);
                        mPresenter.phoneUpload("duty", file, "2");
                        // The path is cleared once the upload succeeds, so
                        // phoneUploadSuccess moves on to the next kind of file instead of sending
                        // the audio again.
                    } else if (!TextUtils.isEmpty(videoPath)) {
                        RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part file = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), mFile);
                        mPresenter.phoneUpload("duty", file, "3");
                    } else {
                        // With no files to send, the report is saved right away with empty media
                        // fields.
                        saveNotice();
                    }
                } else {
                    // Calls canCommit again to get the same validation message for the toast.
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    private String canCommit() {
        // Values are trimmed, so whitespace-only input counts as empty.
        userName = etZhiban.getText().toString().trim();
        userPhone = etZhibanphone.getText().toString().trim();
        takeUserName = etDaiban.getText().toString().trim();
        takeUserPhone = etDaibanphone.getText().toString().trim();
        dutyDesc = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(dutyType)) {
            return "请选择类别";
        } else if (TextUtils.isEmpty(userName)) {
            return "请输入值班员";
        } else if (!TextUtils.isEmpty(userPhone) && !SystemUtil.isMobileNO(userPhone)) {
            return "值班员联系电话格式不正确，请重新输入";
        } else if (!TextUtils.isEmpty(takeUserPhone) && !SystemUtil.isMobileNO(takeUserPhone)) {
            return "带班员联系电话格式不正确，请重新输入";
        } else if (TextUtils.isEmpty(dutyFlag)) {
            return "请选择巡查状况";
        } else if (TextUtils.isEmpty(dutyDesc)) {
            return "请输入值班综述";
        } else {
            return "ok";
        }
    }

    private void saveNotice() {
        // Drops the last entry when it has no patrol image, so an empty add entry is not sent.
        if (trackInfos.size() > 0 && TextUtils.isEmpty(trackInfos.get(trackInfos.size() - 1).getPatrolImg())) {
            trackInfos.remove(trackInfos.size() - 1);
        }
//        拼接图片
        StringBuilder sb = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean fileBean : fileBeans) {
                sb.append(fileBean.getFileUrl());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        images = sb.toString();
        // Media URLs are copied only when that upload produced a non-empty one, so untouched
        // fields stay "".
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }
        if (audioLength > 0) {
            saudioLength = String.valueOf(audioLength);
        }
        // The report result arrives in saveOrUpdateDutyReportSuccess or showError.
        mPresenter.saveOrUpdateDutyReport(userName, userPhone, takeUserName, takeUserPhone,
                dutyType, dutyTime, dutyFlag, dutyDesc, images, saudioLength, audioUrl, videoLength, videoUrl, videoImgUrl, trackInfos);
    }

    /***************
     * 时间选择器底部显示
     **************/
    private void setGravity(TimePickerView pvTime) {
        // getDialog returns a dialog only in dialog mode; without one the picker is not shown at
        // all.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            pvTime.show();
        }
    }

    @Override
    public void onDelete(int position) {
        // The same index is removed from both lists, which relies on photos staying at the front
        // of addPicBeans in curPicBeans order.
        this.addPicBeans.remove(position);
        this.curPicBeans.remove(position);
        // If an add tile exists it is replaced by the kind that fits whether a video exists; if
        // the grid was full, a new add tile is put before the voice tile.
        if (isShow) {
            if (!TextUtils.isEmpty(videoPath)) {
                onControlVideoPic(2);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                this.addPicBeans.add(this.addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
            } else {
                this.addPicBeans.add(this.addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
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
    public void onPicClick(int index, String path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> curPathList = new ArrayList<>();
        // The viewer gets every photo path and the tapped index, with "file" marking them as local
        // files.
        for (AddPicBean bean : curPicBeans) {
            curPathList.add(bean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) curPathList);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(final int position) {
        // Clearing the paths also keeps the upload chain from sending the removed video or its
        // thumbnail.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        this.addPicBeans.remove(position);
        // With four photos and no video the add tile must be NOAUDIOONLY; with fewer it is
        // NOAUDIO.
        if (isShow) {
            if (curPicBeans.size() == 4) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if (curPicBeans.size() == 4) {
                this.addPicBeans.add(this.addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
            } else {
                this.addPicBeans.add(this.addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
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
    public void onPlay(String videoPath) {
        // Plays the stored videoPath, not the path passed in.
        JZVideoPlayerStandard.startFullscreen(ReportEditActivity.this, JZVideoPlayerStandard.class, this.videoPath, "");
    }

    @Override
    public void onVideoPath(String path) {
        // The adapter's recording path is kept as audioPath, which the upload chain sends with
        // flag "2".
        this.audioPath = path;
    }

    @Override
    public void onVideoLength(int videoLength) {
        // The recording length becomes audioLength, sent by saveNotice only when above zero.
        this.audioLength = videoLength;
    }

    @Override
    public void onBackPressedSupport() {
        // When the player consumes the back press the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the players so playback stops when the screen goes to the background.
        JZVideoPlayer.releaseAllVideos();
    }


    /**************
     * 巡检点图片
     **********************/
    @Override
    public void onPatrolDelete(int position) {
        // Removing a real entry frees a slot, so a blank add entry is appended again if it had
        // been dropped at four.
        trackInfos.remove(position);
        if (!isShowPatrol) {
            trackInfos.add(trackInfos.size(), new ReportTrackInfo("", "", "", "", "", null, null));
            isShowPatrol = true;
        }
        reportPatrolAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPatrolTakePhoto() {
        // The entry built there comes back through onActivityResult under "reportTrackInfo".
        Intent intent = new Intent(this, ReportPatrolActivity.class);
        startActivityForResult(intent, REQ_DAILY_POINT_PATROL_CODE);
    }

    @Override
    public void onPatrolPicClick(int index, String path) {
    }

    /**
     * 时间选择
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // The chosen date sets both the shown label and the dutyTime that is sent.
        dayDate.setTime(date);
        tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        dutyTime = TimeUtil.getDateTimeFromCalendar(dayDate);
    }

    /*******************
     * 图片上传
     **********************/
    @Override
    public void phoneUploadSuccess(FileBean fileBeans, String flag) {
        // The flag tells which upload finished: "2" audio, "3" video, "4" video thumbnail, and
        // anything else a photo. Clearing a path keeps that file from being sent again below.
        switch (flag) {
            case "2":
                this.audioFileBean = fileBeans;
                audioPath = "";
                break;
            case "3":
                this.videoFileBean = fileBeans;
                videoPath = "";
                break;
            case "4":
                this.videoFilePicBean = fileBeans;
                videoImgPath = "";
                break;
            default:
                this.fileBeans.add(fileBeans);
                break;
        }
        // num counts every finished upload, so photos are sent while num < curPicBeans.size(). For
        // example, with two photos, audio and a video, the uploads run photo, photo, audio, video,
        // thumbnail, and then saveNotice.
        num++;
        // Only the photo step uses num as an index; later steps are chosen by which paths are
        // still non-empty.
        if (num < curPicBeans.size()) {
            RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath()));
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", "image.png", mFile);
            mPresenter.phoneUpload("duty", file, "1");
        } else if (!TextUtils.isEmpty(audioPath)) {
            RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), mFile);
            mPresenter.phoneUpload("duty", file, "2");
        } else if (!TextUtils.isEmpty(videoPath)) {
            RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), mFile);
            mPresenter.phoneUpload("duty", file, "3");
        } else if (!TextUtils.isEmpty(videoImgPath)) {
            RequestBody mFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath));
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", "image.png", mFile);
            mPresenter.phoneUpload("duty", file, "4");
        } else {
            // All files are uploaded, so the report itself is saved.
            saveNotice();
        }
    }

    @Override
    public void saveOrUpdateDutyReportSuccess(String msg) {
        hideKeyboard();
        dismissLoadingDialog();
        ToastUtil.shortShow("提交成功");
        // RESULT_OK tells the calling screen that a report was submitted.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void showError(ApiException ex) {
        // A failed upload or save ends the chain here; the user must press commit again, which
        // restarts from the first photo.
        dismissLoadingDialog();
        ToastUtil.shortShow(ex.getDisplayMessage());
    }
}
