/*
 * Screen for entering a rectification record: a required description, up to four photos, one audio
 * clip, and one video with its thumbnail, which it then saves through the presenter. When started
 * with a checkRecityId, it loads the existing record, fills in the text, audio and video tile, and
 * downloads each stored photo on a shared single-thread queue. Photos come from the TakePhoto
 * camera or gallery, video comes from JcameraActivity, and the audio path and length come from
 * adapter callbacks. Submit runs a chain of uploads, one step per phoneUploadSuccess callback:
 * photos, then audio, video and thumbnail, and finally saveChange, whose success closes the screen
 * with RESULT_OK. addPicBeans and curPicBeans must keep photos at the same leading indices,
 * because deletions remove the same position from both.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.kt360.safe.anew.presenter.RandHandlePresenter;
import com.kt360.safe.anew.presenter.contract.RandhandleContract;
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

public class RandHandleActivity extends BaseActivity<RandHandlePresenter> implements RandhandleContract.View, TakePhoto.TakeResultListener, InvokeListener, AddPicAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_change)
    EditText etChange;
    private AddPicAdapter addPicAdapter;
    /**
     * Grid items in order: photos, an optional video thumbnail tile, an optional add slot tile,
     * and the VOICE tile, which always stays last; code that handles the slot and video indexes
     * them from the end as size-2 and size-1.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Holds photos only, in the same order as the leading items of addPicBeans; its size is the
     * photo count checked against the limit of four.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    private PhotoDialog dialog;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * True while an add slot tile sits just before VOICE; onControlVideoPic case 0 removes that
     * tile and sets this false, and its other cases set it true.
     */
    private boolean isShow = true;

    /**
     * Upload results for photos in the current submit, in upload order; cleared on each submit and
     * joined by saveChange.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Index of the next photo to upload in the chain. It is reset on each submit, so the photos
     * are uploaded again from the first.
     */
    private int num = 0;
    /**
     * Upload results for audio, video and thumbnail; they stay set after a submit, so a later save
     * still sends their URLs.
     */
    private FileBean audioFileBean;
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    /**
     * A non-empty path is a local file still awaiting upload; phoneUploadSuccess clears it once
     * uploaded, which moves the chain on to the next kind of file.
     */
    private String audioPath = "";
    private int audioLength = 0;
    private String videoPath = "";
    private String videoImgPath = "";
    private String videoLength = "";

    /**
     * 上传图片及参数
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
    /** Saved photo paths whose download failed, each with a trailing comma; saveChange keeps them. */
    private volatile String keptImages = "";

    /**
     * Static, so every instance shares one worker thread, created on first use; downloads
     * therefore run one at a time.
     */
    private static ExecutorService singleExecutor;

    /**
     * Queues the task on the shared thread in submission order.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }

        singleExecutor.submit(runnable);
    }

    /**
     * Fetches an existing photo from the server into a local file and prepends it to both lists;
     * if that fails, its saved path goes to keptImages instead.
     * The callback runs off the UI thread, which is why the list updates and the adapter refresh
     * are posted back to the UI thread.
     */
    private void onDownLoad(String imgPath) {

        DownLoadImageService service = new DownLoadImageService(this,
                Constants.BUSINESS_URL + imgPath,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(final File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both lists take the file at index 0, so photo indices stay
                                // aligned between them.
                                addPicBeans.add(0, new AddPicBean(file.getPath(), AddPicBean.Type.HASPIC));
                                curPicBeans.add(0, new AddPicBean(file.getPath(), AddPicBean.Type.HASPIC));
                                // After each arrival the slot is recomputed: four photos with a
                                // video drop it (0), fewer photos with a video use NOPIC (2), and
                                // four without a video use NOAUDIOONLY (3); fewer than four
                                // without a video keep the current slot.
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
                        keptImages += imgPath + ",";
                    }
                });

        runOnQueue(service);
    }

    @Override
    public void showError(ApiException ex) {
        dismissLoadingDialog();
        ToastUtil.shortShow(ex.getDisplayMessage());
    }

    @Override
    public void getCheckRecityInfoSuccess(SpecialChangeHandlePo data) {
        // Fills the fields from the stored record; a blank audioLength leaves it at 0.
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
            // audioLength is turned back into a string for the adapter.
            addPicAdapter.setAudioUrl(audioUrl, audioLength + "");
        }
        if (!TextUtils.isEmpty(videoImgUrl)) {
            // The video tile holds the server thumbnail URL and goes just before the slot, so
            // [NOAUDIO, VOICE] becomes [video, NOAUDIO, VOICE].
            addPicBeans.add(addPicBeans.size() - 2, new AddPicBean("", videoImgUrl, AddPicBean.Type.HASAUDIO));
        }
        // When there are photos, slot handling happens in each download callback; otherwise it
        // happens here at once.
        if (!TextUtils.isEmpty(data.images)) {
            String[] imageurl = data.images.split(",");
            for (String s : imageurl) {
                onDownLoad(s);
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

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String classify) {

        //图片分类1为图片,2为录音,3为视频,4为视频第一帧图
        switch (classify) {
            // Clearing the path after its upload is what makes the else-if chain below pick the
            // next pending kind.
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
        // num counts every success, audio and video included, but once photos are done it stays at
        // or above curPicBeans.size(), so only the else branch runs. Example with two photos and a
        // recording: photo 0, photo 1 at num 1, audio at num 2, then at num 3, with audioPath
        // cleared and no video, saveChange runs.
        num++;
        if (num < curPicBeans.size()) {
            MultipartBody.Part imageFile = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("specialcheck", imageFile, "1");
        } else {
            if (!TextUtils.isEmpty(audioPath)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestBody);
                mPresenter.phoneUpload("specialcheck", multipartBody, "2");
            } else if (!TextUtils.isEmpty(videoPath)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestBody);
                mPresenter.phoneUpload("specialcheck", multipartBody, "3");
            } else if (!TextUtils.isEmpty(videoImgPath)) {
                MultipartBody.Part imageFile = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
                mPresenter.phoneUpload("specialcheck", imageFile, "4");
            } else {
                saveChange();
            }
        }
    }

    @Override
    public void saveOrUpdateRectifySuccess(String successResult) {
        dismissLoadingDialog();
        ToastUtil.shortShow(successResult);
        // Tells the caller the record was saved before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_rand_change_handle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Request code for JcameraActivity; its result arrives with result code 200.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, since camera and gallery results also come back here.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                break;
            case 200:

                if (requestCode == REQ_NOTICE_VIDEO_CODE) {

                    // Reads the recording's path, length and thumbnail path, then writes a 240 by
                    // 240 thumbnail taken from the video to that thumbnail path.
                    videoPath = data.getStringExtra("videoPath");
                    videoLength = data.getStringExtra("videoLong");
                    videoImgPath = data.getStringExtra("videoImgUrl");

                    Bitmap imageBitmap = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, 1), 240, 240);
                    UploadFile.saveBitmap2SDCard(imageBitmap, videoImgPath);


                    // The video tile goes just before the slot; the slot is then dropped when
                    // there are four photos, or replaced with NOPIC otherwise.
                    addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                    if (curPicBeans.size() == 4) {
                        onControlVideoPic(0);
                    } else {
                        onControlVideoPic(2);
                    }
                    addPicAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Replaces the slot tile at size-2 according to type: 0 removes it, 1 puts NOAUDIO, 2 NOPIC, 3
     * NOAUDIOONLY, each inserted before the last VOICE tile. Callers need a slot at size-2, or
     * another tile is removed instead. Example: [p1, NOAUDIO, VOICE] with type 2 becomes [p1,
     * NOPIC, VOICE].
     */
    private void onControlVideoPic(int type) {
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or denies the TakePhoto call that invoke stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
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

        // These ids are sent with the save; checkRecityId also selects the record to load, and
        // without it the screen starts empty.
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        checkRecityId = getIntent().getStringExtra("checkRecityId");
        scoreId = getIntent().getStringExtra("scoreId");

        if (!TextUtils.isEmpty(checkRecityId)) {
            mPresenter.getCheckRecityInfo(checkRecityId);
        }

    }

    private void initRecycler() {
        // Starts with a NOAUDIO slot and the VOICE tile, in three columns per row.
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
            // The proxy makes TakePhoto check permissions through invoke before each call.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult data) {
        // Each compressed image goes to index 0 of both lists.
        for (TImage t : data.getImages()) {
            addPicBeans.add(0, new AddPicBean(t.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(t.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        // Only reaching four photos changes the slot: it is removed when a local or server video
        // exists, or becomes NOAUDIOONLY otherwise.
        if (curPicBeans.size() == 4) {
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(0);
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
    public void takeFail(TResult data, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT the call is kept, so onRequestPermissionsResult can continue it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean takeVideo, boolean takePhoto) {
        dialog = new PhotoDialog(this, takeVideo, takePhoto);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                getTakePhoto().onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Caps the total at four photos; with one photo, for example, the gallery allows
                // three more.
                getTakePhoto().onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(RandHandleActivity.this, JcameraActivity.class);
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
        // Compresses to at most 800 by 800 and 500 KB, keeping the raw file.
        LubanOptions options = new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(500 * 1024)
                .create();
        CompressConfig config = CompressConfig.ofLuban(options);
        config.enableReserveRaw(true);
        getTakePhoto().onEnableCompress(config, true);
    }


    private Uri getFile() {
        // Capture target named by the current time under temp on external storage; the parent
        // folder is created if needed.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Starts the chain from the first available step: the first photo, else audio, else video,
        // else a direct save.
        if (canCommit().equals("ok")) {
            showLoadingDialog("正在上传");
            // Reset so photos upload again from the first and earlier results are not saved twice.
            num = 0;
            fileBeans.clear();

            if (curPicBeans.size() > 0) {
                MultipartBody.Part imageFile = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                mPresenter.phoneUpload("specialcheck", imageFile, "1");
            } else {
                if (!TextUtils.isEmpty(audioPath)) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestBody);
                    mPresenter.phoneUpload("specialcheck", multipartBody, "2");
                } else if (!TextUtils.isEmpty(videoPath)) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestBody);
                    mPresenter.phoneUpload("specialcheck", multipartBody, "3");
                } else {
                    saveChange();
                }

            }
        } else {
            ToastUtil.shortShow(canCommit());
        }
    }

    private String canCommit() {
        // Also stores the trimmed text as description for the save.
        description = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            return "请输入整改处理描述";
        }
        return "ok";
    }

    private void saveChange() {
        // Joins the uploaded photo URLs, then the kept saved paths, with commas and drops the
        // trailing comma. With no photos the result is "".
        StringBuilder pic = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean b : fileBeans) {
                pic.append(b.getFileUrl()).append(",");
            }
        }
        pic.append(keptImages);
        if (pic.length() > 0) {
            pic.deleteCharAt(pic.length() - 1);
        }
        images = pic.toString();

        // Newly uploaded URLs replace those loaded from the record; otherwise the loaded values
        // are sent unchanged.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }

        //保存修改
        mPresenter.saveOrUpdateRectify(images, videoLength, videoImgUrl, description, checkRecityId, checkContentId, videoUrl, checkTemplateId, audioLength + "", audioUrl, checkedOrgCode, scoreId);
    }

    @Override
    public void onDelete(int position) {
        // Removing the same index from both lists works because photos occupy the leading
        // positions of addPicBeans in the same order.
        addPicBeans.remove(position);
        curPicBeans.remove(position);
        // An existing slot is replaced, so one chosen at four photos is swapped out; with no slot,
        // a new one is inserted before VOICE. A video present gives NOPIC, no video gives NOAUDIO.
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
    public void onPicClick(int position, String url) {
        // Opens the viewer over all photo paths at the tapped index.
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> list = new ArrayList<>();
        for (AddPicBean addPicBean : curPicBeans) {
            list.add(addPicBean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) list);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(int position) {
        // Clears local and server video fields, so the save sends no video and the slot no longer
        // offers NOPIC.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
        addPicBeans.remove(position);
        // The slot becomes NOAUDIOONLY at four photos and NOAUDIO otherwise, replacing a slot if
        // present or inserting one before VOICE.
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
    public void onPlay(String videoPath) {
        // Ignores its argument: a local recording plays if present, else the server URL.
        if (TextUtils.isEmpty(this.videoPath)) {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, this.videoPath, "");
        }
    }

    @Override
    public void onVideoPath(String videoPath) {
        // Stores the adapter's recording path as audioPath, which the chain uploads with classify
        // 2.
        this.audioPath = videoPath;
    }

    @Override
    public void onVideoLength(int videoLength) {
        this.audioLength = videoLength;
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes a full-screen player if one is open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
