/*
 * Screen for composing and sending a notice: title, content, chosen receivers, photos, a recorded
 * video with its thumbnail, and a voice clip. addPicBeans feeds the three-column grid adapter and
 * keeps the order photos (newest first), optional video thumbnail, optional add slot, voice slot
 * last; curPicBeans mirrors only the photos, and isShow says whether the add slot is present.
 * TakePhoto delivers captured or picked photos to takeSuccess, while the video recorder and
 * receiver picker answer through onActivityResult. Sending checks the form, then uploads the files
 * one at a time, each phoneUploadSuccess starting the next until saveNotice posts the URLs through
 * the presenter.
 */
package com.kt360.safe.anew.ui.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.kt360.safe.R;
import com.kt360.safe.activity.JcameraActivity;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NoticeSavePresenter;
import com.kt360.safe.anew.presenter.contract.NoticeSaveContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NoticeSaveActivity extends BaseActivity<NoticeSavePresenter> implements NoticeSaveContract.View, AddPicAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "NoticeSaveActivity";
    /**
     * Its result fills tvSelectPerson with the shown names and toUserCodes with the codes sent to
     * the server.
     */
    private static final int REQ_DAILY_POINT_PATROL_CODE = 1202;//选接收人
    /**
     * Request code for JcameraActivity, whose reply is recognised by result code 200, not
     * RESULT_OK.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_exception)
    EditText etException;

    /**
     * Positions here are what the adapter callbacks pass back; onControlVideoPic relies on the add
     * slot being second from the end whenever isShow is true.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();//中间变量，保存了照片和视频的对象
    /**
     * Holds only the photos, prepended in step with addPicBeans so photo index i matches in both
     * lists; its size drives the four-photo limit.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    private PhotoDialog dialog;
    /**
     * Set false only by onControlVideoPic(0), when four photos and a video leave nothing to add.
     */
    private boolean isShow = true;//添加项是否显示
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private List<FileBean> fileBeans = new ArrayList<>();//保存上传成功的照片bean
    /**
     * Counts every finished upload of one send, voice and video included, and also indexes the
     * next photo to upload.
     */
    private int num = 0;//照片上传的计数器

    /**
     * Null means that file has not been uploaded yet in the current send; phoneUploadSuccess
     * checks this to skip finished steps.
     */
    private FileBean audioFileBean;//语音 视频 视频缩略图
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;

    /**
     * Local recordings; an empty path means nothing of that kind exists.
     */
    private String audioPath = "";
    private int audioLength = 0;
    private String videoPath = "";
    private String videoImgPath = "";

    /**
     * Values posted by saveNotice; each stays empty unless the matching upload returned a URL.
     */
    private String videoUrl = "";
    private String videoImgUrl = "";
    private String videoLength = "";
    private String images = "";
    private String audioUrl = "";
    private String saudioLength = "";
    private String messageTitle = "";
    private String content = "";
    private String toUserCodes = "";

    /**
     * A failed upload or save ends the send here, since no further upload is started; pressing
     * send again restarts the chain from scratch.
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());

    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String type) {
        // type is the tag given to phoneUpload: 2 voice, 3 video, 4 thumbnail, and any other
        // value, i.e. 1, a photo.
        switch (type) {
            case "2"://语音
                audioFileBean = fileBean;
                break;
            case "3"://视频
                videoFileBean = fileBean;
                break;
            case "4"://视频缩略图
                videoFilePicBean = fileBean;
                break;
            default://图片
                fileBeans.add(fileBean);
                break;
        }
        // The chain goes photos, then voice, then video, then thumbnail, then saveNotice; a step
        // is skipped once its uploaded file is stored, so the next callback moves on.
        num++;//每一次上传都计数 当上传的个数等于总个数时停止递归
        // Photos fill the first positions of addPicBeans in curPicBeans order, so get(num) is the
        // next photo. Example: two photos and a voice clip; send uploads index 0, this callback
        // makes num 1 and uploads index 1, the next makes num 2 so the voice branch runs, and
        // after its callback num is 3 with audioFileBean set, so the chain reaches saveNotice.
        if (num < curPicBeans.size()) {//图片
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("risk", part, "1");
        } else if (!TextUtils.isEmpty(audioPath) && audioFileBean == null) {//语音
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestBody);
            mPresenter.phoneUpload("risk", part, "2");
        } else if (!TextUtils.isEmpty(videoPath) && videoFileBean == null) {//视频
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestBody);
            mPresenter.phoneUpload("risk", part, "3");
        } else if (!TextUtils.isEmpty(videoImgPath) && videoFilePicBean == null) {//视频缩略图
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
            mPresenter.phoneUpload("risk", part, "4");
        } else {//上传完成
            saveNotice();
        }
    }

    @Override
    public void saveNoticeSuccess(String data) {
        hideKeyboard();
        dismissLoadingDialog();
        ToastUtil.shortShow("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the TakePhoto instance and gives it the saved state before the base class sets up
        // the screen; the dialog callbacks use the takePhoto field directly and depend on it being
        // set here.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so capture and gallery results reach takeSuccess, takeFail or
        // takeCancel; the cases below handle this screen's own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_DAILY_POINT_PATROL_CODE://选接收人
                    tvSelectPerson.setText(data.getStringExtra("bundle_extra"));
                    toUserCodes = data.getStringExtra("bundle_id");
                    break;
            }
        } else if (resultCode == 200) {
            switch (requestCode) {
                case REQ_NOTICE_VIDEO_CODE://录制视频返回
                    videoPath = data.getStringExtra("videoPath");
                    videoLength = data.getStringExtra("videoLong");
                    videoImgPath = data.getStringExtra("videoImgUrl");
                    // A mini thumbnail cut to 240 by 240 is written to videoImgPath, so the grid
                    // can show it and it can be uploaded as type 4.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);
                    UploadFile.saveBitmap2SDCard(bitmap, videoImgPath);
                    // Inserted at size - 2, before the add slot and voice slot, which leaves the
                    // add slot at size - 2 for onControlVideoPic. Example: [photo, add, voice]
                    // becomes [photo, video, add, voice].
                    addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));

                    // With four photos and a video the slot is dropped; otherwise it is swapped
                    // for a NOPIC slot.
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

    /**
     * Case 0 only removes; cases 1 to 3 put a slot of type NOAUDIO, NOPIC or NOAUDIOONLY just
     * before the voice slot. Every case assumes the add slot sits at size - 2.
     */
    private void onControlVideoPic(int type) {//按类型移除或替换倒数第二个添加项
        switch (type) {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and lets TakePhoto continue the call stored
        // in invokeParam by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_notice_edit;
    }

    @Override
    protected void initEventAndData() {
        setTitle("发通知");
        initGoback();
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);

        initRecycler();
    }

    private void initRecycler() {
        isShow = true;
        // Starts with the add slot and the voice slot, both with empty paths; later edits insert
        // before these two, so the voice slot stays last.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));

        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
    }

    //**************************照片控件start*********************************

    public TakePhoto getTakePhoto() {
        // Built once; the invocation handler wraps TakePhotoImpl so permission-guarded calls pass
        // through invoke first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Each photo is prepended to both lists at index 0, keeping photos first and aligned.
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, (new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC)));
        }
        // Reaching exactly four photos closes photo adding: the slot goes when a video exists,
        // else it becomes NOAUDIOONLY. Example: two photos plus a gallery pick of two gives size
        // 4.
        if (curPicBeans.size() == 4) {
            if (!TextUtils.isEmpty(videoPath)) {//已有4张图且有视频时
                onControlVideoPic(0);
            } else {
                onControlVideoPic(3);
            }
        }

        // Posted so the refresh runs on the main thread whichever thread delivered the result.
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
        // WAIT means a permission request is pending; invokeParam is kept so
        // onRequestPermissionsResult can resume the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isPic, boolean isVideo) {
        // A new dialog and listener are built on each open; isPic and isVideo are passed straight
        // to PhotoDialog.
        dialog = new PhotoDialog(this, isPic, isVideo);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // Capture writes to a fresh file from getFile.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Limits the pick to the free photo places; one photo already chosen allows three
                // more.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(NoticeSaveActivity.this, JcameraActivity.class);
                // The recording returns through onActivityResult with result code 200.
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
     * 压缩参数
     */
    private void onCompressConfig() {
        // Luban compression bounded to 800 by 800 pixels and 512000 bytes.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxHeight(800).setMaxWidth(800).setMaxSize(512000).create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);//是否压缩以及是否显示压缩进度条
    }

    /**
     * 文件地址
     */
    private Uri getFile() {
        // The millisecond timestamp gives each capture its own file under temp on external
        // storage; the folder is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
    //**************************照片控件end*********************************


    @OnClick({R.id.tv_right, R.id.ll_select_person})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_select_person://选择通知人
                intent.setClass(this, DailyPersonActivity.class);
                intent.putExtra("bundle_title", "选择接收人");
                intent.putExtra("bundle_from", "more");
                // The current receiver codes go to the picker along with its title and mode.
                intent.putExtra("bundle_id", toUserCodes);
                startActivityForResult(intent, REQ_DAILY_POINT_PATROL_CODE);
                break;
            case R.id.tv_right://发送
                // canCommit returns ok or the message to show, so it is called again to get the
                // toast text.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // Resets the counter and earlier results so a retry after a failure starts
                    // from the first file.
                    num = 0;
                    fileBeans.clear();
                    audioFileBean = null;
                    videoFileBean = null;
                    videoFilePicBean = null;
                    // Starts the first upload in photo, voice, video order and lets
                    // phoneUploadSuccess continue; with no files the notice is saved at once.
                    if (curPicBeans.size() > 0) {
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                                RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                        mPresenter.phoneUpload("risk", part, "1");
                    } else if (!TextUtils.isEmpty(audioPath)) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestBody);
                        mPresenter.phoneUpload("risk", part, "2");
                    } else if (!TextUtils.isEmpty(videoPath)) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestBody);
                        mPresenter.phoneUpload("risk", part, "3");
                    } else {
                        saveNotice();
                    }
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    private String canCommit() {
        // Trimmed values are kept in messageTitle and content for saveNotice; checks run title,
        // content, receivers, and the first empty one gives the message.
        messageTitle = etTitle.getText().toString().trim();
        content = etException.getText().toString().trim();
        if (TextUtils.isEmpty(messageTitle)) {
            return "请输入标题";
        } else if (TextUtils.isEmpty(content)) {
            return "请输入内容";
        } else if (TextUtils.isEmpty(toUserCodes)) {
            return "请选择接收人";
        }
        return "ok";
    }

    private void saveNotice() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins photo URLs with commas in upload order and drops the last comma: URLs a and b give
        // a,b; no photos give an empty string.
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

        // Optional URLs change only when an upload returned a non-empty URL.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl()))
            videoUrl = videoFileBean.getFileUrl();
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl()))
            videoImgUrl = videoFilePicBean.getFileUrl();
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl()))
            audioUrl = audioFileBean.getFileUrl();
        // Voice length is sent as text, only when positive.
        if (audioLength > 0) saudioLength = String.valueOf(audioLength);
        mPresenter.saveNotice(videoUrl, videoImgUrl, videoLength, images, saudioLength, audioUrl, messageTitle, content, toUserCodes);
    }

    /////////////////////////////////////////点击事件回调集合////////////////////////////////////////////////////////

    @Override
    public void onDelete(int position) {
        // position comes from the adapter; photos lead both lists, so the same index removes the
        // photo from curPicBeans.
        addPicBeans.remove(position);
        curPicBeans.remove(position);
        // A shown slot is replaced to fit the new state, NOPIC with a video and NOAUDIO without; a
        // hidden one is added back before the voice slot, since fewer than four photos remain.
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
    public void onPicClick(int position, String path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        ArrayList<String> pics = new ArrayList<>();
        for (AddPicBean bean : curPicBeans) {
            pics.add(bean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", pics);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDeleteVideo(int position) {
        // Clearing the paths makes later sends skip the video and thumbnail uploads.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        addPicBeans.remove(position);
        // The new slot is NOAUDIOONLY when four photos remain, else NOAUDIO; it replaces a shown
        // slot or is added before the voice slot.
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
    public void onPlay(String path) {
        // Plays the recorded videoPath full screen.
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
    }

    @Override
    public void onVideoPath(String path) {
        // Stores the voice recording path, which send uploads as type 2.
        this.audioPath = path;
    }

    @Override
    public void onVideoLength(int videoLength) {
        // Kept as audioLength and posted by saveNotice only when positive.
        this.audioLength = videoLength;
    }

    /////////////////////////////////////////点击事件回调集合////////////////////////////////////////////////////////

    @Override
    public void onBackPressedSupport() {
        // backPress returns true when the player took the back press, such as leaving full screen,
        // so the screen stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
