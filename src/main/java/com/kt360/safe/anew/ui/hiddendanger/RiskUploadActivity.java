/*
 * Lets the user report a hazard with a description, a type, an address, up to four photos, one
 * recorded video with its cover image, a voice clip and, when the "handled" switch is on, a result
 * text, an amount and up to four result photos. The photo grid's add tile is swapped or hidden as
 * photos and the video come and go. On submit, canCommit validates the fields, then files go up
 * one at a time through mPresenter.phoneUpload, and each phoneUploadSuccess starts the next
 * pending file. When nothing is left, saveNotice sends every collected URL and text field in one
 * saveOrUpdateRiskInfo call. Capture, gallery picks and their permission checks run through a
 * TakePhoto instance that reports back through takeSuccess and invoke.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.kt360.safe.anew.model.bean.RiskTypeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DangerUploadPresenter;
import com.kt360.safe.anew.presenter.contract.DangerUploadContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RiskUploadActivity extends BaseActivity<DangerUploadPresenter> implements DangerUploadContract.View, AddPicAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "RiskUploadActivity";
    private TakePhoto takePhoto;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_done)
    RecyclerView recyclerViewDone;
    private AddPicAdapter addPicAdapter;
    private AddPicAdapter addPicAdapterResult;
    /**
     * Set by invoke when a permission check must wait, then used by onRequestPermissionsResult to
     * resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private PhotoDialog dialog;
    /**
     * Tells shared callbacks which grid is being filled: true for the result photos, false for the
     * hazard photos. takeSuccess and the gallery limit read it.
     */
    private boolean isResult = false;
    //处理结果图片
    private List<AddPicBean> addPicBeansResult = new ArrayList<>();
    /**
     * Only the result photos, in the same order and at the same indices as the photo entries at
     * the front of addPicBeansResult, so one delete position fits both lists.
     */
    private List<AddPicBean> curPicBeansResult = new ArrayList<>();
    /**
     * True while addPicBeansResult ends with its add tile; false once four result photos have
     * replaced it.
     */
    private boolean isShowResult = true;
    private List<FileBean> fileBeansResult = new ArrayList<>();
    /**
     * Count of result photos already uploaded, and the index of the next one to send. It is not
     * reset on failure, so a later submit resumes after the last success.
     */
    private int numResult = 0;
    @BindView(R.id.sb_done)
    SwitchButton sbDone;
    @BindView(R.id.et_risk_address)
    EditText etRiskAddress;

    /**
     * Hazard grid in order: photos first, then the video cover if a video exists, then the add
     * tile while isShow is true, then the voice tile last. onControlVideoPic relies on the add
     * tile sitting at size()-2 and the voice tile at size()-1.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Only the hazard photos, kept at the same front indices as in addPicBeans; its size is the
     * photo count that drives the four-photo limit.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * True while the add tile is present in addPicBeans; becomes false when four photos and a
     * video fill the grid.
     */
    private boolean isShow = true;
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Number of hazard photos uploaded so far, and the index of the next photo to send.
     */
    private int num = 0;

    private FileBean audioFileBean;

    /**
     * Local voice clip path from the adapter's onVideoPath callback. A non-empty value makes the
     * upload chain send the voice clip.
     */
    private String audioPath = "";
    private int audioLength = 0;

    @Override
    public void showError(ApiException apiException) {
        dismissLoadingDialog();
        ToastUtil.shortShow(apiException.getDisplayMessage());
    }

    /**
     * Step of the sequential upload chain. The tag passed to phoneUpload says where the returned
     * file goes: "1" photo, "2" voice, "3" video, "4" video cover, "5" result photo. The next
     * pending file is then sent, in the order photos, voice, video, cover, result photos, and
     * saveNotice runs once none remain. For example, with two photos, a voice clip and one result
     * photo, the sequence is tag 1, tag 1, tag 2, tag 5, then saveNotice.
     */
    @Override
    public void phoneUploadSuccess(FileBean data, String tag) {
        switch (tag) {
            default://大图文件
                fileBeans.add(data);
                num++;
                break;
            case "2"://音频文件
                audioFileBean = data;
                // Cleared only once the voice clip is stored, so a failed upload sends it again.
                audioPath = "";
                break;
            case "3"://视频文件
                videoFileBean = data;
                videoPath = "";
                break;
            case "4"://视频图片文件
                videoFilePicBean = data;
                videoImgPath = "";
                break;
            case "5"://处理结果图片
                fileBeansResult.add(data);
                numResult++;
                break;
        }

        // Photos sit at the front of both addPicBeans and curPicBeans, so index num gives the same
        // path in either list.
        if (num < curPicBeans.size()) {//批量上传大图
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("risk", filePart, "1");
        } else if (!TextUtils.isEmpty(audioPath)) {//提交语音
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part audioFilePart = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), fileBody);
            mPresenter.phoneUpload("risk", audioFilePart, "2");
        } else if (!TextUtils.isEmpty(videoPath)) {//提交视频
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part videoFilePart = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), fileBody);
            mPresenter.phoneUpload("risk", videoFilePart, "3");
        } else if (!TextUtils.isEmpty(videoImgPath)) {//视频图片
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
            mPresenter.phoneUpload("risk", filePart, "4");
        } else if (numResult < curPicBeansResult.size()) {//批量上传图片-处理结果图片
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(curPicBeansResult.get(numResult).getPath())));
            mPresenter.phoneUpload("risk", filePart, "5");
        } else {
            saveNotice();
        }
    }

    @Override
    public void saveOrUpdateRiskInfoSuccess(String data) {
        hideKeyboard();
        dismissLoadingDialog();
        ToastUtil.shortShow(data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creating TakePhoto and handing it the saved state before super.onCreate means the
        // takePhoto field is set before any dialog callback uses it directly.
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
        // TakePhoto gets the result first so its capture and gallery requests end in takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

        } else if (resultCode == 200) {

            // Result code 200 together with REQ_NOTICE_VIDEO_CODE marks a recording returned by
            // JcameraActivity, which supplies the video path, its length and the cover path as
            // extras.
            if (requestCode == REQ_NOTICE_VIDEO_CODE) {
                videoPath = data.getStringExtra("videoPath");
                videoLength = data.getStringExtra("videoLong");
                videoImgPath = data.getStringExtra("videoImgUrl");

                // A small thumbnail is made from the video, cropped to 240x240 and passed with
                // videoImgPath to UploadFile.saveBitmap2SDCard. The cover tile and the tag "4"
                // upload both use that path.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                Bitmap bitmap1 = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);
                UploadFile.saveBitmap2SDCard(bitmap1, videoImgPath);

                // Inserting at size()-2 puts the cover just before the add tile. For example, [p1,
                // p2, add, voice] becomes [p1, p2, cover, add, voice].
                addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                // With four photos and now a video, nothing more can be added, so the add tile is
                // removed. Otherwise it becomes a photo-only tile.
                if (curPicBeans.size() == 4) {
                    onControlVideoPic(0);
                } else {
                    onControlVideoPic(2);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }

    //0 隐藏添加项，1-3 替换为对应类型的添加项
    private void onControlVideoPic(int index) {
        // Precondition: the add tile is at size()-2, meaning isShow is true; otherwise the item
        // removed here is not the add tile. Cases 1 to 3 remove the old tile and insert the new
        // one just before the voice tile.
        switch (index) {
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
        // Converts the raw grant results and hands them, along with the invokeParam saved by
        // invoke, back to TakePhoto so a waiting capture or pick can go on.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
                , invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("上报隐患");
        initGoback();
        // initRecycler must run before initView, because initView adds photos around the
        // placeholder tiles and refreshes addPicAdapter.
        initRecycler();
        initView();
    }

    @BindView(R.id.rl_choose_risk)
    RelativeLayout rlChooseRisk;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_exception)
    EditText etException;

    private String riskImages = "";//风险图片（,分割）
    private String riskAddress = "";//风险地点
    private String resultDesc = "";//处理结果
    private String videoLength = "";//视频时长
    private String isHandled = "";//是否已经处理过1已经0未处理
    private String riskDesc = "";//风险描述信息
    private String riskType = "";//风险类型
    private String saudioLength = "";//语音时长
    private String resultMoney = "";//处理结果金额
    private String audioUrl = "";//语音URL
    private String videoImgUrl = "";//视频封面
    private String resultFilePath = "";//处理结果图片

    private List<RiskTypeBean> riskTypeBeans = new ArrayList<>();
    private List<String> sriskTypeBeans = new ArrayList<>();
    private int curPos = 0;

    private FileBean videoFileBean;

    private String videoUrl = "";
    private String videoPath = "";
    private String videoImgPath = "";
    private FileBean videoFilePicBean;
    private String fromPosition = "";

    @Override
    public void getComboDefineByGroupIdForPhoneSuccess(List<RiskTypeBean> data) {
        riskTypeBeans.clear();
        riskTypeBeans.addAll(data);
        for (RiskTypeBean r : riskTypeBeans) {
            sriskTypeBeans.add(r.name);
        }
    }

    private void initView() {
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);

        mPresenter.getComboDefineByGroupIdForPhone("riskType");
        fromPosition = getIntent().getStringExtra("bundle_from");
        // The form starts as not handled ("0") with the result section hidden; the switch toggles
        // both together, and canCommit only requires a result text when the value is "1".
        isHandled = "0";
        llDone.setVisibility(View.GONE);
        sbDone.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isHandled = "1";
                    llDone.setVisibility(View.VISIBLE);
                } else {
                    isHandled = "0";
                    llDone.setVisibility(View.GONE);
                }
            }
        });

        // Paths passed in through the "imagPaths" extra become the first photos. Each is inserted
        // at index 0, so [a, b, c] shows as c, b, a.
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("imagPaths");
        if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                addPicBeans.add(0, new AddPicBean(stringArrayListExtra.get(i), AddPicBean.Type.HASPIC));
                curPicBeans.add(0, new AddPicBean(stringArrayListExtra.get(i), AddPicBean.Type.HASPIC));
            }
            // On a fresh screen no video exists yet, so exactly four preloaded photos turn the add
            // tile into the video-only type.
            if (curPicBeans.size() == 4) {
                if (!TextUtils.isEmpty(videoPath)) {
                    onControlVideoPic(0);
                } else {
                    onControlVideoPic(3);
                }
            }
            addPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up both grids with their starting tiles: the hazard grid as [add (NOAUDIO), voice] and
     * the result grid as [add (NOPIC)]. The result grid has its own listener whose video and voice
     * callbacks do nothing.
     */
    private void initRecycler() {
        //设备图片和文件
        //默认加拍摄
        isShow = true;
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);

        //处理结果图片
        isShowResult = true;
        addPicBeansResult.add(new AddPicBean("", AddPicBean.Type.NOPIC));
        addPicAdapterResult = new AddPicAdapter(this, addPicBeansResult);
        recyclerViewDone.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewDone.setAdapter(addPicAdapterResult);
        addPicAdapterResult.setOnItemClickListener(new AddPicAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // The position must be a photo index; photos occupy the front of both result
                // lists, so it removes the same photo from each.
                addPicBeansResult.remove(position);
                curPicBeansResult.remove(position);
                if (!isShowResult) {
                    // If four photos had replaced the add tile, deleting one drops the count to
                    // three, so the tile is appended again.
                    addPicBeansResult.add(addPicBeansResult.size(), new AddPicBean("", AddPicBean.Type.NOPIC));
                    isShowResult = true;
                }
                addPicAdapterResult.notifyDataSetChanged();
            }

            @Override
            public void onTakePhoto() {
                initTakePhotDialog(false, true);
                dialog.show();

                // Marks the result grid as the target so takeSuccess and the gallery limit use the
                // result lists.
                isResult = true;
            }

            @Override
            public void onPicClick(int position, String path) {
                Intent intent = new Intent(RiskUploadActivity.this, PicViewpagerActivity.class);
                List<String> picsItem = new ArrayList<>();
                // The viewer gets only photo paths, without the add tile, so the clicked position
                // indexes this list directly.
                for (AddPicBean parentItem : curPicBeansResult) {
                    picsItem.add(parentItem.getPath());
                }
                intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) picsItem);
                intent.putExtra("bundle_flag", "file");
                intent.putExtra("index", position);
                startActivity(intent);
            }

            @Override
            public void onDeleteVideo(int position) {

            }

            @Override
            public void onTakeVideoPhoto() {

            }

            @Override
            public void onPlay(String url) {

            }

            @Override
            public void onTakeVideo() {

            }

            @Override
            public void onVideoLength(int time) {

            }

            @Override
            public void onVideoPath(String path) {

            }
        });
    }

    /**
     * Creates TakePhoto once, wrapped by TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so every TakePhoto call first goes through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // New images go to index 0 of both the grid list and the photo-only list, which keeps
        // their indices aligned.
        if (isResult) {
            Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());

            for (TImage temp : result.getImages()) {
                addPicBeansResult.add(0, new AddPicBean(temp.getCompressPath(), AddPicBean.Type.HASPIC));
                curPicBeansResult.add(0, new AddPicBean(temp.getCompressPath(), AddPicBean.Type.HASPIC));
            }

            // The gallery limit keeps the count at or below four, so reaching exactly four removes
            // the trailing add tile.
            if (curPicBeansResult.size() == 4) {
                addPicBeansResult.remove(addPicBeansResult.size() - 1);
                isShowResult = false;
            }

            // The adapter refresh is posted with runOnUiThread so it runs on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addPicAdapterResult.notifyDataSetChanged();
                }
            });
        } else {
            Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());

            for (TImage temp : result.getImages()) {
                addPicBeans.add(0, new AddPicBean(temp.getCompressPath(), AddPicBean.Type.HASPIC));
                curPicBeans.add(0, new AddPicBean(temp.getCompressPath(), AddPicBean.Type.HASPIC));
            }

            // Four photos fill the photo slots. With a video the add tile is removed (case 0);
            // without one it becomes video-only (case 3).
            if (curPicBeans.size() == 4) {
                if (!TextUtils.isEmpty(videoPath)) {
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
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQ_NOTICE_VIDEO_CODE = 1205;

    /**
     * Asks for both storage permissions, with request code 1, only when write access is not yet
     * granted. The answer arrives in onRequestPermissionsResult.
     */
    public void verifyStoragePermissions() {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isShowVideo, boolean isShowPhoto) {
        // A new dialog is built on every open. isShowVideo and isShowPhoto choose which buttons
        // the PhotoDialog offers.
        dialog = new PhotoDialog(this, isShowVideo, isShowPhoto);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // Uses the takePhoto field directly, which onCreate has already set through
                // getTakePhoto.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                if (isResult) {
                    // Picks up to the free slots out of four. For example, with one photo already
                    // chosen the picker allows three more.
                    takePhoto.onPickMultiple(4 - curPicBeansResult.size());
                } else {
                    takePhoto.onPickMultiple(4 - curPicBeans.size());
                }
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(RiskUploadActivity.this, JcameraActivity.class);
                // The recording comes back in onActivityResult with request code
                // REQ_NOTICE_VIDEO_CODE and result code 200.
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
     * Applied before every capture or pick: Luban compression to at most 800x800 and 500 * 1024 =
     * 512000 bytes. enableReserveRaw(true) keeps the uncompressed file, and takeSuccess reads
     * getCompressPath.
     */
    private void onCompressConfig() {
        int maxSize = 500 * 1024;
        boolean enableRawFile = true;

        LubanOptions.Builder cfb = new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(maxSize);

        CompressConfig config = CompressConfig.ofLuban(cfb.create());
        config.enableReserveRaw(enableRawFile);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {//获取图片路径的方法调用
        // The timestamp in milliseconds gives each capture its own file under the temp folder,
        // which is created if missing.
        String path = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
        File photo = new File(path);
        if (!photo.getParentFile().exists())
            photo.getParentFile().mkdirs();
        return Uri.fromFile(photo);
    }

    /**
     * The risk-type row opens a bottom picker; the submit button validates and then starts the
     * upload chain.
     */
    @OnClick({R.id.rl_choose_risk, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_risk://风险类型
                OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen index is kept in curPos so the picker reopens at the same
                        // entry; the key is what gets submitted and the name is what is shown.
                        curPos = options1;
                        riskType = riskTypeBeans.get(curPos).key;
                        tvRisk.setText(riskTypeBeans.get(curPos).name);
                    }
                }).isDialog(true).build();
                build.setPicker(sriskTypeBeans);
                build.setSelectOptions(curPos);
                setGravity(build);
                break;
            case R.id.tv_right:
                // The submit starts at the first pending file in the order photos, voice, video,
                // result photos; the video cover follows the video inside phoneUploadSuccess. If
                // nothing is pending, saveNotice runs straight away.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在提交");

                    if (num < curPicBeans.size()) {//批量上传大图
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png",
                                RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                        mPresenter.phoneUpload("risk", filePart, "1");
                    } else if (!TextUtils.isEmpty(audioPath)) {//提交语音
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part audioFilePart = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), fileBody);
                        mPresenter.phoneUpload("risk", audioFilePart, "2");
                    } else if (!TextUtils.isEmpty(videoPath)) {//提交视频
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part videoFilePart = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), fileBody);
                        mPresenter.phoneUpload("risk", videoFilePart, "3");
                    } else if (numResult < curPicBeansResult.size()) {//批量上传图片-处理结果图片
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png",
                                RequestBody.create(MediaType.parse("application/octet-stream"), new File(curPicBeansResult.get(numResult).getPath())));
                        mPresenter.phoneUpload("risk", filePart, "5");
                    } else {//提交后台
                        saveNotice();
                    }
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    //设置显示在底部
    private void setGravity(OptionsPickerView build) {
        // Shows the picker only when it was built as a dialog. It spans the full width at the
        // bottom, since -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        Dialog mDialog = build.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setLayout(-1, -2);
            }
            build.show();
        }
    }

    /**
     * Returns "ok" or the first failing message, checked in the order description, type, and
     * result text (only when handled). It also copies the trimmed field values into the fields
     * that saveNotice sends, so it must run before saveNotice.
     */
    private String canCommit() {
        riskDesc = etException.getText().toString().trim();
        riskAddress = etRiskAddress.getText().toString().trim();
        resultDesc = etResult.getText().toString().trim();
        resultMoney = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(riskDesc)) {
            return "请输入隐患描述信息";
        }
        if (TextUtils.isEmpty(riskType)) {
            return "请选择隐患类型";
        }
        if (isHandled.equals("1") && TextUtils.isEmpty(resultDesc)) {
            return "请输入处理结果";
        }

        return "ok";
    }

    private void saveNotice() {
        // Joins the uploaded photo URLs with commas and drops the trailing comma, so u1 and u2
        // give "u1,u2", and no uploads give "".
        StringBuilder sb = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean bean : fileBeans) {
                sb.append(bean.getFileUrl() + ",");
            }
        }

        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        riskImages = sb.toString();

        StringBuilder sbb = new StringBuilder();
        if (fileBeansResult.size() > 0) {
            for (FileBean bean : fileBeansResult) {
                sbb.append(bean.getFileUrl() + ",");
            }
        }

        if (sbb.length() > 0)
            sbb.deleteCharAt(sbb.length() - 1);
        resultFilePath = sbb.toString();

        // Media URLs are taken only from beans the upload chain filled. Otherwise the fields keep
        // their initial empty values.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }

        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }

        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }

        // A voice length of zero or less leaves saudioLength empty.
        if (audioLength > 0) {
            saudioLength = String.valueOf(audioLength);
        }

        // The fixed "New" and fromPosition, taken from the "bundle_from" extra, are sent along
        // with the form fields and URLs.
        mPresenter.saveOrUpdateRiskInfo(videoUrl, riskImages, riskAddress, resultDesc, videoLength,
                isHandled, riskDesc, riskType, saudioLength, resultMoney, audioUrl, videoImgUrl, resultFilePath, "New", fromPosition);
    }

    /**
     * The position must be a photo index, which matches in both lists because photos are at the
     * front. Deleting a photo always leaves a free slot, so the add tile is either re-typed
     * (photo-only when a video exists) or put back before the voice tile.
     */
    @Override
    public void onDelete(int position) {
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
            } else {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
            }
            isShow = true;
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakePhoto() {
        initTakePhotDialog(false, true);
        dialog.show();

        isResult = false;
    }

    /**
     * Only photos are passed to the viewer, and the position is used as its starting index.
     */
    @Override
    public void onPicClick(int position, String path) {
        Intent intent = new Intent(RiskUploadActivity.this, PicViewpagerActivity.class);
        List<String> picsItem = new ArrayList<>();
        for (AddPicBean parentItem : curPicBeans) {
            picsItem.add(parentItem.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) picsItem);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * Clears the local video and cover paths so the upload chain skips them, then removes the
     * cover tile at the given position.
     */
    @Override
    public void onDeleteVideo(int position) {
        videoPath = "";
        videoLength = "";
        videoImgPath = "";

        addPicBeans.remove(position);
        // Without a video, the add tile offers video again: video-only when the photos are full at
        // four, otherwise both photo and video.
        if (isShow) {
            if (curPicBeans.size() == 4) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(1);
            }
        } else {
            if (curPicBeans.size() == 4) {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
            } else {
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
            }
            isShow = true;
        }
        addPicAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a dialog with both video and photo options for the hazard grid.
     */
    @Override
    public void onTakeVideoPhoto() {
        initTakePhotDialog(true, true);

        isResult = false;
        dialog.show();
    }

    @Override
    public void onTakeVideo() {
        initTakePhotDialog(true, false);

        isResult = false;
        dialog.show();
    }

    /**
     * Plays the local videoPath full screen; the url passed by the adapter is not used.
     */
    @Override
    public void onPlay(String url) {
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
    }

    /**
     * The adapter reports the voice clip here. Its path and length become the "2" upload and the
     * saudioLength field.
     */
    @Override
    public void onVideoPath(String path) {
        audioPath = path;
    }

    @Override
    public void onVideoLength(int time) {
        audioLength = time;
    }


    /**
     * When the video player takes the back press, the screen stays open.
     */
    @Override
    public void onBackPressedSupport() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * Releases any playing video whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_danger_upload;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }
}
