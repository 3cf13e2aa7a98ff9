/*
 * Records an abnormal finding for a daily inspection item. The user ticks abnormal values loaded
 * for the item, writes a description, picks a hazard type, and attaches up to three photos plus an
 * optional video, then submits. On submit the photos are uploaded one at a time through the
 * presenter, then the video. Each upload's success callback starts the next upload, and the last
 * step calls saveQuestion, which sends the joined photo URLs, video details, text and selections
 * in one save request. The grid lists addPicBeans and curPicBeans must hold the photos at the same
 * front positions, because uploads read paths by index from the grid list. TakePhoto is wired into
 * the activity's lifecycle, result and permission callbacks, and the saved record's uuid is
 * returned to the caller on success.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.model.bean.DailyAbnormalChildBean;
import com.kt360.safe.anew.model.bean.DailyAbnormalChildBeanPo;
import com.kt360.safe.anew.model.bean.DailyAbnormalParentBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.RiskTypeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.AddPicPresenter;
import com.kt360.safe.anew.presenter.contract.AddPicContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyExceptionTypeAdapter;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view for AddPicPresenter, the listener for both adapters, and the TakePhoto result
 * and permission listener, so every callback lands in this class.
 */
public class DailyExceptionActivity extends BaseActivity<AddPicPresenter>
        implements AddPicContract.View, AddPicAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener, DailyExceptionTypeAdapter.OnItemClickListener {

    private final static String TAG = "DailyExceptionActivity";

    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    /**
     * Sectioned list of abnormal items: each section is a parent bean whose children are toggled
     * by onChildSelect.
     */
    private DailyExceptionTypeAdapter adapter;

    /**
     * Camera or gallery chooser, shown when the add-photo tile is tapped.
     */
    private PhotoDialog dialog;

    //系统类-----------------------------------------------
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto, which onCreate calls, so the dialog callbacks can use this
     * field directly.
     */
    private TakePhoto takePhoto;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_exception)
    EditText etException;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.rl_choose_risk)
    RelativeLayout rlChooseRisk;
    @BindView(R.id.ll_container)
    ConstraintLayout llContainer;


    /**
     * Grid data: photo tiles come first, newest at index 0, then the add-photo tile (while there
     * are fewer than three photos), with the video tile last.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Holds only the photos, in the same order as the front of addPicBeans; its size is the photo
     * count used for the limit of three and for the upload loop.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    /**
     * True while the add-photo tile is present in addPicBeans.
     */
    private boolean isNoPic = true;
    //存储没有视频的文件，保存时的问题图片
    private List<FileBean> fileBeans = new ArrayList<>();
    /**
     * Index of the next photo to upload. It is reset to 0 each time a submit starts.
     */
    private int num = 0;
    /**
     * Server result of the video upload; saveQuestion reads its URL and name.
     */
    private FileBean videoFileBean;
    /**
     * Local path of the recorded video reported by the grid adapter; empty means there is no video
     * to upload.
     */
    private String videoPath = "";
    private int videoLength = 0;

    //提交请求时------------------
    private String imagePath = "";
    /**
     * Video fields sent on save; each stays empty unless the upload result or the reported length
     * supplies a value.
     */
    private String filePath = "";
    private String fileName = "";
    private String fileLength = "";
    private String content = "";
    /**
     * Task content id from the launching intent; it scopes both the abnormal-item query and the
     * save.
     */
    private String patrolSiteContentId = "";

    //选择隐患类型
    private List<RiskTypeBean> riskTypeBeans = new ArrayList<>();
    /**
     * Hazard type names in the same order as riskTypeBeans, so a picker index maps straight back
     * to a RiskTypeBean.
     */
    private List<String> sriskTypeBeans = new ArrayList<>();
    /**
     * Last picked index, preselected when the picker reopens.
     */
    private int curPos = 0;
    /**
     * Key of the chosen hazard type; submit is refused while it is empty.
     */
    private String riskType = "";
    private List<DailyAbnormalParentBean> dailyAbnormalParentBeans = new ArrayList<>();
    /**
     * Rebuilt on each submit from the ticked child items.
     */
    private List<DailyAbnormalChildBeanPo> abnormalValueBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_exception;
    }

    @Override
    protected int setTitleRes() {
        return 0;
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
    protected void initEventAndData() {
        setTitle("异常情况记录");
        initGoback();
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        patrolSiteContentId = getIntent().getStringExtra("bundle_id");
        initRecycler();
        initTakePhotDialog();
        // Two independent requests: one for the hazard type options for the picker and one for the
        // abnormal items of this task content; their success callbacks fill the matching lists.
        mPresenter.getComboDefineByGroupIdForPhone("riskType");
        mPresenter.queryAbnormalItemByTaskContentId(patrolSiteContentId);
    }


    /**
     * Advances the upload chain: type "2" is the video, and anything else is a photo. Example with
     * two photos and a video: submit uploads index 0; success sets num to 1 and uploads index 1;
     * success sets num to 2, which is not below 2, so the video goes next; its success clears
     * videoPath, num becomes 3 and saveQuestion runs.
     */
    @Override
    public void phoneUploadSuccess(FileBean fileBean, String type) {
        if (type.equals("2")) {
            videoFileBean = fileBean;
            // Cleared once the video is uploaded so that the chain goes on to saveQuestion instead
            // of uploading the video again.
            videoPath = "";
        } else {
            fileBeans.add(fileBean);
        }
        num++;
        if (num < curPicBeans.size()) {
            // Paths are read from addPicBeans; index num is a photo there because photos sit at
            // the front in the same order as in curPicBeans.
            File file = new File(addPicBeans.get(num).getPath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // Every photo part is sent under the same file name, while the video part below keeps
            // its real file name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png", fileBody);
            mPresenter.phoneUpload("risk", filePart, "1");
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                File videoFile = new File(videoPath);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), videoFile);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), fileBody);
                mPresenter.phoneUpload("risk", filePart, "2");
            } else {
                saveQuestion();
            }
        }
    }

    @Override
    public void savePatrolTaskRecordQuestionSuccess(String uuid) {
        hideKeyboard();
        dismissLoadingDialog();
        ToastUtil.shortShow("上传成功");
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryAbnormalItemByTaskContentIdSuccess(List<DailyAbnormalParentBean> list) {
        dismissLoadingDialog();
        dailyAbnormalParentBeans.clear();
        dailyAbnormalParentBeans.addAll(list);
        adapter.setDailyExceptionTypeAdapter(dailyAbnormalParentBeans);
        adapter.notifyAllSectionsDataSetChanged();

        if (dailyAbnormalParentBeans.size() > 0) {
            // Collapses every section, so each abnormal item starts closed.
            for (int i = 0; i < dailyAbnormalParentBeans.size(); i++) {
                adapter.setSectionIsCollapsed(i, true);
            }
        }
    }

    private void initRecycler() {
        // The add-photo and video tiles close the grid; photos are later inserted before them at
        // index 0.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOPIC));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));
        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);

        adapter = new DailyExceptionTypeAdapter();
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewType.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps the implementation in TakePhotoInvocationHandler, so calls that need
            // permissions pass through invoke first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Inserts each picked photo at index 0 of both lists, keeping them aligned, and hides the
     * add-photo tile once three photos exist. Example: with two photos the gallery allows one
     * more; after it arrives curPicBeans holds 3, and the entry at size minus 2 (the add-photo
     * tile, just before the video tile) is removed.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        for (TImage image : result.getImages()) {
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }
        if (curPicBeans.size() == 3) {
            addPicBeans.remove(addPicBeans.size() - 2);
            isNoPic = false;
        }
        // The refresh is posted to the UI thread, so it runs there whichever thread delivered the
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

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog() {
        dialog = new PhotoDialog(this);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                onCompressConfig();
                // Captures into a new timestamped file from getFile.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void video() {
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Limits the gallery pick to the slots left; for example, one existing photo
                // allows two more.
                takePhoto.onPickMultiple(3 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }


    /**
     * 条件压缩配置
     */
    private void onCompressConfig() {
        // Luban compression to at most 800 by 800 pixels and 1024 * 500 = 512000 bytes, with the
        // raw file also kept.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(1024 * 500)
                .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // Timestamped name under a temp folder on external storage; the folder is created on first
        // use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Builds the save request from the upload results. Photo URLs are joined with commas and the
     * trailing comma is dropped, so URLs a and b give "a,b", and no photos give an empty string.
     * Video URL, name and length replace the stored fields only when present; otherwise the
     * earlier values stay.
     */
    private void saveQuestion() {
        StringBuilder imagePathBuilder = new StringBuilder();
        if (fileBeans.size() > 0) {
            for (FileBean fileBean : fileBeans) {
                imagePathBuilder.append(fileBean.getFileUrl());
                imagePathBuilder.append(",");
            }
        }
        if (imagePathBuilder.length() > 0) {
            imagePathBuilder.deleteCharAt(imagePathBuilder.length() - 1);
        }
        imagePath = imagePathBuilder.toString();

        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            filePath = videoFileBean.getFileUrl();
        }
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileName())) {
            fileName = videoFileBean.getFileName();
        }
        if (videoLength > 0) {
            fileLength = String.valueOf(videoLength);
        }

        content = etException.getText().toString().trim();

        mPresenter.savePatrolTaskRecordQuestion(imagePath, filePath, fileName, fileLength, content, patrolSiteContentId, riskType, abnormalValueBeans);
    }

    @Override
    public void onDelete(int position) {
        addPicBeans.remove(position);
        curPicBeans.remove(position);

        if (curPicBeans.size() < 3 && !isNoPic) {
            addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
            isNoPic = true;
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTakePhoto() {
        dialog.show();
    }

    @Override
    public void onTakeVideoPhoto() {

    }

    @Override
    public void onTakeVideo() {

    }

    @Override
    public void onPlay(String url) {

    }

    @Override
    public void onPicClick(int position, String picPath) {

    }

    @Override
    public void onDeleteVideo(int position) {
    }

    /**
     * The adapter reports the recorded video here; submit uploads it after the photos.
     */
    @Override
    public void onVideoPath(String path) {
        videoPath = path;
    }

    /**
     * Used as fileLength on save only when above zero.
     */
    @Override
    public void onVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    @OnClick({R.id.tv_right, R.id.rl_choose_risk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit: validates the input, then starts the upload chain that phoneUploadSuccess
            // continues.
            case R.id.tv_right:
                //异常值处理
                if (dailyAbnormalParentBeans.size() > 0) {
                    abnormalValueBeans.clear();
                    for (DailyAbnormalParentBean dailyAbnormalParentBean : dailyAbnormalParentBeans) {
                        for (DailyAbnormalChildBean abnormalValueBean : dailyAbnormalParentBean.getAbnormalValueList()) {
                            if (abnormalValueBean.isSelect()) {
                                abnormalValueBeans.add(new DailyAbnormalChildBeanPo(abnormalValueBean.getId(), abnormalValueBean.getName(), abnormalValueBean.getAbnormalId()));
                            }
                        }
                    }

                    if (abnormalValueBeans.size() == 0) {
                        ToastUtil.shortShow("请选择异常项");
                        return;
                    }
                } else {
                    //判空
                    if (TextUtils.isEmpty(etException.getText().toString().trim())) {
                        ToastUtil.shortShow("请填写异常描述");
                        return;
                    }
                }
                // A hazard type is required in both cases.
                if (TextUtils.isEmpty(riskType)) {
                    ToastUtil.shortShow("请选择隐患类型");
                    return;
                }
                showLoadingDialog("正在上传");
                // Reset so that a resubmit after a failure restarts the chain from the first photo
                // and does not keep URLs from the earlier attempt.
                num = 0;
                fileBeans.clear();
                if (curPicBeans.size() > 0) {
                    File file = new File(addPicBeans.get(num).getPath());
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png", fileBody);
                    mPresenter.phoneUpload("risk", filePart, "1");
                } else {
                    // With no photos, the video goes first if there is one; otherwise the record
                    // is saved at once.
                    if (!TextUtils.isEmpty(videoPath)) {
                        File videoFile = new File(videoPath);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), videoFile);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), fileBody);
                        mPresenter.phoneUpload("risk", filePart, "2");
                    } else {
                        saveQuestion();
                    }
                }
                break;
            case R.id.rl_choose_risk:
                // The picker lists sriskTypeBeans, and options1 indexes riskTypeBeans because both
                // are filled in the same order.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        curPos = options1;
                        riskType = riskTypeBeans.get(curPos).key;
                        tvRisk.setText(riskTypeBeans.get(curPos).name);
                    }
                }).isDialog(true).build();
                pvOptions.setPicker(sriskTypeBeans);
                pvOptions.setSelectOptions(curPos);
                setGravity(pvOptions);
                break;
        }
    }

    /**
     * Docks the picker's dialog at the bottom, full width with a slide animation, and shows it;
     * when the picker has no dialog, nothing is shown.
     */
    private void setGravity(OptionsPickerView pvOptions) {
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pvOptions.show();
        }
    }

    @Override
    public void onChildSelect(int groupPosition, int childPosition) {
        dailyAbnormalParentBeans.get(groupPosition).getAbnormalValueList().get(childPosition).setSelect(!dailyAbnormalParentBeans.get(groupPosition).getAbnormalValueList().get(childPosition).isSelect());
        adapter.notifySectionDataSetChanged(groupPosition);
    }

    @Override
    public void getComboDefineByGroupIdForPhoneSuccess(List<RiskTypeBean> list) {
        riskTypeBeans.clear();
        riskTypeBeans.addAll(list);
        for (RiskTypeBean riskTypeBean : riskTypeBeans) {
            sriskTypeBeans.add(riskTypeBean.name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // Forwards camera and gallery results to TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the call held in invokeParam, according to the permission result.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
