/*
 * Lets the user record one inspection problem (a required description, up to four photos, an
 * optional video with a generated thumbnail, an optional voice recording and a rectification
 * deadline) and lists the problems already recorded for the same check item, with edit and delete.
 * The grid's list addPicBeans holds photos first, then an optional video item and an optional add
 * placeholder, with the voice item last. curPicBeans mirrors only the photos in the same order, so
 * a photo index is valid in both. Pressing the right title button uploads files one at a time
 * through the presenter, each success callback starting the next, and only after the last one
 * saves the record and finishes with RESULT_OK. Camera and gallery go through a
 * permission-checking TakePhoto proxy, while video capture comes back from JcameraActivity with
 * result code 200.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandChangePresenter;
import com.kt360.safe.anew.presenter.contract.RandChangeContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandChangeAdapter;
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
 * @des 检查异动
 */
public class RandChangeActivity extends BaseActivity<RandChangePresenter> implements RandChangeContract.View,
        TakePhoto.TakeResultListener, InvokeListener, AddPicAdapter.OnItemClickListener, RandChangeAdapter.OnSpecialItem,
        OnTimeSelectListener {
    private static final String TAG = "RandChangeActivity";
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Request code for RandChangeEditActivity; a RESULT_OK reply reloads the record list in
     * onActivityResult.
     */
    private static final int REQ_SPECIAL_CHANGE = 1300;
    /**
     * Request code for JcameraActivity video capture; its reply is handled only when the result
     * code is 200, not RESULT_OK.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 1200;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_record)
    RecyclerView recyclerViewRecord;
    @BindView(R.id.et_change)
    EditText etChange;
    private PhotoDialog dialog;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private AddPicAdapter addPicAdapter;
    private RandChangeAdapter adapter;
    /**
     * Grid items in display order: photos from index 0, then the video item if any, then the add
     * placeholder while isShow is true, then the voice item, which stays last. Index arithmetic
     * elsewhere (size() - 2 for the placeholder or video, size() - 1 to insert before the voice
     * item) depends on this layout.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Only the photos, kept in the same order as the front of addPicBeans; its size caps picking
     * at four and bounds the photo part of the upload chain.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * True while the grid holds an add placeholder at size() - 2; it turns false when four photos
     * and a video fill the grid and the placeholder is removed.
     */
    private boolean isShow = true;
    /**
     * Upload results for photos, in upload order; saveChange joins their URLs into images.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Count of upload callbacks in the current submit; while below curPicBeans.size() it is also
     * the index of the next photo to send.
     */
    private int num = 0;
    private String audioPath = "", videoPath = "", videoImgPath = "", videoLength = "";
    private int audioLength = 0;
    /**
     * Identify the check item; read from the launching intent and passed to every presenter call
     * and to the edit screen.
     */
    public String checkContentId = "", checkedOrgCode = "", checkTemplateId = "";
    public String videoUrl = "", problemContent = "", images = "", videoImgUrl = "",
            audioUrl = "";
    private FileBean videoFileBean, videoFilePicBean, audioFileBean;

    /**
     * Backing list of the record adapter; cleared and refilled on each list reload.
     */
    private List<SpecialChangeProblemBean> data = new ArrayList<>();
    /**
     * Deadline string sent with the record, kept in step with dayDate by the formatter that
     * differs from the label's.
     */
    private String rectifyLimitTime = "";
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    /**
     * dayDate holds the chosen deadline; startDate and endDate bound the picker from the moment of
     * setup to 2030-12-31.
     */
    private Calendar dayDate, startDate, endDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    private TimePickerView pvTime;
    private TextView tvContent;
    private View headview;

    @Override
    public void showError(ApiException error) {
        dismissLoadingDialog();
        ToastUtil.shortShow(error.getDisplayMessage());
    }

    @Override
    public void deleteCheckProblemSuccess(String content) {
        // The list is fetched again after a delete; getCheckRecordListSuccess closes the loading
        // dialog that the confirm click opened.
        ToastUtil.shortShow(content);
        mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
    }

    @Override
    public void getCheckRecordListSuccess(SpecialChangeRecordListBean specialChangeRecordListBean) {
        dismissLoadingDialog();
        // A non-empty list gets weight 1 so the record list takes the free height; an empty one
        // gets weight 0 and wraps to just its header.
        if (specialChangeRecordListBean.getProblemList().size() > 0) {
            setWeight(false);
        } else {
            setWeight(true);
        }
        data.clear();
        // Items are copied into the adapter's own list instead of replacing it, then handed back
        // through setNewData.
        data.addAll(specialChangeRecordListBean.getProblemList());
        adapter.setNewData(data);
    }

    private void setWeight(boolean b) {
        // Only the weight differs between the two cases; the height stays WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        if (b) {
            layoutParams.weight = 0f;
        } else {
            layoutParams.weight = 1f;
        }
        recyclerViewRecord.setLayoutParams(layoutParams);
    }

    @Override
    public void phoneUploadSuccess(FileBean bean, String type) {
        // type is the tag passed to phoneUpload: "1" photo, "2" audio, "3" video, "4" video
        // thumbnail; any other value is stored as a photo result.
        switch (type) {
            case "2":
                audioFileBean = bean;
                // Clearing a path once its upload has succeeded moves the chain on to the next
                // branch; a path whose upload did not finish is kept for the next submit.
                audioPath = "";
                break;
            case "3":
                videoFileBean = bean;
                videoPath = "";
                break;
            case "4":
                videoFilePicBean = bean;
                videoImgPath = "";
                break;
            default:
                fileBeans.add(bean);
                break;
        }
        // Example with two photos, audio and a video: photo 0 (num 0 to 1), photo 1 (1 to 2), then
        // audio, video and thumbnail are picked by their non-empty paths, and the fifth callback
        // reaches saveChange.
        num++;
        if (num < curPicBeans.size()) {
            // Photos are read from addPicBeans by num, which works because the photos fill its
            // first curPicBeans.size() slots; the sent file name is always image.png.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("specialcheck", part, "1");
        } else if (!TextUtils.isEmpty(audioPath)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), body);
            mPresenter.phoneUpload("specialcheck", part, "2");
        } else if (!TextUtils.isEmpty(videoPath)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), body);
            mPresenter.phoneUpload("specialcheck", part, "3");
        } else if (!TextUtils.isEmpty(videoImgPath)) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
            mPresenter.phoneUpload("specialcheck", part, "4");
        } else {
            saveChange();
        }
    }

    @Override
    public void saveOrUpdateCheckRecordSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.shortShow(msg);
        // Posts an IHomeBannerEvent with status rand so other screens can refresh, then closes
        // this one with RESULT_OK for the caller.
        EventBus.getDefault().post(new IHomeBannerEvent(IHomeBannerEvent.mStatus.rand));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own state from the bundle before the base class sets up the
        // screen; getTakePhoto creates the proxy on first use here.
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
        // TakePhoto sees every result first, so camera and gallery replies reach takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // A RESULT_OK from the edit screen reloads the records behind a loading dialog.
            if (requestCode == REQ_SPECIAL_CHANGE) {
                showLoadingDialog("加载中");
                mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
            }
        } else {
            // JcameraActivity signals a recorded video with code 200, so this branch sits on the
            // non-OK path.
            if (resultCode == 200 && requestCode == REQ_NOTICE_VIDEO_CODE) {
                videoPath = data.getStringExtra("videoPath");
                videoLength = data.getStringExtra("videoLong");
                videoImgPath = data.getStringExtra("videoImgUrl");

                // 获取视频图片
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                // The thumbnail is made from the video file, scaled to 240 by 240 and saved at
                // videoImgPath, the file later uploaded as type "4".
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);
                UploadFile.saveBitmap2SDCard(bitmap, videoImgPath);
                // The video item goes in at size() - 2, just before the placeholder; with four
                // photos the placeholder is then dropped, otherwise it is replaced by a NOPIC one.
                addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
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
     * Every case but default removes the item at size() - 2, which callers arrange to be the
     * current placeholder. Cases 1 to 3 then put a new placeholder of kind NOAUDIO, NOPIC or
     * NOAUDIOONLY just before the voice item, while case 0 leaves the grid without one.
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
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is mapped to a permission type and, with the invokeParam saved by invoke,
        // TakePhoto resumes or drops the call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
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
        initRecycler();
        // initRecycler must run first: initView writes into tvContent, which initRecycler
        // inflates.
        initView();
    }

    private void initRecycler() {
        headview = View.inflate(RandChangeActivity.this, R.layout.a_item_special_change_new_top, null);
        tvContent = (TextView) headview.findViewById(R.id.tv_content);

        isShow = true;
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));  //默认没有视频和图片
        // The voice item stays last: photos are later inserted at index 0 and placeholders at
        // size() - 1.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);

        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(this));
        // The current account's user code and the fixed "change" and "false" flags go to the
        // adapter; its item callbacks come back through OnSpecialItem.
        adapter = new RandChangeAdapter(this, R.layout.a_item_sepcial_new_change, data, MyApplication.getInstance()
                .getCurrentAccount().getUserCode(), "change", "false");  // false 不是已经查评Adapter
        adapter.setOnSpecialItem(this);
        adapter.setEnableLoadMore(false);
        // The header shows the check item text above the records and is read back by onEdit.
        adapter.addHeaderView(headview);
        recyclerViewRecord.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        String itemName = getIntent().getStringExtra("standard");

        tvContent.setText(itemName);
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // The picker allows dates from now through 2030-12-31; the deadline starts as today.
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        // The label and rectifyLimitTime use two different TimeUtil formatters of the same
        // Calendar.
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);
        // Only the year, month and day columns are shown; setGravity later shows the picker only
        // when getDialog returns a dialog.
        pvTime = new TimePickerBuilder(this, this)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        // First fetch of the existing records, made once the ids are known.
        mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped by TakePhotoInvocationHandler so each pick call first goes
            // through invoke for a permission check; the dialog buttons use the takePhoto field
            // directly, which onCreate has already filled.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs only the first image; the loop below handles all of them.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        for (TImage image : result.getImages()) {
            // Each image is inserted at index 0 of both lists, keeping them aligned; several
            // gallery images end up in reverse of the returned order.
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        // At exactly four photos the placeholder becomes NOAUDIOONLY when no video exists, or is
        // removed when one does, which fills the grid.
        if (curPicBeans.size() == 4) {
            if (TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
                onControlVideoPic(3);
            } else {
                onControlVideoPic(0);
            }
        }
        // The adapter refresh is posted through runOnUiThread so it runs on the main thread
        // whichever thread calls back.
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
        // Called by the proxy before each TakePhoto operation; when permission must still be
        // requested (WAIT), the call is stored so onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean hasVideo, boolean cameraOnly) {
        // hasVideo and cameraOnly go to PhotoDialog; onTakePhoto, onTakeVideoPhoto and onTakeVideo
        // each pass a different pair.
        dialog = new PhotoDialog(RandChangeActivity.this, hasVideo, cameraOnly);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // Camera output goes to a fresh file from getFile.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Gallery selection is capped so the total stays four; with one photo already
                // taken, up to three more may be chosen.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(RandChangeActivity.this, JcameraActivity.class);
                // The reply arrives in onActivityResult under REQ_NOTICE_VIDEO_CODE with result
                // code 200.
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
        // Luban compression to at most 800 by 800 pixels and 512000 bytes, keeping the raw file;
        // set before every camera or gallery pick.
        LubanOptions option = new LubanOptions.Builder().setMaxHeight(800).setMaxWidth(800).setMaxSize(512000).create();
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // Named by the current millisecond time under temp on external storage; the parent
        // directory is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_rand_change;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @OnClick({R.id.tv_right, R.id.ll_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                // The picker opens on the currently chosen date.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;

            case R.id.tv_right:
                // canCommit also stores the trimmed description in problemContent, which
                // saveChange sends.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在上传");
                    // Each submit resets num and fileBeans and starts the chain with the first
                    // pending kind in the order photo, audio, video; phoneUploadSuccess carries it
                    // on.
                    num = 0;
                    fileBeans.clear();
                    if (curPicBeans.size() > 0) {
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                                RequestBody.create(MediaType.parse("application/octet-stream"),
                                        new File(addPicBeans.get(num).getPath())));
                        mPresenter.phoneUpload("specialcheck", part, "1");
                    } else if (!TextUtils.isEmpty(audioPath)) {
                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), body);
                        mPresenter.phoneUpload("specialcheck", part, "2");
                    } else if (!TextUtils.isEmpty(videoPath)) {
                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), body);
                        mPresenter.phoneUpload("specialcheck", part, "3");
                    } else {
                        // With nothing to upload the record is saved at once.
                        saveChange();
                    }
                } else {
                    // canCommit runs a second time here only to get its message.
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    private void setGravity(TimePickerView view) {
        // Pins the picker dialog to the bottom of the screen at full width with a slide animation,
        // then shows it; without a dialog nothing is shown.
        Dialog mDialog = view.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            view.show();
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The chosen date, its label and rectifyLimitTime are updated together.
        dayDate.setTime(date);
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        rectifyLimitTime = TimeUtil.getDateTimeFromCalendar(dayDate);
    }

    /**
     * 能否提交
     */
    private String canCommit() {
        // Returns "ok" or the message to show; callers compare against "ok".
        problemContent = etChange.getText().toString().trim();
        if (TextUtils.isEmpty(problemContent)) {
            return "请输入问题描述";
        } else {
            return "ok";
        }
    }

    private void saveChange() {
        // Photo URLs are joined with commas and the trailing comma removed, e.g. URLs a and b give
        // "a,b"; with no photos images becomes empty.
        StringBuilder sb = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean bean : fileBeans) {
                sb.append(bean.getFileUrl()).append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        images = sb.toString();

        // Each URL field is taken from its upload result only when that result holds a non-empty
        // URL; otherwise the field keeps its current value.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }

        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }

        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }

        // The literal arguments "", "0" and "true" are sent as they are; audioLength is sent as a
        // decimal string.
        mPresenter.saveOrUpdateCheckRecord(rectifyLimitTime, checkContentId, videoUrl, "",
                checkedOrgCode, videoLength, checkTemplateId, audioLength + "", problemContent,
                images, "0", videoImgUrl, audioUrl, "true");
    }

    @Override
    public void onDelete(int position) {
        // position must be a photo index, valid in both lists because photos lead addPicBeans in
        // the same order.
        addPicBeans.remove(position);
        curPicBeans.remove(position);
        // With a placeholder present it is swapped for NOAUDIO or NOPIC depending on whether a
        // video exists; without one (the grid was full) a new placeholder is inserted before the
        // voice item.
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
        // Opens PhotoDialog with hasVideo false and cameraOnly true.
        initTakePhotDialog(false, true);
        dialog.show();
    }

    @Override
    public void onPicClick(int position, String path) {
        Intent intent = new Intent(RandChangeActivity.this, PicViewpagerActivity.class);
        // All local photo paths go to the viewer with flag "file" and the tapped position as start
        // index.
        ArrayList<String> picPaths = new ArrayList();
        for (AddPicBean item : curPicBeans) {
            picPaths.add(item.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", picPaths);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(int position) {
        // Clears every local and remote video field and removes the video item, then makes sure a
        // placeholder sits before the voice item: NOAUDIOONLY when four photos remain, NOAUDIO
        // otherwise.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        videoImgUrl = "";
        videoUrl = "";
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
    public void onPlay(String url) {
        // A local recording plays from its file; otherwise videoUrl is played with
        // Constants.BUSINESS_URL in front.
        if (TextUtils.isEmpty(videoPath)) {
            JZVideoPlayerStandard.startFullscreen(RandChangeActivity.this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL
                    + videoUrl, "");
        } else {
            JZVideoPlayerStandard.startFullscreen(RandChangeActivity.this, JZVideoPlayerStandard.class, videoPath, "");
        }
    }

    @Override
    public void onVideoPath(String audioPath) {
        // Stores the recording path reported by the adapter in audioPath, which the upload chain
        // sends as type "2".
        this.audioPath = audioPath;
    }

    @Override
    public void onVideoLength(int audioLength) {
        // Stores the recording length in audioLength, sent as a string by saveChange.
        this.audioLength = audioLength;
    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onBackPressedSupport() {
        // When the video player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemPic(int position, List<String> data) {
        Intent intent = new Intent(RandChangeActivity.this, PicViewpagerActivity.class);
        // Remote image URLs of a record go to the viewer with flag "url".
        intent.putStringArrayListExtra("bundle_extra", (ArrayList) data);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String url, String monitorTime) {
        // Recorded videos play from Constants.BUSINESS_URL followed by the item's url.
        JZVideoPlayerStandard.startFullscreen(RandChangeActivity.this, JZVideoPlayerStandard.class, Constants
                .BUSINESS_URL + url, "");
    }

    @Override
    public void onEdit(String scoreId) {
        // Opens the edit screen for one record with the same check ids and the header text;
        // standardScore and isScored are fixed values, and a RESULT_OK reply reloads the list.
        Intent intent = new Intent();
        intent.setClass(RandChangeActivity.this, RandChangeEditActivity.class);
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
    public void onChangeHandle(String s, String scoreId) {
    }

    @Override
    public void onDelete(String scoreId) {
        // The delete request is sent only after confirmation; any loading dialog is closed and
        // reopened before it, and deleteCheckProblemSuccess then reloads the list.
        showWarningDialog("是否确认删除该问题？", "确认删除", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dismissLoadingDialog();
                showLoadingDialog("加载中");
                mPresenter.deleteCheckProblem(scoreId);
            }
        });
    }
}
