/*
 * Screen for creating or editing an activity record with a title, date, education subject, content
 * text and up to six pictures. On start it requests the subject list. When a bundle_id was passed
 * it then loads the saved record, fills the fields and downloads each saved picture on a single
 * background queue into the picture grid. Camera or gallery pictures come back through TakePhoto,
 * compressed, and are prepended to both picture lists. Submitting validates with canCommit and
 * uploads the pictures one at a time, each upload success starting the next. After the last one
 * saveNotice joins the URLs and saves, and on success an INewsEvent is posted and the screen
 * closes.
 */
package com.kt360.safe.anew.ui.news;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;
import com.kt360.safe.anew.model.beanpo.NewPublishPo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.model.http.imageDownload.DownLoadImageService;
import com.kt360.safe.anew.model.http.imageDownload.ImageDownLoadCallBack;
import com.kt360.safe.anew.presenter.NewsPublishPresenter;
import com.kt360.safe.anew.presenter.contract.NewsPublishContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.StringUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.INewsEvent;
import com.kt360.safe.utils.Constants;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is its own listener for presenter results, grid clicks, photo results, permission
 * checks and both pickers, so each callback below works on the fields declared here.
 */
public class NewsPublishActivity extends BaseActivity<NewsPublishPresenter> implements NewsPublishContract.View, AddPicAdapter.OnItemClickListener, TakePhoto.TakeResultListener
        , InvokeListener, OnTimeSelectListener, OnOptionsSelectListener {
    private static final String TAG = "NewsPublishActivity";

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rl_choose_subject)
    RelativeLayout rlChooseSubject;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private AddPicAdapter addPicAdapter;
    /**
     * Handed to the options picker while still empty and later refilled in place; curPos and
     * eduSubjectType refer to entries in it.
     */
    private List<NewsSearchTypeBean> eduSubjectTypeArr = new ArrayList<>();

    /**
     * Grid items: pictures at the front, plus a trailing NOPIC add item while fewer than six
     * pictures are present.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Pictures only, in the same order as the front of addPicBeans, so a picture has the same
     * index in both lists.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    /**
     * Tracks whether the trailing add item is present; it becomes false when the sixth picture
     * removes it.
     */
    private boolean isShow = true;
    private PhotoDialog dialog;
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Selected activity date, shared by the date text, activityTime and the date picker's starting
     * position.
     */
    private Calendar dayDate;
    private TimePickerView pvTime;
    private Calendar startDate;
    private Calendar endDate;
    private OptionsPickerView optionsPickerView;

    /**
     * Upload results in upload order; cleared at each submit.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Index of the picture being uploaded in the current chain.
     */
    private int num = 0;
    private String images = "";
    /** Saved picture paths whose download failed, each with a trailing comma; saveNotice keeps them. */
    private volatile String keptImages = "";
    private String name = "";
    private String content = "";
    private String activityTime = "";
    private String id = "";
    private String eduSubjectType = "";

    /**
     * Selected subject index; it stays 0 until a subject is picked or a loaded record matches one.
     */
    private int curPos;

    /**
     * Static, so one lazily created single thread serves every instance and runs queued downloads
     * strictly one after another.
     */
    private static ExecutorService singleExecutor;

    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }

        singleExecutor.submit(runnable);
    }

    private void onDownLoad(String url) {
        // The download URL is BUSINESS_URL plus the saved relative path; on failure that same
        // relative path goes into keptImages so the save keeps it.
        runOnQueue(new DownLoadImageService(this, Constants.BUSINESS_URL + url,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(File file) {
                        final String path = file.getPath();
                        // The callback may run on the download thread, and the lists and the
                        // adapter must only be touched on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Downloads finish in submit order and each one is prepended, so
                                // saved pictures "a,b" end up in the grid as b then a.
                                addPicBeans.add(0, new AddPicBean(path, AddPicBean.Type.HASPIC));
                                curPicBeans.add(0, new AddPicBean(path, AddPicBean.Type.HASPIC));

                                // At six pictures case 0 drops the trailing add item; below six
                                // case 2 only marks it as shown.
                                if (curPicBeans.size() == 6) {
                                    onControlVideoPic(0);
                                } else {
                                    onControlVideoPic(2);
                                }
                                addPicAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onDownLoadFailed() {
                        // 下载失败
                        keptImages += url + ",";
                    }
                }));
    }

    @Override
    public void showError(ApiException expt) {
        dismissLoadingDialog();
        ToastUtil.shortShow(expt.getDisplayMessage());
        // Error code 2 also posts the publish event and closes the screen, as a successful save
        // does.
        if (expt.getCode() == 2) {
            EventBus.getDefault().post(new INewsEvent(INewsEvent.mStatus.publish));
            finish();
        }
    }

    @Override
    public void getEduSubjectTypeAndSafetyEduLevelSuccess(NewsSearchTypeListBean bean) {
        dismissLoadingDialog();
        eduSubjectTypeArr.clear();
        eduSubjectTypeArr.addAll(bean.getEduSubjectTypeArr());
        // The saved record is loaded only after the subject list arrives, because its success
        // handler looks up the saved subject key in eduSubjectTypeArr.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getLedgerSafetyDailyActivityInfo(id);
        }
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String result) {
        // Upload chain step. With three pictures, submit uploads index 0; this success sets num to
        // 1 and uploads index 1, then sets it to 2 and uploads index 2, and at num 3 it calls
        // saveNotice.
        fileBeans.add(fileBean);
        num++;
        if (num < curPicBeans.size()) {
            File file = new File(addPicBeans.get(num).getPath());
            // The file name is always "image.png" and the type is octet-stream, whatever the
            // picture's real format.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                    RequestBody.create(MediaType.parse("application/octet-stream"),
                            file));
            mPresenter.phoneUpload("news", part, "1");
        } else {
            saveNotice();
        }
    }

    @Override
    public void getLedgerSafetyDailyActivityInfoSuccess(NewPublishPo newPublishPo) {
        name = newPublishPo.name;
        etTitle.setText(name);
        content = newPublishPo.content;
        etContent.setText(content);
        activityTime = newPublishPo.activityTime;
        tvDate.setText(activityTime);
        // Keeps dayDate in step with the shown text so the date picker opens on the saved date.
        dayDate.setTime(TimeUtil.toDateBroad(activityTime));
        eduSubjectType = newPublishPo.eduSubjectType;
        // Linear search where the last match wins; with no match curPos keeps its previous value,
        // while eduSubjectType keeps the saved key.
        for (int i = 0; i < eduSubjectTypeArr.size(); i++) {
            if (eduSubjectTypeArr.get(i).getKey().equals(eduSubjectType)) {
                curPos = i;
            }
        }
        tvSubject.setText(eduSubjectTypeArr.get(curPos).getVal());

        if (!TextUtils.isEmpty(newPublishPo.images)) {
            // Saved images are comma-separated relative paths, and each one is queued for download
            // separately.
            String urls[] = newPublishPo.images.split(",");
            for (String aUrl : urls) {
                onDownLoad(aUrl);
            }
        }
    }

    @Override
    public void saveOrUpdateLedgerSafetyDailyActivitySuccess(String result) {
        ToastUtil.shortShow(result);
        dismissLoadingDialog();
        // Notifies other screens through EventBus and reports RESULT_OK to the caller before
        // closing.
        EventBus.getDefault().post(new INewsEvent(INewsEvent.mStatus.publish));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Gives TakePhoto the saved state so a pick started before the activity was recreated can
        // still be delivered.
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
        // Lets TakePhoto handle camera and gallery results and report them through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Type codes: 0 removes the last item (the add item) and marks it hidden; 1 and 3 replace the
     * second-last item with a NOAUDIO or NOAUDIOONLY placeholder; 2 only marks the add item as
     * shown. This class calls only 0 and 2.
     */
    private void onControlVideoPic(int type) {
        switch (type) {
            case 0:
                addPicBeans.remove(addPicBeans.size() - 1);
                isShow = false;
                break;
            case 1:
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
                break;
            case 2:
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
        // Turns the system result into a TakePhoto permission type and hands it, with the saved
        // invokeParam, back to TakePhoto to continue or report.
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id means a new record; the two branches differ only in the warning
                // text.
                if (TextUtils.isEmpty(id)) {
                    showWarningDialog("是否放弃发布当前活动？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            hideKeyboard();
                            finish();
                        }
                    });
                } else {
                    showWarningDialog("是否放弃修改当前活动？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            hideKeyboard();
                            finish();
                        }
                    });

                }
            }
        });
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        initRecycler();
    }

    private void initRecycler() {
        // The id must be set before the subject list returns, since that callback uses it to
        // decide whether to load a saved record.
        id = getIntent().getStringExtra("bundle_id");
        mPresenter.getEduSubjectTypeAndSafetyEduLevel();
        //选择日期
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // The date picker accepts 2015-01-01 to 2030-12-31.
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));
        endDate = Calendar.getInstance();
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));

        tvDate.setText(TimeUtil.getDateTimeFromCalendar(dayDate));
        activityTime = TimeUtil.getDateTimeFromCalendar(dayDate);
        // The flags show year, month and day and hide hour, minute and second.
        pvTime = new TimePickerBuilder(this, this).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).build();

        optionsPickerView = new OptionsPickerBuilder(this, this).isDialog(true).build();
        optionsPickerView.setPicker(eduSubjectTypeArr);

        isShow = true;
        // The grid starts with only the add item.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOPIC));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);

        addPicAdapter.setOnItemClickListener(this);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler routes TakePhoto calls through
            // invoke() for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs only the first image; all images are handled in the loop below.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Each image is prepended, so gallery picks x then y appear as y, x ahead of the earlier
        // pictures.
        for (TImage tImage : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(tImage.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(tImage.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        // The gallery is limited to the remaining slots, so the count reaches six at most and the
        // add item is then removed.
        if (curPicBeans.size() == 6) {
            onControlVideoPic(0);
        }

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
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager
                .checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending; the param is kept so the call can be
        // resumed.
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo, boolean isPhoto) {
        dialog = new PhotoDialog(this, isVideo, isPhoto);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                //启动相机
                onCompressConfig();
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                //启动相册
                onCompressConfig();
                // Limits the gallery to the free slots; with two pictures present, four more can
                // be picked.
                takePhoto.onPickMultiple(6 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void video() {
            }
        });
    }

    private void onCompressConfig() {
        // Luban compression targets at most 512000 bytes and 800 by 800 pixels.
        int maxSize = 512000;
        int width = 800;
        int height = 800;

        CompressConfig compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(maxSize)
                .create());

        //保留原图
        compressConfig.enableReserveRaw(true);
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private Uri getFile() {
        // Each capture gets a new file in a temp folder of external storage, named by the current
        // milliseconds.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onDelete(int pos) {
        // The adapter position indexes a picture, which sits at the same index in both lists.
        addPicBeans.remove(pos);
        curPicBeans.remove(pos);
        // If the add item is still present nothing else changes; otherwise there were six pictures
        // and the add item is appended again.
        if (isShow) {
            onControlVideoPic(2);
        } else {
            addPicBeans.add(addPicBeans.size(), new AddPicBean("", AddPicBean.Type.NOPIC));
            isShow = true;
        }

        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteVideo(int pos) {
    }

    @Override
    public void onTakePhoto() {
        initTakePhotDialog(false, true);
        dialog.show();
    }

    @Override
    public void onPicClick(int pos, String path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        List<String> paths = new ArrayList<>();
        for (AddPicBean addPicBean : curPicBeans) {
            paths.add(addPicBean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) paths);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", pos);
        startActivity(intent);
    }

    @Override
    public void onPlay(String videoPath) {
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
    public void onVideoPath(String path) {
    }

    @Override
    public void onVideoLength(int videoLength) {
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The text and activityTime use the same formatted string, so the value saved is the one
        // shown.
        dayDate.setTime(date);
        tvDate.setText(TimeUtil.getDateTimeFromCalendar(dayDate));
        activityTime = TimeUtil.getDateTimeFromCalendar(dayDate);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 is the index into eduSubjectTypeArr, matching curPos.
        this.curPos = options1;
        eduSubjectType = eduSubjectTypeArr.get(curPos).getKey();
        tvSubject.setText(eduSubjectTypeArr.get(curPos).getVal());
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_news_publish;
    }


    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @OnClick({R.id.rl_choose_date, R.id.rl_choose_subject, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_date:
                // Opens the picker on the current selection.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.rl_choose_subject:
                optionsPickerView.setSelectOptions(curPos);
                setGravity(optionsPickerView);
                break;
            case R.id.tv_right:
                // canCommit returns "ok" or the message to show, and runs a second time for the
                // toast.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在发布");
                    // Resets the chain so a new submit restarts from the first picture.
                    num = 0;
                    fileBeans.clear();
                    File file = new File(addPicBeans.get(num).getPath());
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png",
                            RequestBody.create(MediaType.parse("application/octet-stream"),
                                    file));
                    mPresenter.phoneUpload("news", part, "1");
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    /**
     * Checks run in this order and the first failure's message is returned; the trimmed title and
     * content are stored in fields that saveNotice later sends.
     */
    private String canCommit() {
        name = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return "请输入活动标题";
        }
        if (name.length() > 30) {
            return "活动标题最多30个字";
        }
        if (StringUtil.containOther(name)) {
            return "活动标题不可包含特殊字符";
        }

        if (TextUtils.isEmpty(eduSubjectType)) {
            return "请选择教育主题";
        }

        content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            return "请输入活动内容";
        }

        if (content.length() > 5000) {
            return "活动内容最多5000个字";
        }

        // At least one picture is required, so the upload chain always has an index 0 to start
        // from.
        if (curPicBeans.size() < 1) {
            return "请添加活动图片";
        }

        return "ok";
    }


    /**
     * Joins the uploaded file URLs in upload order, then keptImages, with commas. For example,
     * "a.png,b.png" with no trailing comma.
     */
    private void saveNotice() {
        StringBuilder imgs = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean fileBean : fileBeans) {
                imgs.append(fileBean.getFileUrl());
                imgs.append(",");
            }
        }
        imgs.append(keptImages);
        // Removes the single trailing comma left by the last fileBean or by keptImages; with both
        // empty, images stays empty.
        if (imgs.length() > 0) {
            imgs.deleteCharAt(imgs.length() - 1);
        }
        images = imgs.toString();
        // For a new record id is empty and is passed as is.
        mPresenter.saveOrUpdateLedgerSafetyDailyActivity(id, images, name, content, activityTime, eduSubjectType);
    }

    private void setGravity(BasePickerView pickerView) {
        Dialog mDialog = pickerView.getDialog();
        // The dialog exists only because both pickers were built with isDialog(true); without it
        // the picker is not shown.
        if (mDialog != null) {

            // Docks the picker container to the bottom at full width with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pickerView.show();
        }
    }
}
