/*
 * Shows one student's leave request, loaded by id, and lets the user confirm the student leaving
 * school with a required note plus up to four photos, one voice recording and one video. The
 * presenter returns the details to getCheckinginLeaveByIdSuccess. Photos come through the
 * TakePhoto library, video comes from JcameraActivity, and the recording path arrives through
 * adapter callbacks. The grid list addPicBeans mirrors the media state and must keep this order:
 * photos, an optional video thumbnail, an add tile, and the voice tile last. Submitting uploads
 * the files one at a time, each success in phoneUploadSuccess starting the next; saveChange then
 * sends the collected URLs and the activity closes with RESULT_OK.
 */
package com.kt360.safe.anew.ui.leaveschool;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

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
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.activity.JcameraActivity;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.LeaveConfirmPresenter;
import com.kt360.safe.anew.presenter.contract.LeaveConfirmContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能：离校确认
 */

public class LeaveConfirmActivity extends BaseActivity<LeaveConfirmPresenter> implements LeaveConfirmContract.View, TakePhoto.TakeResultListener, InvokeListener,
        AddPicAdapter.OnItemClickListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name_last)
    TextView tvNameLast;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_ill_name)
    TextView tvIllName;
    @BindView(R.id.tv_symptom_name)
    TextView tvSymptomName;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;
    @BindView(R.id.tv_ill_time)
    TextView tvIllTime;
    @BindView(R.id.ll_ill)
    LinearLayout llIll;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_leave_name)
    TextView tvLeaveName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AddPicAdapter addPicAdapter;
    private PhotoDialog dialog;
    /**
     * Request code for JcameraActivity; onActivityResult handles the recording only when this
     * request comes back with result code 200.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1201;
    /**
     * Held while a permission request is pending, so onRequestPermissionsResult can resume the
     * interrupted TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; onCreate creates it first, so the dialog callbacks can use
     * the field directly.
     */
    private TakePhoto takePhoto;

    /**
     * Leave record id read from the "bundle_id" extra; used both to load the details and in the
     * final save.
     */
    private String checkingInLeaveId = "";
    /**
     * Backing list of the grid adapter: photos at the front, then an optional video thumbnail,
     * then the add tile at size-2, with the voice tile always last. The index arithmetic below
     * relies on that order.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Holds only the chosen photos, in the same front order as addPicBeans, so a photo index is
     * valid in both lists; its size enforces the limit of four.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * True while an add tile sits before the voice tile; false once four photos and a video leave
     * no room.
     */
    private boolean isShow = true;
    private ClassLeaveInfoBean classLeaveInfoBean;

    /**
     * URLs of the uploaded photos, collected in upload order and joined by saveChange.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Index of the next photo to upload; it is reset to 0 at the start of every submit.
     */
    private int num = 0;
    /**
     * Local path of the new voice recording reported by the adapter; cleared once uploaded so the
     * upload chain moves past it.
     */
    private String audioPath = "";
    private int audioLength = 0;
    /**
     * Local video path, its first-frame image path and its duration from JcameraActivity; both
     * paths are cleared after their uploads succeed.
     */
    private String videoPath = "";
    private String videoImgPath = "";
    private String videoLength = "";
    /**
     * Upload results for the audio, the video and its frame; saveChange reads a URL only if the
     * bean is non-null and the URL is non-empty.
     */
    private FileBean audioFileBean;
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    /**
     * Comma-joined photo URLs and the media URLs, filled by saveChange just before the save call.
     */
    public String images = "";
    public String videoImgUrl = "";
    public String videoUrl = "";
    public String audioUrl = "";
    /**
     * Plays the voice attached to the loaded leave record, not the new recording; stopped in
     * onDestroy.
     */
    private HomeworkAudioPlayer mPlayer;
    /**
     * Trimmed note, written as a side effect of canCommit and sent by saveChange.
     */
    private String outDescription = "";
    @BindView(R.id.et_leave)
    EditText etLeave;
    @BindView(R.id.play_voice)
    RelativeLayout playVoice;
    @BindView(R.id.voicetime)
    TextView voicetime;
    @BindView(R.id.audio_bg_imge)
    ImageView audioBgImge;


    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_leave_confirm;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String type) {
        switch (type) {
            case "2"://音频
                audioFileBean = fileBean;
                audioPath = "";
                break;
            case "3"://视频
                videoFileBean = fileBean;
                videoPath = "";
                break;
            case "4"://视频第一帧图片
                videoFilePicBean = fileBean;
                videoImgPath = "";
                break;
            default://图片
                fileBeans.add(fileBean);
                break;
        }
        // num counts every success, so after the photos it stays at or above curPicBeans.size()
        // and the photo branch is skipped. Example: with two photos, their successes raise num to
        // 1 and then 2; at 2 the chain moves on to audio, video, frame, then saveChange.
        num = num + 1;
        if (num < curPicBeans.size()) {
            // Photos are read from addPicBeans by index, which works because the first
            // curPicBeans.size() entries of addPicBeans are exactly the photos.
            MultipartBody.Part files = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("risk", files, "1");
        } else if (!TextUtils.isEmpty(audioPath)) {//存在音频
            //录音
            RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part files = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), image);
            mPresenter.phoneUpload("risk", files, "2");
        } else if (!TextUtils.isEmpty(videoPath)) {//存在视频
            RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part files = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), image);
            mPresenter.phoneUpload("risk", files, "3");
        } else if (!TextUtils.isEmpty(videoImgPath)) {//视频第一帧图片
            MultipartBody.Part files = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
            mPresenter.phoneUpload("risk", files, "4");
        } else {
            // Nothing is left to upload, so the collected URLs are sent.
            saveChange();
        }
    }

    @Override
    public void saveOutConfirmInfoSuccess(String msg) {
        ToastUtil.shortShow(msg);
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getCheckinginLeaveByIdSuccess(ClassLeaveInfoBean classLeaveInfoBean) {
        this.classLeaveInfoBean = classLeaveInfoBean;
        tvNameLast.setText(classLeaveInfoBean.getStuName().substring(classLeaveInfoBean.getStuName().length() - 1));
        tvName.setText(classLeaveInfoBean.getStuName());
        // Status "1" is shown as personal leave and hides the illness rows; any other value is
        // shown as sick leave with illness type, symptoms, diagnosis time and illness time.
        if (classLeaveInfoBean.getCheckingInStatus().equals("1")) {
            tvType.setText("事假");
            llIll.setVisibility(View.GONE);
        } else {
            tvType.setText("病假");
            llIll.setVisibility(View.VISIBLE);
            tvIllName.setText(classLeaveInfoBean.getIllTypeName());
            tvSymptomName.setText(classLeaveInfoBean.getSymptomName());
            tvDiagnoseTime.setText(classLeaveInfoBean.getDiagnoseTime());
            tvIllTime.setText(classLeaveInfoBean.getIllTime());
        }
        tvStart.setText(classLeaveInfoBean.getStartTime());
        tvEnd.setText(classLeaveInfoBean.getEndTime());
        tvInfo.setText(classLeaveInfoBean.getLeaveReason());
        tvTeacherName.setText(classLeaveInfoBean.getReportToTeacherName());
        // The confirming person shown is the signed-in account, not a field of the record.
        tvLeaveName.setText(MyApplication.getInstance().getCurrentAccount().getUserName());
//加载语音
        if (!TextUtils.isEmpty(classLeaveInfoBean.getFilePath())) {
            playVoice.setVisibility(View.VISIBLE);
            // The duration is formatted by TimeUtil.getSecToMin; an empty length leaves the label
            // blank.
            if (!TextUtils.isEmpty(classLeaveInfoBean.getResultDataLength())) {
                voicetime.setText(TimeUtil.getSecToMin(classLeaveInfoBean.getResultDataLength()));
            } else {
                voicetime.setText("");
            }
        } else {
            playVoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getTakePhoto().onCreate(savedInstanceState);//一定要放在super.onCreate(savedInstanceState)之上 才会有回调
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its capture state when the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first and delivers photos through takeSuccess; only the
        // video recorder's custom result code is handled here.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

        } else if (resultCode == 200) {//录制视频返回
            if (requestCode == REQ_NOTICE_VIDEO_CODE) {
                videoPath = data.getStringExtra("videoPath");
                videoLength = data.getStringExtra("videoLong");
                videoImgPath = data.getStringExtra("videoImgUrl");
                // A 240x240 thumbnail is cut from the video and saved over videoImgPath, so the
                // grid tile and the later frame upload both use that file.
                Bitmap videoShutTimg = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                Bitmap finalMicroBitmap = ThumbnailUtils.extractThumbnail(videoShutTimg, 240, 240);
                //储存图片到SD卡
                UploadFile.saveBitmap2SDCard(finalMicroBitmap, videoImgPath);//finalMicroBitmap生成所要存储的bitmap视频缩略图
                // Inserting at size-2 puts the thumbnail just before the add tile. Example: [p1,
                // add, voice] has size 3, so it lands at index 1, giving [p1, thumb, add, voice],
                // and the add tile is again at size-2 for onControlVideoPic.
                addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));//在+号前一个
                // With four photos and now a video there is nothing more to add, so the tile is
                // removed; otherwise it becomes the NOPIC variant.
                if (curPicBeans.size() == 4) {
                    onControlVideoPic(0);
                } else {
                    onControlVideoPic(2);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces or removes the add tile at addPicBeans.size()-2, the slot before the voice tile,
     * and records in isShow whether a tile remains. Mode 0 removes it (four photos and a video), 1
     * sets NOAUDIO (no video, fewer than four photos), 2 sets NOPIC (video, fewer than four
     * photos), and 3 sets NOAUDIOONLY (four photos, no video). The slot must actually hold the
     * tile when this is called.
     */
    private void onControlVideoPic(int i) {
        switch (i) {
            case 0:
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Feeds the permission outcome back to TakePhoto; with the stored invokeParam, a granted
        // request is carried out.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("离校确认");
        initGoback();
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        initRecycler();
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        playVoice.setVisibility(View.GONE);
        checkingInLeaveId = getIntent().getStringExtra("bundle_id");
        mPresenter.getCheckinginLeaveById(checkingInLeaveId);
    }

    private void initRecycler() {
        // The three-column grid starts with just the add tile and the voice tile.
        isShow = true;
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so its calls first
            // pass through invoke for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each image goes to index 0 of both lists, which keeps the photos in front and the
        // indices aligned. On reaching four photos the add tile is removed if a video exists,
        // otherwise it is switched to mode 3.
        List<TImage> images = result.getImages();
        for (TImage image : images) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        if (curPicBeans.size() == 4) {
            if (!TextUtils.isEmpty(videoPath)) {
                onControlVideoPic(0);
            } else {
                onControlVideoPic(3);
            }
        }

        // The adapter refresh is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT outcome means permissions were requested; the call is kept so
        // onRequestPermissionsResult can run it later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo, boolean isPic) {
        // isVideo and isPic are passed to PhotoDialog; each button closes the dialog after
        // starting its action.
        dialog = new PhotoDialog(this, isVideo, isPic);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            public void camera() {
                onCompressConfig();
                // 拍照后获取
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Gallery selection is capped at the photos still allowed; e.g. with one photo
                // already chosen, up to 3 more can be picked.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(LeaveConfirmActivity.this, JcameraActivity.class);
                // The recorder's result returns to onActivityResult under REQ_NOTICE_VIDEO_CODE.
                startActivityForResult(intent, REQ_NOTICE_VIDEO_CODE);
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs before both camera and gallery picks. Luban limits each photo to 800 px per side and
     * about 500 KB (1024*500 = 512000 bytes), and enableReserveRaw(true) keeps the original file
     * as well.
     */
    private void onCompressConfig() {
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(800)//压缩图片宽高
                .setMaxWidth(800)
                .setMaxSize(1024 * 500)//压缩包大小
                .create();

        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // The capture target is a new timestamped JPEG in a temp folder on external storage; the
        // folder is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @OnClick({R.id.tv_right, R.id.iv_teacher_phone, R.id.iv_phone, R.id.play_voice})
    public void onViewClicked(View view) {
        // Submit first requires a note. It then resets the upload state and starts the chain with
        // the first photo, else the audio, else the video, else saves at once; the video frame is
        // only uploaded after the video, from phoneUploadSuccess.
        switch (view.getId()) {
            case R.id.tv_right:
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    num = 0;
                    fileBeans.clear();
                    if (curPicBeans.size() > 0) {
                        MultipartBody.Part files = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                        mPresenter.phoneUpload("risk", files, "1");
                    } else if (!TextUtils.isEmpty(audioPath)) {//存在音频
                        RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part files = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), image);
                        mPresenter.phoneUpload("risk", files, "2");
                    } else if (!TextUtils.isEmpty(videoPath)) {//存在视频
                        RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part files = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), image);
                        mPresenter.phoneUpload("risk", files, "3");
                    } else {
                        saveChange();

                    }

                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
            case R.id.iv_teacher_phone:
                if (classLeaveInfoBean == null) {
                    break;
                }
                // ACTION_CALL dials straight away and needs the call permission; the null guard
                // skips the call until the record has loaded.
                Intent intentA = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + classLeaveInfoBean.getReportToTeacherPhone()));
                startActivity(intentA);
                break;
            case R.id.iv_phone:
                if (classLeaveInfoBean == null) {
                    break;
                }
                Intent intentB = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + classLeaveInfoBean.getStuPhone()));
                startActivity(intentB);
                break;
            case R.id.play_voice://播放录音
                // The record's file path is relative, so the server base URL is prepended.
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + classLeaveInfoBean.getFilePath(), audioBgImge, Constants.BUSINESS_URL + classLeaveInfoBean.getFilePath());
                break;
        }
    }

    /**
     * Returns either a message to show the user or the literal "ok", and stores the trimmed note
     * in outDescription for saveChange.
     */
    private String canCommit() {
        outDescription = etLeave.getText().toString().trim();
        if (TextUtils.isEmpty(outDescription)) {
            return "请输入学生离校信息";
        } else {
            return "ok";
        }
    }

    private void saveChange() {
        // Example: photo URLs a and b build "a,b,", and the trailing comma is dropped to give
        // "a,b"; with no photos the string is "".
        StringBuilder stringBuilder = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean fileBean : fileBeans) {
                stringBuilder.append(fileBean.getFileUrl());
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        images = stringBuilder.toString();
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }
        // audioLength is sent as text, "0" when nothing was recorded.
        mPresenter.saveOutConfirmInfo(outDescription, checkingInLeaveId, images, videoLength, videoImgUrl, videoUrl, audioLength + "", audioUrl);
    }

    @Override
    public void onDelete(int position) {//删除图片
        addPicBeans.remove(position);
        curPicBeans.remove(position);
        if (isShow) {
            if (!TextUtils.isEmpty(videoPath)) {
                onControlVideoPic(2);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
            } else {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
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
    public void onPicClick(int position, String imgUrl) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> strings = new ArrayList<>();
        for (AddPicBean bean : curPicBeans) {
            strings.add(bean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) strings);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(int position) {//删除视频
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        addPicBeans.remove(position);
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
    public void onPlay(String videoUrl) {
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
    }

    @Override
    public void onVideoPath(String path) {
        audioPath = path;
    }

    @Override
    public void onVideoLength(int second) {
        audioLength = second;
    }

    @Override
    public void onBackPressedSupport() {
        // Back first lets the video player leave full screen if it handles the press.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video when the screen is left.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the voice playback so it does not go on after the screen closes.
        mPlayer.stop();
    }

}
