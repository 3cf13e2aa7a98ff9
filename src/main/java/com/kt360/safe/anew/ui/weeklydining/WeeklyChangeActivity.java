/*
 * Collects a problem description for a check item: text, up to four photos, one audio clip and one
 * video with its thumbnail, then submits them. Pressing the right title button starts a chain of
 * uploads, one file at a time. onViewClicked sends the first file, and each phoneUploadSuccess
 * sends the next, until saveChange submits the description with the returned URLs. When the screen
 * opens with an id, it loads that record. Its stored photos are downloaded on a single shared
 * background thread and added back to the grid. addPicBeans and curPicBeans must stay aligned.
 * onControlVideoPic swaps the grid's add slot depending on how many photos there are and whether a
 * video exists.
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
import android.util.Log;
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
import com.kt360.safe.anew.model.bean.SpecialScoreBean;
import com.kt360.safe.anew.model.beanpo.WeeklyChangePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.model.http.imageDownload.DownLoadImageService;
import com.kt360.safe.anew.model.http.imageDownload.ImageDownLoadCallBack;
import com.kt360.safe.anew.presenter.WeeklyDiningChangePresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningChangeContract;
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

public class WeeklyChangeActivity extends BaseActivity<WeeklyDiningChangePresenter> implements WeeklyDiningChangeContract.View,TakePhoto.TakeResultListener, InvokeListener, AddPicAdapter.OnItemClickListener {
    private static final String TAG = WeeklyChangeActivity.class.getSimpleName();
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<SpecialScoreBean> specialScoreBeans = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    /**
     * Backing list of the adapter. Photos come first, then the video thumbnail item if there is
     * one, then the add slot (absent while isShow is false), and the VOICE item is always last.
     * Many calls index size()-2 and size()-1 and depend on this tail.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();

    //拍照相关
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private PhotoDialog dialog;

    /**
     * True while the add slot is in addPicBeans. onControlVideoPic(0) removes the slot and sets it
     * false.
     */
    private boolean isShow = true;
    /**
     * Holds only photos, in the same order as the photo items at the front of addPicBeans, so
     * index i means the same photo in both lists. The gallery pick is limited to 4 minus its size.
     */
    private List<AddPicBean> curPicBeans=new ArrayList<>();
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Index of the photo being uploaded in the current submit chain. It is reset to 0 on each
     * submit.
     */
    private int num = 0;
    private String audioPath = "";//音频本地地址
    private int audioLength = 0;//音频时长
    private String videoPath = "";//视频本地地址
    private String videoImgPath = "";//视频图片本地地址
    private String videoLength = "";//视频时长

    private String videoUrl = "";
    private String description = "";
    private String images = "";//多图url
    private volatile String keptImages = "";//saved photo paths whose download failed, each with a trailing comma
    private String videoImgUrl = "";
    private String audioUrl = "";
    private FileBean audioFileBean;
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;

    private String templateId="";
    private String times="";
    private String checkContentId="";
    private String baseInfoId="";
    private String id="";

    /**
     * Static, so every instance of this screen shares it. It is created lazily on first use. It
     * has a single thread, so queued downloads run one after another.
     */
    private static ExecutorService singleExecutor;
    public void runOnQueue(Runnable runnable){
        if(singleExecutor == null){
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    //文件上传成功后依次上传下一个文件，全部完成后提交
    @Override
    public void phoneUploadSuccess(FileBean listBean, String type) {
        switch (type){
            case "2"://audio
                audioFileBean = listBean;
                audioPath = "";
                break;
            case "3"://video
                videoFileBean = listBean;
                videoPath = "";
                break;
            case "4"://videopic
                videoFilePicBean = listBean;
                videoImgPath = "";
                break;
            default://photo
                fileBeans.add(listBean);
                break;
        }
        // num also grows on media uploads. Only values below the photo count trigger another photo
        // upload.
        num ++;
        if(num < curPicBeans.size()){
            // Reads from addPicBeans by index, relying on photos sitting at the front in
            // curPicBeans order.
            RequestBody photo = RequestBody.create( MediaType.parse("application/octet-stream"),new File(addPicBeans.get(num).getPath()));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", photo);
            mPresenter.phoneUpload("WeeklyCheck",part,"1");
        } else {
            // Media goes in a fixed order: audio, then video, then video thumbnail.
            if (!TextUtils.isEmpty(audioPath)) {
                RequestBody video = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), video);
                mPresenter.phoneUpload("WeeklyCheck",part,"2");
            } else if (!TextUtils.isEmpty(videoPath)) {
                RequestBody video = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), video);
                mPresenter.phoneUpload("WeeklyCheck",part,"3");
            } else if (!TextUtils.isEmpty(videoImgPath)) {
                RequestBody photo = RequestBody.create( MediaType.parse("application/octet-stream"),new File(videoImgPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", photo);
                mPresenter.phoneUpload("WeeklyCheck",part,"4");
            } else {
                saveChange();
            }
        }
    }

    @Override
    public void resultExceptionSubmitSuccess(String string) {
        // Last step of a submit: report success to the caller and close.
        dismissLoadingDialog();
        ToastUtil.shortShow(string);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void queryResultExceptionDetailsSuccess(WeeklyChangePo po) {
        dismissLoadingDialog();
        // Fields are filled only when situation is "0".
        if(po.situation.equals("0")){
            description=po.description;
            etChange.setText(description);
            videoLength=po.videoLength;
            if(!TextUtils.isEmpty(po.audioLength)){
                // Audio length arrives as text. It is parsed only when present, otherwise it stays
                // 0.
                audioLength=Integer.parseInt(po.audioLength);
            }
            videoUrl=po.videoUrl;
            videoImgUrl=po.videoImgUrl;
            audioUrl=po.audioUrl;
            if(!TextUtils.isEmpty(audioUrl)){
                addPicAdapter.setAudioUrl(audioUrl,""+audioLength);
            }
            if(!TextUtils.isEmpty(videoImgUrl)){
                // Inserting at size()-2 places the thumbnail just before the add slot and the
                // VOICE item.
                addPicBeans.add(addPicBeans.size()-2, new AddPicBean("",videoImgUrl, AddPicBean.Type.HASAUDIO));
            }
            if(!TextUtils.isEmpty(po.images)){
                // Each stored photo is downloaded separately. The add slot is then adjusted in
                // each download callback instead of here.
                String[] str=po.images.split(",");
                for(String img:str){
                    onDownLoad(img);
                }
            } else {
                //根据图片数量和是否有视频调整添加项
                if(curPicBeans.size()==4&&!TextUtils.isEmpty(videoImgUrl)){
                    onControlVideoPic(0);
                } else if(curPicBeans.size()<4&&!TextUtils.isEmpty(videoImgUrl)){
                    onControlVideoPic(2);
                } else if(curPicBeans.size()==4&&TextUtils.isEmpty(videoImgUrl)){
                    onControlVideoPic(3);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The download runs on the executor thread; the list changes and the adapter refresh are
     * posted to the UI thread.
     */
    private void onDownLoad(String id) {
        // The download URL is Constants.BUSINESS_URL followed by the stored image value.
        runOnQueue(new DownLoadImageService(this, Constants.BUSINESS_URL+id,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(final File file) {
                        // A failed download keeps its saved path in keptImages, so saveChange
                        // does not drop that photo.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The same local path is put at index 0 of both lists, so the
                                // lists stay aligned.
                                addPicBeans.add(0, new AddPicBean(file.getPath(), AddPicBean.Type.HASPIC));
                                curPicBeans.add(0, new AddPicBean(file.getPath(), AddPicBean.Type.HASPIC));
                                //根据图片数量和是否有视频调整添加项
                                if(curPicBeans.size()==4&&!TextUtils.isEmpty(videoImgUrl)){
                                    onControlVideoPic(0);
                                } else if(curPicBeans.size()<4&&!TextUtils.isEmpty(videoImgUrl)){
                                    onControlVideoPic(2);
                                } else if(curPicBeans.size()==4&&TextUtils.isEmpty(videoImgUrl)){
                                    onControlVideoPic(3);
                                }
                                addPicAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    @Override
                    public void onDownLoadFailed() {
                        // Unlike the success path, this is not posted to the UI thread. The
                        // trailing comma lets saveChange append keptImages directly after the
                        // uploaded URLs.
                        keptImages += id + ",";
                    }
                }));
    }

    @Override
    public void showError(ApiException e) {
        // A failed upload or query ends the chain here, because the next step starts only from a
        // success callback.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets its saved state, such as a pending capture URI, before the base onCreate
        // runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存拍照图片URI地址
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler bound to this InvokeListener,
        // so picker calls pass through invoke() for a permission check. The dialog callbacks use
        // the takePhoto field directly; onCreate has already set it through this method.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(final TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        //图片满4张时调整添加项
        if(curPicBeans.size()==4){
            if(TextUtils.isEmpty(videoPath)&&TextUtils.isEmpty(videoUrl)){
                onControlVideoPic(3);//加音频
            } else {
                onControlVideoPic(0);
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
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending. invokeParam is kept so
        // onRequestPermissionsResult can resume the interrupted call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or cancels the stored call according to the permission result.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 拍照、相册、视频选择弹窗
     */
    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo,boolean isPhoto) {
        // A new dialog is built on each call. isVideo and isPhoto choose which buttons the dialog
        // offers.
        dialog = new PhotoDialog(this,isVideo,isPhoto);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // Captures into a fresh temp file from getFile.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Limits the selection to the free photo slots. For example, with 1 photo up to 3
                // more can be picked.
                takePhoto.onPickMultiple(4-curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(WeeklyChangeActivity.this, JcameraActivity.class);
                // The recorded video comes back in onActivityResult under REQ_NOTICE_VIDEO_CODE.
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
     * Luban compression, capped at 800x800 pixels and a 512000 size limit. enableReserveRaw(true)
     * keeps the uncompressed original file.
     */
    private void onCompressConfig(){
        //压缩支持
        CompressConfig compressConfig = CompressConfig.ofLuban(
                new LubanOptions.Builder()
                        .setMaxHeight(800)
                        .setMaxWidth(800)
                        .setMaxSize(512000)
                        .create());
        compressConfig.enableReserveRaw(true);
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private Uri getFile() {
        // The name uses the current time in milliseconds, so each capture gets its own file under
        // /temp on external storage. The folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/"
                + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private static final int REQ_NOTICE_VIDEO_CODE = 1200;//请求码-拍摄视频返回

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so it can handle its own capture and gallery requests.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            switch (resultCode) {
                // The video camera returns result code 200 instead of RESULT_OK, so the video is
                // handled inside the not-OK branch.
                case 200:
                    switch (requestCode) {
                        case REQ_NOTICE_VIDEO_CODE:
                            videoPath = data.getStringExtra("videoPath");
                            videoLength = data.getStringExtra("videoLong");
                            // videoImgUrl holds a local target path for the thumbnail, not a URL.
                            videoImgPath = data.getStringExtra("videoImgUrl");
                            // Builds a 240x240 thumbnail from the recorded video and writes it to
                            // that path, so the thumbnail can be uploaded as type "4".
                            Bitmap videoImg= ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND), 240, 240);
                            UploadFile.saveBitmap2SDCard(videoImg,videoImgPath);
                            addPicBeans.add(addPicBeans.size()-2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                            //根据图片数量调整添加项
                            if(curPicBeans.size()==4){
                                onControlVideoPic(0);
                            } else {
                                onControlVideoPic(2);
                            }
                            addPicAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
            }
        }
    }

    //替换倒数第二项的添加按钮：0-移除，1-NOAUDIO，2-NOPIC，3-NOAUDIOONLY
    private void onControlVideoPic(int type){
        switch (type){
            case 0:
                addPicBeans.remove(addPicBeans.size()-2);
                isShow =false;
                break;
            case 1:
                addPicBeans.remove(addPicBeans.size()-2);
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow =true;
                break;
            case 2:
                addPicBeans.remove(addPicBeans.size()-2);
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow =true;
                break;
            case 3:
                addPicBeans.remove(addPicBeans.size()-2);
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow =true;
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("检查问题");
        initGoback();
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        // The recycler must exist before initView, because initView may start the details query
        // whose callback uses addPicAdapter and the slot items.
        initRecycler();
        initView();
    }

    private void initRecycler() {
        isShow = true;
        // Starting list: the NOAUDIO add slot and the VOICE item, which stays last.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter=new AddPicAdapter(WeeklyChangeActivity.this,addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        templateId = getIntent().getStringExtra("templateId");
        times = getIntent().getStringExtra("times");
        checkContentId= getIntent().getStringExtra("checkContentId");
        baseInfoId= getIntent().getStringExtra("baseInfoId");
        id= getIntent().getStringExtra("id");
        String checkContent=getIntent().getStringExtra("checkContent");
        tvContent.setText(checkContent);
        // A non-empty id means an existing record is being edited, so it is loaded first. Without
        // an id the screen starts empty.
        if(!TextUtils.isEmpty(id)){
            showLoadingDialog("加载中");
            mPresenter.queryResultExceptionDetails(id);
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // canCommit also stores the trimmed description that saveChange sends.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // The index and the uploaded photo list are reset, so a retry after an error
                    // uploads all photos again. Media uploaded earlier keep their FileBeans and
                    // cleared paths, so they are not sent twice.
                    num = 0;
                    fileBeans.clear();
                    if(curPicBeans.size()>0){
                        // The first photo is read from index 0 of addPicBeans. The branches below
                        // follow the same order as phoneUploadSuccess.
                        RequestBody photo = RequestBody.create( MediaType.parse("application/octet-stream"),new File(addPicBeans.get(num).getPath()));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", photo);
                        mPresenter.phoneUpload("WeeklyCheck",part,"1");
                    } else if (!TextUtils.isEmpty(audioPath)) {
                        RequestBody video = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), video);
                        mPresenter.phoneUpload("WeeklyCheck",part,"2");
                    } else if (!TextUtils.isEmpty(videoPath)) {
                        RequestBody video = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), video);
                        mPresenter.phoneUpload("WeeklyCheck",part,"3");
                    } else if (!TextUtils.isEmpty(videoImgPath)) {
                        RequestBody photo = RequestBody.create( MediaType.parse("application/octet-stream"),new File(videoImgPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", photo);
                        mPresenter.phoneUpload("WeeklyCheck",part,"4");
                    } else {
                        saveChange();
                    }
                } else {
                    // canCommit runs a second time here only to get the message to show.
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    /**
     * Returns "ok" or a message for the user. An empty or whitespace-only description is rejected.
     */
    private String canCommit() {
        description = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            return "请输入问题描述";
        }
        return "ok";
    }

    //最后提交
    private void saveChange() {
        // Joins the photo URLs, then the saved paths whose download failed (keptImages), with
        // commas. For example, "a" and "b" become "a,b"; with no photos the result is "".
        StringBuilder stringBuilder = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean fileBean : fileBeans) {
                stringBuilder.append(fileBean.getFileUrl()).append(",");
            }
        }
        stringBuilder.append(keptImages);
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        images = stringBuilder.toString();

        // An uploaded URL replaces the loaded one only when it is non-empty. Otherwise the value
        // from queryResultExceptionDetailsSuccess, or "", is sent.
        if (videoFileBean != null) {
            if (!TextUtils.isEmpty(videoFileBean.getFileUrl())) {
                videoUrl = videoFileBean.getFileUrl();
            }
        }
        if (videoFilePicBean != null) {
            if (!TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
                videoImgUrl = videoFilePicBean.getFileUrl();
            }
        }
        if (audioFileBean != null) {
            if (!TextUtils.isEmpty(audioFileBean.getFileUrl())) {
                audioUrl = audioFileBean.getFileUrl();
            }
        }
        //上传服务器
        mPresenter.resultExceptionSubmit(videoUrl,audioUrl,videoLength,audioLength+"",images,videoImgUrl,"0",
                id,description,templateId,times,checkContentId,baseInfoId);
    }

    @Override
    public void onDelete(int pos) {
        // pos indexes both lists, which is valid because photos occupy the front of addPicBeans in
        // curPicBeans order.
        addPicBeans.remove(pos);
        curPicBeans.remove(pos);
        // When the slot is present it is replaced: NOAUDIO if there is no video, NOPIC if there is
        // one. When it was removed, a new one is inserted before VOICE. Example:
        // [p,p,p,p,video,VOICE] after deleting pos 0 gets NOPIC at index 4, giving
        // [p,p,p,video,NOPIC,VOICE].
        if(isShow){
            if(TextUtils.isEmpty(videoPath)&&TextUtils.isEmpty(videoUrl)){
                onControlVideoPic(1);
            } else {
                onControlVideoPic(2);
            }
        } else {
            if(TextUtils.isEmpty(videoPath)&&TextUtils.isEmpty(videoUrl)){
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow =true;
            } else {
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow =true;
            }
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakePhoto() {
        // Arguments are (isVideo, isPhoto): this opens a photo-only dialog.
        initTakePhotDialog(false,true);
        dialog.show();
    }

    @Override
    public void onPicClick(int position, String url) {
        Intent intent_photo = new Intent(this, PicViewpagerActivity.class);
        Bundle bundle = new Bundle();
        List<String> list=new ArrayList<>();
        for(AddPicBean bean:curPicBeans){
            list.add(bean.getPath());
        }
        bundle.putStringArrayList("bundle_extra", (ArrayList<String>) list);
        bundle.putString("bundle_flag", "file");
        intent_photo.putExtras(bundle);
        intent_photo.putExtra("index", position);
        startActivity(intent_photo);
    }

    @Override
    public void onDeleteVideo(int pos) {
        // Clears both local and loaded video data, so neither is offered for playback nor taken
        // from these fields by saveChange.
        videoPath="";
        videoLength="";
        videoImgPath="";
        videoImgUrl="";
        videoUrl="";
        addPicBeans.remove(pos);
        // The slot becomes audio-only with 4 photos, otherwise NOAUDIO. It is replaced if present,
        // or inserted before VOICE if it was removed.
        if(isShow){
            if(curPicBeans.size()==4){
                onControlVideoPic(3);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if(curPicBeans.size()==4){
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow =true;
            } else {
                addPicBeans.add(addPicBeans.size()-1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow =true;
            }
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakeVideoPhoto() {
        // Offers both video and photo choices.
        initTakePhotDialog(true,true);
        dialog.show();
    }

    @Override
    public void onTakeVideo() {
        // Offers only the video choice.
        initTakePhotDialog(true,false);
        dialog.show();
    }

    @Override
    public void onPlay(String videoUrl) {
        // The parameter is not used; this.videoUrl is the field. A locally recorded video plays
        // from its path, otherwise the loaded video plays from the server address.
        if(TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + this.videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
        }
    }

    @Override
    public void onVideoPath(String audioPath) {
        // The adapter reports a recorded audio file here. It is kept in audioPath for the upload
        // chain.
        this.audioPath=audioPath;
    }

    @Override
    public void onVideoLength(int audioLength) {
        // Sent with the submit as text, for example 0 becomes "0".
        this.audioLength=audioLength;
    }

    @Override
    public void onBackPressedSupport() {
        // A fullscreen player consumes the back press first.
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

    @Override
    protected int getLayout() {
        return R.layout.a_activity_weekly_change;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }
}
