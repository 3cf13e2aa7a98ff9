/*
 * Lets a user record a problem found for one check item: a required description, a rectification
 * deadline picked from a date dialog, up to four photos, one video with a generated cover, and an
 * audio clip. Below the form, a list shows the problems already recorded for the same item. The
 * photo grid is driven by addPicBeans, where photos sit at the front in the same order as
 * curPicBeans, followed by an optional video item, an add slot and a final voice item. Tapping the
 * finish button uploads the files one at a time through the presenter, and each success callback
 * starts the next upload. The last step saves the record with the collected URLs, and editing or
 * deleting a listed problem reloads the list afterwards.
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
import android.support.v7.widget.LinearLayoutManager;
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
import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.activity.JcameraActivity;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeProblemBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialChangePresenter;
import com.kt360.safe.anew.presenter.contract.SpecialChangeContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialNewChangeAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.event.IHomeBannerEvent;
import com.kt360.safe.utils.Constants;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view, as the TakePhoto result and permission listener, as the date
 * picker listener, and as the listener for both the grid and the record-list adapters, so all of
 * those flows come back into methods of this one class.
 */
public class SpecialNewChangeActivity extends BaseActivity<SpecialChangePresenter> implements SpecialChangeContract.View, TakePhoto.TakeResultListener,
        InvokeListener, AddPicAdapter.OnItemClickListener, SpecialNewChangeAdapter.OnSpecialItem, OnTimeSelectListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_record)
    RecyclerView recyclerViewRecord;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    /**
     * Text view inside the record list header that shows the check standard passed in the intent;
     * it is also forwarded to the edit screen.
     */
    private TextView tvContent;
    private AddPicAdapter addPicAdapter;
    /**
     * Grid model: photos first, then optionally the video item, then the add slot (missing only
     * when isShow is false), and always a voice item last, so size-2 addresses the slot and size-1
     * the voice item.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Only the chosen photos; kept index-aligned with the front of addPicBeans because both lists
     * insert new photos at index 0, and its size caps the photo count at four.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    private static final String TAG = "NewChangeActivity";
    /**
     * Created lazily by getTakePhoto so that it is the permission-checking proxy, not the bare
     * implementation.
     */
    private TakePhoto takePhoto;
    /**
     * Call held back while a permission request is pending, so onRequestPermissionsResult can
     * resume it.
     */
    private InvokeParam invokeParam;
    private PhotoDialog dialog;
    private View headview;
    private TimePickerView pvTime;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar dayDate;
    private SpecialNewChangeAdapter adapter;
    /**
     * True while the add slot is in addPicBeans; it becomes false only when the slot was removed
     * because four photos and a video are present.
     */
    private boolean isShow = true;
    /**
     * Upload results for photos in upload order; saveChange joins their URLs into the images
     * string.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    private FileBean audioFileBean;// 录音
    private FileBean videoFileBean;// 视频
    private FileBean videoFilePicBean;// 视频封面图片
    /**
     * Count of finished uploads in the current submit; while it is below the photo count, it also
     * indexes the next photo to upload.
     */
    private int num = 0;
    /**
     * Local files picked for this record; a non-empty value means that stage still has to be
     * uploaded.
     */
    private String audioPath = "";
    /**
     * Recorded audio length as reported by the adapter, sent as a string when saving.
     */
    private int audioLength = 0;
    private String videoPath = "";
    private String videoImgPath = "";
    private String videoLength = "";

    public String checkContentId = "";
    public String checkedOrgCode = "";
    public String checkTemplateId = "";//模版ID
    /**
     * Server URLs filled by saveChange from the upload results; a non-empty videoUrl counts as
     * having a video for the grid slot logic even after videoPath was cleared.
     */
    public String videoUrl = "";
    public String problemContent = "";
    public String images = "";
    public String videoImgUrl = "";
    public String audioUrl = "";

    /**
     * Request code for the video recorder screen.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;
    /**
     * Request code for the edit screen; a successful return reloads the list.
     */
    private static final int REQ_SPECIAL_CHANGE = 1300;
    /**
     * Backing list shared with the record adapter; it is cleared and refilled on every reload.
     */
    private List<SpecialChangeProblemBean> data = new ArrayList<>();
    /**
     * Deadline in the form sent to the server, kept in step with the text shown in tvSelectDate.
     */
    private String rectifyLimitTime = "";

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_new_change;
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
    public void showError(ApiException e) {
        // Closes the loading dialog for any failed request so the screen stays usable, then shows
        // the server's message.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void deleteCheckProblemSuccess(String data) {
        ToastUtil.shortShow(data);

        // The reload's success callback closes the loading dialog opened by the delete
        // confirmation.
        mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
    }

    @Override
    public void getCheckRecordListSuccess(SpecialChangeRecordListBean data) {
        dismissLoadingDialog();
        // With at least one problem, the record list takes weight 1 and fills the leftover height;
        // with none, it gets weight 0 and only wraps its header.
        if (data.getProblemList().size() > 0) {
            setWeight(false);
        } else {
            setWeight(true);
        }
        this.data.clear();
        this.data.addAll(data.getProblemList());
        adapter.setNewData(this.data);
    }

    private void setWeight(boolean bl) {
        // Builds fresh LinearLayout params on each call, so the weight only takes effect if the
        // record list sits in a LinearLayout.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (bl) {
            ((LinearLayout.LayoutParams) layoutParams).weight = 0;
        } else {
            ((LinearLayout.LayoutParams) layoutParams).weight = 1;
        }

        recyclerViewRecord.setLayoutParams(layoutParams);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getCheckScoreInfoSuccess(SpecialChangePo specialChangePo) {
    }


    @Override
    public void phoneUploadSuccess(FileBean data, String poston) {
        // Stores each result by its upload tag: "2" is audio, "3" video, "4" video cover, and "1"
        // (or any other tag) is a photo.
        switch (poston) {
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

        // num counts every upload, not only photos. With two photos it is 1 after the first (so
        // index 1 is uploaded), then 2 after the second (so the chain moves on to audio). Later
        // stages keep it above the photo count.
        num++;
        if (num < curPicBeans.size()) {
            // Reads from addPicBeans by num, which works because photos occupy its first
            // curPicBeans.size() entries.
            File file = new File(addPicBeans.get(num).getPath());
            MultipartBody.Part body3 = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            mPresenter.phoneUpload("specialcheck", body3, "1");
        } else if (!TextUtils.isEmpty(audioPath)) {

            RequestBody videoBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), videoBody);
            mPresenter.phoneUpload("specialcheck", part, "2");
            // Each path is cleared once its upload succeeds, so the next callback moves on to
            // the following stage. The chain runs photos, then audio, then video, then video
            // cover, then saveChange.

        } else if (!TextUtils.isEmpty(videoPath)) {
            RequestBody voiceBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), voiceBody);
            mPresenter.phoneUpload("specialcheck", part, "3");

        } else if (!TextUtils.isEmpty(videoImgPath)) {
            MultipartBody.Part body3 = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
            mPresenter.phoneUpload("specialcheck", body3, "4");
        } else {
            // Nothing is left to upload, so the record is saved with the URLs gathered so far.
            saveChange();
        }
    }

    @Override
    public void saveOrUpdateCheckRecordSuccess(String data) {
        dismissLoadingDialog();
        ToastUtil.shortShow(data);
        // Posts the check event so other screens can refresh, then returns RESULT_OK to the caller
        // and closes.
        EventBus.getDefault().post(new IHomeBannerEvent(IHomeBannerEvent.mStatus.check));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own saved state before the base class runs its setup.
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
        // Passed to TakePhoto first, whatever the request code, so camera and gallery results
        // reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SPECIAL_CHANGE) {

                showLoadingDialog("加载中");
                mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);

            }
        } else if (resultCode == 200) {
            switch (requestCode) {
                case REQ_NOTICE_VIDEO_CODE:
                    videoPath = data.getStringExtra("videoPath");
                    videoLength = data.getStringExtra("videoLong");
                    videoImgPath = data.getStringExtra("videoImgUrl");
                    // Builds a 240x240 thumbnail from the recorded video and writes it over the
                    // file at videoImgPath, which then becomes the cover to upload.
                    Bitmap bitmapScaled = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND), 240, 240);
                    UploadFile.saveBitmap2SDCard(bitmapScaled, videoImgPath);
                    // Inserts the video item just before the add slot, so the voice item stays
                    // last and the slot stays at size-2.
                    addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                    // With four photos the slot is removed, so nothing more can be added;
                    // otherwise it becomes the NOPIC variant.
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
     * 控制视频或者语音添加项的显示或隐藏
     *
     * @param type
     */
    private void onControlVideoPic(int type) {
        // Every case first removes the entry at size-2, so the add slot must be there when this is
        // called. Case 0 leaves it out and clears isShow, while cases 1 to 3 put back a NOAUDIO,
        // NOPIC or NOAUDIOONLY slot before the voice item.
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
        // Hands the grant result to TakePhoto together with the invokeParam stored by invoke, so
        // the waiting camera or gallery call can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("检查问题");
        initGoback();
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);

        // initRecycler must run first because initView writes into tvContent, which is only found
        // once the header is inflated there.
        initRecycler();
        initView();
    }


    private void initRecycler() {
        headview = View.inflate(this, R.layout.a_item_special_change_new_top, null);
        tvContent = headview.findViewById(R.id.tv_content);
        isShow = true;
        // Start state: no photos and no video, so the slot is NOAUDIO followed by the voice item.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);


        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current user's code and two fixed flags; its item callbacks come
        // back through OnSpecialItem.
        adapter = new SpecialNewChangeAdapter(this, R.layout.a_item_sepcial_new_change, data
                , MyApplication.getInstance().getCurrentAccount().getUserCode(), "change", "false");
        adapter.setOnSpecialItem(this);
        adapter.setEnableLoadMore(false);
        adapter.addHeaderView(headview);
        recyclerViewRecord.setAdapter(adapter);


    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // These three ids are reused for every list load, for the save request and for the edit
        // screen.
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        String standard = getIntent().getStringExtra("standard");

        tvContent.setText(standard);

        // dayDate starts at today and is also the value the picker reopens with.
        dayDate = Calendar.getInstance();

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // The picker allows dates from today up to a fixed end date, with only year, month and day
        // columns.
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));

        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);

        pvTime = new TimePickerBuilder(this, this)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();

        // Loads the existing problems; the answer lands in getCheckRecordListSuccess.
        mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler sends every TakePhoto call through
            // invoke() for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Each new photo goes to index 0 in both lists, so the newest shows first and the two
        // lists stay aligned.
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        // At four photos, the slot changes to NOAUDIOONLY if there is no video, or is removed if a
        // video is present.
        if (curPicBeans.size() == 4) {

            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(0);
            }
        }
        // The adapter refresh is posted to the UI thread, where RecyclerView adapters must be
        // notified.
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
        // WAIT means a permission request is showing; the call is kept so it can be resumed after
        // the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean MaxVideo, boolean isShow) {
        // A new dialog is built on every call, so the two flags only apply to this showing.
        dialog = new PhotoDialog(this, MaxVideo, isShow);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {

            @Override
            public void camera() {
                // Compression is configured before each pick so captured and chosen photos are
                // both reduced.
                onCompressConfig();
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Gallery selection is limited to the photo spots left; for example, with one
                // photo chosen, up to three more can be picked.
                takePhoto.onPickMultiple((4 - curPicBeans.size()));
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(SpecialNewChangeActivity.this, JcameraActivity.class);
                // The result comes back in onActivityResult with code 200.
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
        // Luban compression to at most 800x800 pixels and 512000 bytes; enableReserveRaw keeps the
        // original file next to the compressed one.
        LubanOptions option = new LubanOptions.Builder().setMaxHeight(800).setMaxWidth(800).setMaxSize(512000).create();
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // 指定拍照存储位置的方式调起相机,照片路径uri
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @OnClick({R.id.ll_select_date, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                // The picker reopens on the current selection before it is shown.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.tv_right:
                // canCommit also stores the trimmed description in problemContent, which
                // saveChange later sends.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // The counter and photo results are reset so a repeated submit starts again
                    // from the first photo.
                    num = 0;
                    fileBeans.clear();

                    // First stage of the upload chain, which phoneUploadSuccess continues; with
                    // nothing to upload, the record is saved straight away.
                    if (curPicBeans.size() > 0) {
                        File file = new File(addPicBeans.get(num).getPath());
                        MultipartBody.Part body3 = MultipartBody.Part.createFormData("file", "image.png",
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                        mPresenter.phoneUpload("specialcheck", body3, "1");
                    } else if (!TextUtils.isEmpty(audioPath)) {

                        RequestBody videoBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), videoBody);
                        mPresenter.phoneUpload("specialcheck", part, "2");

                    } else if (!TextUtils.isEmpty(videoPath)) {
                        RequestBody voiceBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), voiceBody);
                        mPresenter.phoneUpload("specialcheck", part, "3");

                    } else {
                        saveChange();
                    }
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    /**
     * @param tvTime 设置选择器位于底部
     */
    private void setGravity(TimePickerView tvTime) {
        // Acts only when the picker was built as a dialog: the content is pinned to the bottom at
        // full width with a slide animation and then shown; otherwise nothing appears.
        Dialog mDialog = tvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            tvTime.show();
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The displayed date and the date sent to the server are both derived from the same
        // calendar.
        dayDate.setTime(date);
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);
    }

    private String canCommit() {

        // Returns "ok" or the message to show; a description that is empty after trimming is
        // rejected.
        problemContent = etChange.getText().toString().trim();

        if (TextUtils.isEmpty(problemContent)) {
            return "请输入问题描述";
        }

        return "ok";
    }

    private void saveChange() {
        // For example, photo URLs a and b give "a,b," and the trailing comma is dropped to leave
        // "a,b"; no photos give an empty string.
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

        // Each URL is replaced only when its upload returned a non-empty URL; otherwise the
        // earlier value, initially empty, is sent.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }

        // Arguments are positional in the order the presenter expects; the audio length is turned
        // into a string.
        mPresenter.saveOrUpdateCheckRecord(
                rectifyLimitTime,
                checkContentId,
                videoUrl,
                "",
                checkedOrgCode,
                videoLength,
                checkTemplateId,
                audioLength + "",
                problemContent,
                images,
                "0",
                videoImgUrl,
                audioUrl,
                "true");
    }

    /**
     * 删除已选图片并恢复添加项
     */
    @Override
    public void onDelete(int position) {
        // The same position is removed from both lists, which is valid because photos lead
        // addPicBeans in the same order as curPicBeans.
        addPicBeans.remove(position);
        curPicBeans.remove(position);
        // If the slot is present, it is rebuilt as NOAUDIO or NOPIC depending on whether a video
        // exists; if it was absent (four photos plus video), a slot is inserted before the voice
        // item, so deleting a photo always makes room to add again.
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
        // Each entry point builds the choice dialog with its own pair of flags before showing it.
        initTakePhotDialog(false, true);
        dialog.show();
    }

    @Override
    public void onPicClick(int position, String pathstrs) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> pathlist = new ArrayList<>();
        // The viewer gets the local photo paths with the flag "file"; position indexes curPicBeans
        // correctly thanks to the list alignment.
        for (AddPicBean addPicBean : curPicBeans) {
            pathlist.add(addPicBean.getPath());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("bundle_extra", (ArrayList<String>) pathlist);
        bundle.putString("bundle_flag", "file");
        bundle.putInt("index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(int position) {
        // Clearing both the local path and the URL makes the slot logic treat the video as absent.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
        addPicBeans.remove(position);
        // If the slot exists it is replaced, otherwise one is inserted: NOAUDIOONLY with four
        // photos, NOAUDIO with fewer.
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
    public void onPlay(String villegePath) {
        // Before upload the local file plays; once the video upload succeeds, videoPath is cleared
        // and the server URL prefixed with BUSINESS_URL is used instead.
        if (TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + videoUrl, "");
        } else {

            JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
        }
    }

    @Override
    public void onVideoPath(String path) {
        // The adapter reports the recorded clip here; it is uploaded with tag "2" during submit.
        this.audioPath = path;
    }

    @Override
    public void onVideoLength(int length) {
        this.audioLength = length;
    }

    @Override
    public void onBackPressedSupport() {
        // A fullscreen player consumes the back press first, so only the player closes.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemPic(int position, List<String> urlList) {


        // Listed problems carry server URLs, so the viewer gets the flag "url" here, unlike the
        // local files in onPicClick.
        Intent intent = new Intent(this, PicViewpagerActivity.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("bundle_extra", (ArrayList<String>) urlList);
        bundle.putString("bundle_flag", "url");
        bundle.putInt("index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String vedioPath, String imgPath) {
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + vedioPath, "");
    }

    @Override
    public void onEdit(String scoreId) {

        // Opens the edit screen with a fixed score of "10", isScored "false" and the three ids; a
        // RESULT_OK return under REQ_SPECIAL_CHANGE reloads the list.
        Intent intent = new Intent();
        intent.setClass(this, SpecialChangeActivity.class);
        intent.putExtra("standardScore", "10");
        intent.putExtra("standard", tvContent.getText().toString());
        intent.putExtra("scoreId", scoreId);


        intent.putExtra("checkContentId", checkContentId);
        intent.putExtra("checkedOrgCode", checkedOrgCode);
        intent.putExtra("checkTemplateId", checkTemplateId);
        intent.putExtra("isScored", "false");

        startActivityForResult(intent, REQ_SPECIAL_CHANGE);
    }

    @Override
    public void onChangeHandle(String status, String scoreId) {
    }

    @Override
    public void onPlayVoice() {
    }

    @Override
    public void onDelete(String scoreId) {

        // Deletion runs only after the user confirms; success then reloads the list in
        // deleteCheckProblemSuccess.
        showWarningDialog("是否确认删除该问题？", "确认删除", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Any open loading dialog is closed before a new one is shown, so only one is
                // visible.
                dismissLoadingDialog();
                showLoadingDialog("加载中");
                mPresenter.deleteCheckProblem(scoreId);
            }
        });

    }
}
