/*
 * Collects a rectification description, photos, an optional video with a cover image and an
 * optional voice recording, uploads the files and submits the result. Photos come from the
 * TakePhoto library, the video from JcameraActivity, and the audio path and length from adapter
 * callbacks. addPicBeans drives the grid and curPicBeans holds only the photos. Tapping the right
 * title text checks the description and starts an upload chain: each phoneUploadSuccess callback
 * starts the next upload, first the photos one by one, then audio, video and cover where present.
 * When nothing is left, saveChange joins the returned URLs and calls dealwithResultException with
 * the intent's id, and that call's success callback closes the screen with RESULT_OK.
 */
package com.kt360.safe.anew.ui.weeklydining;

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
import com.kt360.safe.anew.presenter.WeeklyDiningHandlePresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningHandleContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WeeklyHandleActivity extends BaseActivity<WeeklyDiningHandlePresenter> implements WeeklyDiningHandleContract.View, TakePhoto.TakeResultListener, InvokeListener, AddPicAdapter.OnItemClickListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Grid contents in display order: photos first, newest at index 0, then the video thumbnail if
     * any, then the add slot while isShow is true, and the VOICE item last.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Photos only, in the same order as the front of addPicBeans, so index i names the same photo
     * in both lists; onDelete and the upload chain rely on this.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * True while an add-placeholder item sits just before the VOICE item at addPicBeans.size() -
     * 2; onControlVideoPic and the delete handlers keep it in step with the list.
     */
    private boolean isShow = true;
    private AddPicAdapter addPicAdapter;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private PhotoDialog dialog;
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Count of finished uploads in the current chain; while it is below curPicBeans.size() it is
     * also the index of the next photo to send.
     */
    private int num = 0;
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;
    private String audioPath = "";
    private int audioLength = 0;
    private FileBean audioFileBean;
    private String videoPath = "";
    private String videoImgPath = "";
    private String videoLength = "";
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    public String images = "";
    public String videoImgUrl = "";
    public String description = "";
    public String id = "";
    public String videoUrl = "";
    public String audioUrl = "";


    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());

    }

    /**
     * Type codes here match the ones passed to phoneUpload: "1" photo, "2" audio, "3" video, "4"
     * video cover; any code other than 2 to 4 is collected as a photo.
     */
    @Override
    public void phoneUploadSuccess(FileBean fileBean, String type) {
        switch (type) {
            case "2":
                audioFileBean = fileBean;
                audioPath = "";
                break;
            case "3":
                videoFileBean = fileBean;
                videoPath = "";
                break;
            case "4":
                videoFilePicBean = fileBean;
                videoImgPath = "";
                break;
            default:
                fileBeans.add(fileBean);
                break;
        }
        // Photos go first, then audio, video and cover in that order; each path is cleared once
        // its upload succeeds, so it is never sent a second time.
        num++;
        // Example with three photos: after the first success num is 1, so photo 1 is sent; after
        // the third success num is 3, so the chain moves to the audio, video or cover branches.
        if (num < curPicBeans.size()) {
            // Photos sit at the front of addPicBeans in the same order as curPicBeans, so
            // addPicBeans.get(num) is the num-th photo.
            MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("WeeklyCheck", requestBody, "1");
        } else {
            if (!TextUtils.isEmpty(audioPath)) {
                RequestBody audio = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), audio);
                mPresenter.phoneUpload("WeeklyCheck", part, "2");
            } else if (!TextUtils.isEmpty(videoPath)) {
                RequestBody video = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), video);
                mPresenter.phoneUpload("WeeklyCheck", part, "3");
            } else if (!TextUtils.isEmpty(videoImgPath)) {
                MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", "image.png",
                        RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
                mPresenter.phoneUpload("WeeklyCheck", requestBody, "4");
            } else {
                // Nothing is left to upload, so the gathered URLs are submitted.
                saveChange();
            }
        }
    }

    /**
     * Called once the final submission succeeds; the caller receives RESULT_OK.
     */
    @Override
    public void dealwithResultExceptionSuccess(String result) {
        dismissLoadingDialog();
        ToastUtil.shortShow(result);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto must be created and restored before super.onCreate so its saved state is
        // available for the rest of setup.
        getTakePhoto().onCreate(savedInstanceState); //必须调用此方法
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState); //必须调用此方法
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so its own capture and gallery requests are completed.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // JcameraActivity reports success with result code 200 rather than RESULT_OK.
        if (resultCode == 200) {
            if (requestCode == REQ_NOTICE_VIDEO_CODE) {
                videoPath = data.getStringExtra("videoPath");
                videoLength = data.getStringExtra("videoLong");
                videoImgPath = data.getStringExtra("videoImgUrl");

                // Builds a MINI_KIND frame from the recorded file, scales it to 240 by 240, and
                // hands it to UploadFile.saveBitmap2SDCard with videoImgPath as the target.
                Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                Bitmap thumbnailBitmap2 = ThumbnailUtils.extractThumbnail(thumbnailBitmap, 240, 240);
                UploadFile.saveBitmap2SDCard(thumbnailBitmap2, videoImgPath);
                // Inserting at size - 2 places the video item just before the add slot. Example:
                // [NOAUDIO, VOICE] becomes [video, NOAUDIO, VOICE].
                addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));

                // With four photos the add slot is removed; otherwise it is replaced by a NOPIC
                // slot.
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
     * Every status first removes the item at size - 2, which is the current add slot. Status 0
     * leaves no slot and clears isShow; 1, 2 and 3 insert a NOAUDIO, NOPIC or NOAUDIOONLY slot
     * before the VOICE item and set isShow. Calling it when no slot is present would remove a
     * different item.
     */
    private void onControlVideoPic(int status) {
        switch (status) {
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
        // Maps the grant result to a permission type; handlePermissionsResult resumes the
        // TakePhoto call saved in invokeParam by invoke() when permission was pending.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_weekly_change_handle;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        setTitle("整改处理");
        initGoback();
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);

        initRecycler();

        // Sent to the server with the submission to identify which record is handled.
        id = getIntent().getStringExtra("id");

    }

    /**
     * Starts with one NOAUDIO add slot and the VOICE item, giving isShow its starting value of
     * true, on a three-column grid.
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

    /**
     * Built lazily and wrapped by TakePhotoInvocationHandler so each TakePhoto call first passes
     * through invoke() for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each image goes to index 0 of both lists, which keeps their photo order identical.
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));

        }

        // Once four photos are held, the add slot becomes NOAUDIOONLY if no video is present,
        // locally or from the server; otherwise it is removed.
        if (curPicBeans.size() == 4) {
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(0);
            }
        }

        // The refresh is posted to the UI thread so it runs there whichever thread delivered the
        // result.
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

    /**
     * When the permission check returns WAIT, the call is kept in invokeParam so
     * onRequestPermissionsResult can replay it after the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo, boolean isPic) {
        //初始化拍照弹窗
        dialog = new PhotoDialog(WeeklyHandleActivity.this, isVideo, isPic);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // Captures to a new timestamped file under external storage's temp folder.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Limits the gallery pick to the free photo slots, for example 4 - 1 = 3 when one
                // photo is held.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent openCameraIntent = new Intent(WeeklyHandleActivity.this, JcameraActivity.class);
                startActivityForResult(openCameraIntent, REQ_NOTICE_VIDEO_CODE);
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Luban compression to at most 800 by 800 pixels and 500 * 1024 = 512000 bytes, with the raw
     * image kept alongside the compressed one.
     */
    private void onCompressConfig() {
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(500 * 1024)
                .create();
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use so the camera app can write into it.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked() {
        if (canCommit().equals("ok")) {
            showLoadingDialog("正在上传");
            // Resets the counter and the collected URLs so a repeated submit starts a fresh chain.
            num = 0;
            fileBeans.clear();
            // Starts with photo 0; phoneUploadSuccess then advances through the remaining items.
            if (curPicBeans.size() > 0) {
                MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", "image.png",
                        RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                mPresenter.phoneUpload("WeeklyCheck", requestBody, "1");
            } else {
                if (!TextUtils.isEmpty(audioPath)) {
                    RequestBody audio = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), audio);
                    mPresenter.phoneUpload("WeeklyCheck", part, "2");
                } else if (!TextUtils.isEmpty(videoPath)) {
                    RequestBody video = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), video);
                    mPresenter.phoneUpload("WeeklyCheck", part, "3");
                } else {
                    saveChange();
                }
            }
        } else {
            ToastUtil.shortShow(canCommit());
        }
    }

    /**
     * Also stores the trimmed text in description for saveChange; returns either a message to show
     * or the string "ok".
     */
    private String canCommit() {
        description = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            return "请输入整改处理描述";
        }
        return "ok";
    }

    /**
     * Joins the photo URLs with commas and takes the video, cover and audio URLs from their beans.
     * A URL stays unchanged when its bean is null or its URL is empty.
     */
    private void saveChange() {
        StringBuilder builder = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean fileBean : fileBeans) {
                builder.append(fileBean.getFileUrl());
                builder.append(",");
            }
        }
        // Drops the trailing comma, for example "a,b," becomes "a,b"; with no photos the string
        // stays empty.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        images = builder.toString();
        if (videoFileBean != null) {
            if (!TextUtils.isEmpty(videoFileBean.getFileUrl())) {
                videoUrl = videoFileBean.getFileUrl();//视频url
            }
        }
        if (videoFilePicBean != null) {
            if (!TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
                videoImgUrl = videoFilePicBean.getFileUrl();//视频第一帧图片url
            }
        }
        if (audioFileBean != null) {
            if (!TextUtils.isEmpty(audioFileBean.getFileUrl())) {
                audioUrl = audioFileBean.getFileUrl();//音频url
            }
        }
        // audioLength is sent as text, so 0 becomes "0" when nothing was recorded.
        mPresenter.dealwithResultException(
                images,
                videoLength
                , videoImgUrl
                , videoUrl
                , audioLength + ""
                , audioUrl
                , description
                , id);
    }

    @Override
    public void onDelete(int pos) {
        // Safe to use the same index in both lists only because photos occupy the front of
        // addPicBeans in curPicBeans order.
        addPicBeans.remove(pos);
        curPicBeans.remove(pos);
        // With a slot present, it is replaced; without one, a new slot is added before the VOICE
        // item. Either way it is NOAUDIO when no video exists, otherwise NOPIC.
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
    public void onTakePhoto() {//拍照添加
        initTakePhotDialog(false, true);
        dialog.show();
    }

    @Override
    public void onPicClick(int position, String path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> paths = new ArrayList<>();
        for (AddPicBean addPicBean : curPicBeans) {
            paths.add(addPicBean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) paths);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * Clears both the local and the server video fields so no video is submitted or played, then
     * removes the item at pos.
     */
    @Override
    public void onDeleteVideo(int pos) {
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
        addPicBeans.remove(pos);
        // The replacement slot is NOAUDIOONLY while four photos are held, otherwise NOAUDIO.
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
    public void onTakeVideoPhoto() {//拍照视频添加
        initTakePhotDialog(true, true);
        dialog.show();
    }

    @Override
    public void onTakeVideo() {//视频添加
        initTakePhotDialog(true, false);
        dialog.show();
    }

    @Override
    public void onPlay(String path) {
        // Without a local recording, plays the server video by prefixing videoUrl with
        // Constants.BUSINESS_URL; otherwise plays the local file.
        if (TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");

        }
    }

    /**
     * The path stored here is the audio that the upload chain sends with type "2".
     */
    @Override
    public void onVideoPath(String path) {
        audioPath = path;
    }

    /**
     * Length sent with the submission as audioLength.
     */
    @Override
    public void onVideoLength(int length) {
        audioLength = length;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void onBackPressedSupport() {
        // Lets the player consume Back first, for example to leave fullscreen playback, before the
        // activity handles it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
