/*
 * Collects a rectification entry for a special check: a text description plus photos, one video
 * with a cover image and one audio recording, all shown in a three-column grid. When an existing
 * record id is passed in, the presenter loads that record and fills in its fields. Each saved
 * photo is then downloaded on a shared single-thread executor and added to the grid. addPicBeans
 * backs the adapter with photos first, then an optional video thumbnail, an add button and the
 * audio item last; curPicBeans mirrors just the photos, and onControlVideoPic swaps or drops the
 * add button as these change. Submitting uploads files one at a time, each success callback
 * starting the next, and then saves the record with the resulting URLs.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.model.http.imageDownload.DownLoadImageService;
import com.kt360.safe.anew.model.http.imageDownload.ImageDownLoadCallBack;
import com.kt360.safe.anew.presenter.SpecialChangeHandlePresenter;
import com.kt360.safe.anew.presenter.contract.SpecialChangeHandleContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能描述：专项检查整改录入
 */
public class SpecialChangeHandleActivity extends BaseActivity<SpecialChangeHandlePresenter> implements SpecialChangeHandleContract.View,
        TakePhoto.TakeResultListener, InvokeListener, AddPicAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Adapter data in display order: photos at the front, then an optional video thumbnail
     * (HASAUDIO), then the add button, then the VOICE item last; all the size() - 2 and size() - 1
     * index arithmetic depends on this order.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();  //全部数据，照片，视频和录音
    /**
     * Holds only photo entries, kept in step with the front of addPicBeans; its size drives both
     * the photo upload loop and which add button is shown.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();  //当前数据，照片
    private TakePhoto takePhoto;    //照片
    private PhotoDialog dialog;
    private AddPicAdapter addPicAdapter;
    private InvokeParam invokeParam;
    /**
     * True while an add button sits just before the last item; onControlVideoPic case 0 clears it
     * when the button is removed.
     */
    private boolean isShow = true;
    /**
     * Upload results for photos, in upload order, later joined into images by saveChange.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Counts upload callbacks during a submit; while it is below curPicBeans.size() it is also the
     * index of the next photo to send.
     */
    private int num = 0;
    private volatile String keptImages = "";  //saved photo paths whose download failed, each with a trailing comma

    /**
     * Static, so every instance of this screen shares one queue and photo downloads run one after
     * another, not in parallel.
     */
    private static ExecutorService singleExecutor;  //单例线程池

    /**
     * Creates the executor lazily on first use, then queues the task on it.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);

    }

    /**
     * Downloads one saved photo from the server-relative url prefixed with Constants.BUSINESS_URL.
     * On success the file goes to the front of both lists, so several downloads end up in reverse
     * completion order. On failure the relative url is kept so saveChange still submits it.
     */
    private void onDownLoad(String url) {
        runOnQueue(new DownLoadImageService(this, Constants.BUSINESS_URL + url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(final File file) {
                        // Runs on the executor thread, not the UI thread; the list changes and the
                        // adapter refresh are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        addPicBeans.add(0, new AddPicBean(file.getPath(), AddPicBean.Type.HASPIC));
                        curPicBeans.add(0, new AddPicBean(file.getPath(), AddPicBean.Type.HASPIC));
                        // Re-applies the button state after each photo: four photos with a video
                        // drops the button, fewer with a video shows NOPIC, and four without a
                        // video shows NOAUDIOONLY; fewer than four without a video leaves the
                        // current button as it is.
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
                        // The field is volatile, so a write made from the download side is visible
                        // to saveChange on the UI thread.
                        keptImages += url + ",";
                    }
                }));
    }

    /**
     * 网络异常
     */
    @Override
    public void showError(ApiException e) {
        // No further success callback follows, so the upload chain stops here; a new submit resets
        // num and starts again from the first photo.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    /**
     * 获取已整改信息
     *
     * @param data
     */
    @Override
    public void getCheckRecityInfoSuccess(SpecialChangeHandlePo data) {
        // Fills the form from the saved record; audioLength arrives as a string and is parsed only
        // when present, otherwise it keeps its current value.
        description = data.description;
        etChange.setText(description);
        videoLength = data.videoLength;
        if (!TextUtils.isEmpty(data.audioLength)) {
            audioLength = Integer.parseInt(data.audioLength);
        }
        videoUrl = data.videoUrl;
        videoImgUrl = data.videoImgUrl;
        audioUrl = data.audioUrl;
        if (!TextUtils.isEmpty(audioUrl)) {
            addPicAdapter.setAudioUrl(audioUrl, audioLength + "");
        }
        if (!TextUtils.isEmpty(videoImgUrl)) {
            // When the video thumbnail is inserted at size() - 2, it lands just before the add
            // button; with only the button and VOICE item present, that is index 0.
            addPicBeans.add(addPicBeans.size() - 2, new AddPicBean("", videoImgUrl, AddPicBean.Type.HASAUDIO));
        }
        // Photo urls are comma-separated; for them the button state and the refresh happen per
        // download in onDownLoad instead of here.
        if (!TextUtils.isEmpty(data.images)) {
            String[] split = data.images.split(",");
            for (String sub : split) {
                onDownLoad(sub);
            }
        } else {
            // With no photos to fetch, the same button rules as in onDownLoad run once here.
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

    /**
     * 文件上传成功
     *
     * @param data
     */
    @Override
    public void phoneUploadSuccess(FileBean data, String uploadType) {
        //照片为1，录音为2，视频为3，视频封面为4
        switch (uploadType) {
            // Photos are sent with type "1" and fall to default, where they are collected in
            // order; the single audio, video and cover results replace their FileBean and clear
            // their local path.
            default:
                fileBeans.add(data);
                break;
            case "2":
                audioFileBean = data;
                audioPath = "";
                break;
            case "3":
                videoFileBean = data;
                videoPath = "";
                break;
            case "4":
                videoFilePicBean = data;
                videoImgPath = "";
                break;
        }
        // Example with two photos and an audio clip: the submit sends photo 0; its callback makes
        // num 1 and sends photo 1; the next makes num 2, equal to the photo count, so the audio
        // goes; that callback clears audioPath, num becomes 3, and with no video saveChange runs.
        num++;
        if (num < curPicBeans.size()) {
            // Photos occupy the first curPicBeans.size() slots of addPicBeans, so index num picks
            // the next photo's file.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("specialcheck", part, "1");
        } else if (!TextUtils.isEmpty(audioPath)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestFile);
            mPresenter.phoneUpload("specialcheck", part, "2");
            // Cleared in the success callback above so the next callback moves on to the following
            // media type instead of re-uploading.
        } else if (!TextUtils.isEmpty(videoPath)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestFile);
            mPresenter.phoneUpload("specialcheck", part, "3");
        } else if (!TextUtils.isEmpty(videoImgPath)) {
            // The cover goes after the video; onViewClicked never starts with it, because
            // videoImgPath is set together with videoPath.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
            mPresenter.phoneUpload("specialcheck", part, "4");
        } else {
            // Reached once no photo, audio, video or cover is left to send.
            saveChange();
        }
    }

    /**
     * 保存或修改整改信息成功
     *
     * @param data
     */
    @Override
    public void saveOrUpdateRectifySuccess(String data) {
        // Closes the dialog, reports RESULT_OK to the caller and leaves the screen.
        dismissLoadingDialog();
        ToastUtil.shortShow(data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before the base class runs its own setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending capture state across recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera and gallery results reach takeSuccess; the video recorder's
        // result is handled in the branch below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

        } else if (resultCode == 200 && requestCode == REQ_NOTICE_VIDEO_CODE) {
            // The recorder returns the video file, its length and a path where the cover image is
            // to be written.
            videoPath = data.getStringExtra("videoPath");
            videoLength = data.getStringExtra("videoLong");
            videoImgPath = data.getStringExtra("videoImgUrl");

            // Builds a cover from the video itself, shrinks it to 240x240 and writes it to
            // videoImgPath, which is later uploaded as type "4".
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
            Bitmap bitmap1 = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);
            UploadFile.saveBitmap2SDCard(bitmap1, videoImgPath);
            // Inserted just before the add button; the call that follows then removes or swaps
            // that button.
            addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
            //照片最多4张
            if (curPicBeans.size() == 4) {
                onControlVideoPic(0);
            } else {
                onControlVideoPic(2);
            }
            addPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 视频状态
     *
     * @param type
     */
    private void onControlVideoPic(int type) {
        // Each case first removes the item at size() - 2, which has to be the current add button:
        // case 0 leaves no button, while cases 1, 2 and 3 put back a NOAUDIO, NOPIC or NOAUDIOONLY
        // button before the VOICE item. Callers use it only while a button is present.
        switch (type) {
            //有视频无按钮
            case 0:
                addPicBeans.remove(addPicBeans.size() - 2);
                isShow = false;
                break;
            //加按钮无录音
            case 1:
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
                break;
            //加按钮无图片无录音
            case 2:
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
                break;
            //无视频有录音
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
        // Lets PermissionManager resume the call saved in invokeParam once the user answers the
        // request.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_change_handle;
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
    protected void initEventAndData() {
        setTitle("整改处理");
        initGoback();
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        initRecycler();
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        checkRecityId = getIntent().getStringExtra("checkRecityId");
        scoreId = getIntent().getStringExtra("scoreId");
        // When an existing rectification id is passed, its data is loaded and arrives in
        // getCheckRecityInfoSuccess.
        if (!TextUtils.isEmpty(checkRecityId)) mPresenter.getCheckRecityInfo(checkRecityId);
    }

    /**
     * Starts the list with the NOAUDIO add button and the VOICE item, the two tail entries that
     * all later index arithmetic assumes.
     */
    private void initRecycler() {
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
            // Wraps TakePhotoImpl in a proxy so that each call first passes through invoke() for
            // the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file paths; each image is put at index 0 of both lists.
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        //照片最多4张
        if (curPicBeans.size() == 4) {
            // At four photos, the button is dropped if a video exists (local or remote) or
            // replaced by NOAUDIOONLY otherwise; below four, the button is left untouched.
            if (!TextUtils.isEmpty(videoPath) || !TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(0);
            } else {
                onControlVideoPic(3);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT answer means a runtime request is pending, so the param is kept for
        // onRequestPermissionsResult to finish the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo, boolean isPic) {
        // isVideo and isPic choose which options PhotoDialog offers; the handlers below use the
        // takePhoto field, which getTakePhoto already set in onCreate.
        dialog = new PhotoDialog(this, isVideo, isPic);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Gallery selection is limited to the free photo slots; for example, one photo
                // taken leaves 3.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(SpecialChangeHandleActivity.this, JcameraActivity.class);
                // The recorded video comes back through onActivityResult under this request code.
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
     * 图片压缩
     */
    private void onCompressConfig() {
        // Luban compression to at most 800x800 pixels and 500 * 1024 = 512000 bytes;
        // enableReserveRaw keeps the original, while takeSuccess uses the compressed path.
        int maxSize = 500 * 1024;
        int width = 800;
        int height = 800;
        CompressConfig config;
        config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(maxSize)
                .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // A new timestamped JPEG under /temp on external storage, with the folder created if
        // missing, serves as the camera's output target.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // canCommit returns the literal "ok" when the form is valid, and otherwise the message to
        // show.
        String toast = canCommit();
        if (toast.equals("ok")) {
            showLoadingDialog("正在上传");
            // Reset so a retry after an error starts the chain again from the first photo, with no
            // earlier photo results.
            num = 0;
            fileBeans.clear();
            // Starts the chain with the first kind that is pending: photos, then audio, then
            // video; if nothing is pending, the record is saved directly.
            if (curPicBeans.size() > 0) {
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                        RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                mPresenter.phoneUpload("specialcheck", part, "1");
            } else if (!TextUtils.isEmpty(audioPath)) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestFile);
                mPresenter.phoneUpload("specialcheck", part, "2");
            } else if (!TextUtils.isEmpty(videoPath)) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestFile);
                mPresenter.phoneUpload("specialcheck", part, "3");
            } else {
                saveChange();
            }
        } else {
            ToastUtil.shortShow(toast);
        }
    }

    private String canCommit() {
        // Also stores the trimmed text in description, which saveChange sends.
        description = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            return "请输入整改处理描述";
        }
        return "ok";
    }

    private void saveChange() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the uploaded photo URLs, then the saved paths whose download failed (keptImages),
        // with commas, e.g. a, b becomes "a,b"; no photos gives "".
        if (fileBeans.size() > 0) {
            for (FileBean sub : fileBeans) {
                stringBuilder.append(sub.getFileUrl());
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(keptImages);
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        images = stringBuilder.toString();
        // New upload URLs replace the values loaded from the server; where nothing was uploaded
        // this time, the loaded URL is sent again.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }
        // audioLength is sent as text; with no recording it is "0".
        mPresenter.saveOrUpdateRectify(images, videoLength, videoImgUrl, description, checkRecityId,
                checkContentId, videoUrl, checkTemplateId, audioLength + "", audioUrl, checkedOrgCode, scoreId);
    }

    @Override
    public void onDelete(int position) {
        // position is the adapter position; since photos lead addPicBeans, it indexes the same
        // photo in curPicBeans.
        addPicBeans.remove(position);
        curPicBeans.remove(position);
        // If a button is still shown, it is replaced (NOAUDIO without a video, NOPIC with one); if
        // it was removed at four photos, a matching one is added back before the VOICE item.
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
        // Photo-only dialog; onTakeVideoPhoto offers both photo and video, and onTakeVideo offers
        // only video.
        initTakePhotDialog(false, true);
        dialog.show();
    }

    @Override
    public void onPicClick(int pos, String path) {
        // Previews all current photos, starting at the tapped one; pos matches curPicBeans because
        // photos lead the grid.
        Intent intent1 = new Intent(this, PicViewpagerActivity.class);
        //将需要预览的图片的路径放在arr中
        List<String> arr = new ArrayList<>();
        for (AddPicBean sub : curPicBeans) {
            arr.add(sub.getPath());
        }
        intent1.putStringArrayListExtra("bundle_extra", (ArrayList<String>) arr);
        intent1.putExtra("bundle_flag", "file");
        intent1.putExtra("index", pos);
        startActivity(intent1);
    }

    @Override
    public void onDeleteVideo(int position) {
        // Clears both the local and the remote video fields, so saveChange sends empty values and
        // onPlay and takeSuccess no longer see a video.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
        addPicBeans.remove(position);
        // With a button present, it is swapped for NOAUDIOONLY at four photos or NOAUDIO below
        // four; with none present, the matching button is added before the VOICE item.
        if (isShow) {
            //照片最多4张
            if (curPicBeans.size() == 4) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(1);
            }
        } else {
            //照片最多4张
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
    public void onPlay(String mUrl) {
        // Plays the local recording when one exists, otherwise the saved video from the server.
        if (TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
        }
    }

    @Override
    public void onVideoPath(String path) {
        // A non-empty audioPath makes the next submit upload the recording as type "2".
        audioPath = path;
    }

    @Override
    public void onVideoLength(int length) {
        // Recording length, sent with the record as text.
        audioLength = length;
    }

    /**
     * Results of the single audio, video and cover uploads; they stay null until uploaded from
     * this screen.
     */
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    private FileBean audioFileBean;
    /**
     * The local paths hold files still waiting to be uploaded; each is cleared after its upload
     * succeeds.
     */
    private String audioPath = "";
    private int audioLength = 0;    //录音时长
    private String videoPath = "";
    private String videoImgPath = "";
    private String videoLength = "";    //视频时长

    /**
     * Values sent to saveOrUpdateRectify; the url fields start from the loaded record and are
     * overwritten by new uploads.
     */
    public String images = "";
    public String videoImgUrl = "";
    public String description = "";
    public String checkRecityId = "";
    public String checkContentId = "";
    public String videoUrl = "";
    public String checkTemplateId = "";
    public String audioUrl = "";
    public String checkedOrgCode = "";
    public String scoreId = "";
    /**
     * Request code that pairs the video recorder launch with its result.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;

    @Override
    public void onBackPressedSupport() {
        // Lets the fullscreen player consume back first, so back leaves the video before it leaves
        // the screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen is no longer in front.
        JZVideoPlayer.releaseAllVideos();
    }

}
