/*
 * Screen for composing and sending a notice: the user enters a title and body, picks a recipient
 * scope and recipients, and attaches pictures, one recorded audio clip and one video. A
 * three-column grid shows addPicBeans: the pictures come first, followed by trailing tiles.
 * onControlVideoPic changes those tiles as pictures or the video are added or removed. On send,
 * canCommit validates the input, then files go up one at a time through the presenter. Each
 * phoneUploadSuccess callback stores its result and starts the next upload, and after the last one
 * saveNotice joins the URLs and calls sendNotice. saveNoticeSuccess then closes the screen with
 * RESULT_OK.
 */
package com.kt360.safe.anew.ui.notice;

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
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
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
import com.kt360.safe.anew.model.bean.NoticeTypeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NoticeSavePresenter;
import com.kt360.safe.anew.presenter.contract.NoticeSaveContract;
import com.kt360.safe.anew.ui.adapter.AddPicAdapter;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.StringUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view, the grid adapter's tile listener, TakePhoto's result and
 * permission hook, and the type picker's listener, so every one of these callbacks lands here and
 * works on the same fields.
 */
public class NoticeNewSaveActivity extends BaseActivity<NoticeSavePresenter> implements NoticeSaveContract.View, AddPicAdapter.OnItemClickListener, TakePhoto.TakeResultListener, InvokeListener, OnOptionsSelectListener {
    private static final String TAG = "NoticeSaveActivity";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_exception)
    EditText etException;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PhotoDialog dialog;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private AddPicAdapter addPicAdapter;

    private OptionsPickerView optionsPickerView;

    /**
     * Filled in initRecycler with two options; the key at index curPos becomes toType, which is
     * sent to the server ("10" or "40").
     */
    private List<NoticeTypeBean> noticeTypeBeans = new ArrayList<>();
    /**
     * Index into noticeTypeBeans; 0 sends recipient selection to DailyPersonActivity, any other
     * value sends it to NoticeGroupActivity.
     */
    private int curPos = 0;

    /**
     * Request code 1200 for JcameraActivity; its result is matched against result code 200, not
     * RESULT_OK.
     */
    private static final int REQ_NOTICE_VIDEO_CODE = 200 * 6;
    /**
     * Backing list of the grid: picture tiles first, then a video thumbnail tile if a video was
     * recorded, then the placeholder tiles. The last entry stays last, and onControlVideoPic swaps
     * or removes the one before it.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    /**
     * Holds only the chosen pictures, kept in the same order as the head of addPicBeans; its size
     * drives the four-picture limit and the number of image uploads.
     */
    private List<AddPicBean> curPicBeans = new ArrayList<>();

    /**
     * True while a placeholder tile sits second to last in addPicBeans; onControlVideoPic(0)
     * removes it and sets false, so deletions know whether to replace that tile or insert a new
     * one.
     */
    private boolean isShow = true;

    /**
     * Results of the picture uploads in upload order; saveNotice joins their URLs.
     */
    private List<FileBean> fileBeans = new ArrayList<>();
    private FileBean audioFileBean;
    private FileBean videoFileBean;
    private FileBean videoFilePicBean;
    /**
     * Count of upload callbacks in the current send; reset to 0 in onViewClicked and used as the
     * index of the next picture to upload.
     */
    private int num = 0;

    /**
     * Set by the adapter through onVideoPath and onVideoLength when a recording is made.
     */
    private String audioPath = "";
    private int audioLength = 0;
    private String videoPath = "";
    private String videoImgPath = "";

    /**
     * Values handed to sendNotice; each stays an empty string when no attachment of that kind was
     * uploaded.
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
    private String toType = "";

    /**
     * 请求选择接收人(日常点检的选择接收人)
     */
    private static final int REQ_DAILY_POINT_PATROL_CODE = 200 * 6 + 2;
    /**
     * 请求选择接收人(通知选择群组)
     */
    private static final int REQ_NOTICE_GROUP_CODE = 200 * 6 + 3;

    @Override
    public void showError(ApiException e) {
        // Any failed upload or send ends the chain here; pressing send again restarts from the
        // first file, because onViewClicked resets num and the stored results.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String type) {
        // type echoes the tag given to phoneUpload: "1" for a picture (default branch), "2" audio,
        // "3" video, "4" video thumbnail.
        switch (type) {
            case "2":
                audioFileBean = fileBean;
                break;
            case "3":
                videoFileBean = fileBean;
                break;
            case "4":
                videoFilePicBean = fileBean;
                break;
            default:
                fileBeans.add(fileBean);
                break;
        }
        num++;

        // With three pictures, callbacks one and two start pictures two and three; on the third
        // callback num is 3, so control moves to the audio and video branch.
        if (num < curPicBeans.size()) {
            // num has already been incremented, so it points at the next picture not yet sent.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
            mPresenter.phoneUpload("risk", part, "1");
        } else {
            // After the pictures, audio, video and then the video thumbnail go up in that order.
            // Each step is skipped once its uploaded file is stored, so the next callback falls
            // through to the next pending path and finally to saveNotice.
            if (!TextUtils.isEmpty(audioPath) && audioFileBean == null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestBody);
                mPresenter.phoneUpload("risk", part, "2");
            } else if (!TextUtils.isEmpty(videoPath) && videoFileBean == null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoPath));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(videoPath).getName(), requestBody);
                mPresenter.phoneUpload("risk", part, "3");
            } else if (!TextUtils.isEmpty(videoImgPath) && videoFilePicBean == null) {
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(videoImgPath)));
                mPresenter.phoneUpload("risk", part, "4");
            } else {
                saveNotice();
            }
        }

    }

    @Override
    public void saveNoticeSuccess(String id) {
        // Closes the keyboard and loading dialog and reports RESULT_OK so the caller can refresh.
        hideKeyboard();
        dismissLoadingDialog();
        ToastUtil.shortShow("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Gives the lazily created TakePhoto instance the saved bundle before the base class sets
        // up the screen.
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
        // Forwarded first so TakePhoto can consume its own capture and gallery requests, which end
        // in takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Both recipient screens return display text in bundle_extra and ids in bundle_id;
        // toUserCodes is what canCommit requires and sendNotice sends.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_DAILY_POINT_PATROL_CODE) {
                tvSelectPerson.setText(data.getStringExtra("bundle_extra"));
                toUserCodes = data.getStringExtra("bundle_id");
            } else if (requestCode == REQ_NOTICE_GROUP_CODE) {
                tvSelectPerson.setText(data.getStringExtra("bundle_extra"));
                toUserCodes = data.getStringExtra("bundle_id");
            }
        }
        // JcameraActivity reports a finished recording with result code 200.
        if (resultCode == 200) {
            if (requestCode == REQ_NOTICE_VIDEO_CODE) {
                videoPath = data.getStringExtra("videoPath");
                videoLength = data.getStringExtra("videoLong");
                videoImgPath = data.getStringExtra("videoImgUrl");

                //创建缩略图

                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND); //调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
                // Scales the frame to a 240 by 240 thumbnail, which is then written to
                // videoImgPath for display and for the "4" upload.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 240, 240);//调用ThumbnailUtils类的静态方法extractThumbnail将原图片（即上方截取的图片）生成指定高度和宽度的缩略图。

                //根据路径保存缩略图
                UploadFile.saveBitmap2SDCard(bitmap, videoImgPath);

                // Inserts the video tile just before the two trailing tiles. Starting from
                // [NOAUDIO, VOICE], this gives [video, NOAUDIO, VOICE]; onControlVideoPic(2) then
                // turns it into [video, NOPIC, VOICE].
                addPicBeans.add(addPicBeans.size() - 2, new AddPicBean(videoImgPath, AddPicBean.Type.HASAUDIO));
                // At four pictures the remaining placeholder is dropped, so no add tile is shown
                // next to the video.
                if (curPicBeans.size() == 4) {
                    onControlVideoPic(0);
                } else {
                    onControlVideoPic(2);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets TakePhoto resume or abandon the operation stored in invokeParam once the user
        // answers the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("发通知");
        // The toolbar back arrow asks for confirmation before discarding the draft; the system
        // back key goes through onBackPressedSupport instead.
        initGoback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWarningDialog("是否放弃发布当前通知？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        hideKeyboard();
                        finish();
                    }
                });
            }
        });
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);

        initRecycler();

    }

    private void initRecycler() {
        noticeTypeBeans.add(new NoticeTypeBean("本单位", "10"));
        noticeTypeBeans.add(new NoticeTypeBean("群组", "40"));
        // Starts on option 0, so toType is set even if the picker is never opened.
        tvType.setText(noticeTypeBeans.get(curPos).getVal());
        toType = noticeTypeBeans.get(curPos).getKey();

        // Built in dialog mode so setGravity can find its dialog and pin it to the bottom.
        optionsPickerView = new OptionsPickerBuilder(this, this).isDialog(true).build();
        optionsPickerView.setPicker(noticeTypeBeans);

        isShow = true;
        // The two starting tiles; later index arithmetic (size - 1, size - 2) relies on the last
        // tile staying in place.
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.NOAUDIO));
        addPicBeans.add(new AddPicBean("", AddPicBean.Type.VOICE));

        addPicAdapter = new AddPicAdapter(this, addPicBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(addPicAdapter);
        addPicAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_notice_edit_new;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke() below, so permissions are
            // checked before the camera or gallery opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());

        for (TImage image : result.getImages()) {
            // Each new picture goes to index 0 of both lists, keeping their picture order aligned;
            // picking A then B gives [B, A, ...] in both.
            addPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
            curPicBeans.add(0, new AddPicBean(image.getCompressPath(), AddPicBean.Type.HASPIC));
        }

        // On reaching the fourth picture, the add tile goes away: it is removed entirely if a
        // video exists, or replaced by the NOAUDIOONLY tile if not.
        if (curPicBeans.size() == 4) {
            if (!TextUtils.isEmpty(videoPath)) {
                onControlVideoPic(0);
            } else {
                onControlVideoPic(3);
            }
        }
        // Posts the grid refresh to the UI thread because the list was changed inside a TakePhoto
        // callback.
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
        // onRequestPermissionsResult can hand it back to PermissionManager.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(boolean isVideo, boolean isPic) {
        // A new dialog is built on every request; the two flags decide which buttons PhotoDialog
        // offers.
        dialog = new PhotoDialog(this, isVideo, isPic);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {

            @Override
            public void camera() {

                onCompressConfig();
                // Captures into a fresh timestamped file from getFile, with the compression
                // settings applied just above.
                takePhoto.onPickFromCapture(getFile());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                // Caps the gallery selection at the remaining slots, for example three more when
                // one picture is already chosen.
                takePhoto.onPickMultiple(4 - curPicBeans.size());
                dialog.dismiss();
            }

            @Override
            public void video() {
                Intent intent = new Intent(NoticeNewSaveActivity.this, JcameraActivity.class);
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
        // Luban compression target of 512000 bytes and at most 800 by 800 pixels.
        int maxSize = 100 * 1024 * 5;
        int width = 800;
        int height = 800;

        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(maxSize)
                .create());
        // Keeps the uncompressed original alongside the compressed file whose path takeSuccess
        // reads.
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // Names the capture file by the current time in milliseconds under a temp folder on
        // external storage, creating the folder if needed.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @OnClick({R.id.rl_type, R.id.tv_right, R.id.ll_select_person})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_type:
                // Reopens the picker on the current choice; onOptionsSelect receives the new one.
                optionsPickerView.setSelectOptions(curPos);
                setGravity(optionsPickerView);
                break;
            case R.id.tv_right:
                // canCommit returns "ok" or an error message; on failure it runs a second time to
                // get the message for the toast.
                if (canCommit().equals("ok")) {
                    // Clears the results of any earlier attempt so a resend uploads everything
                    // again.
                    num = 0;
                    fileBeans.clear();
                    audioFileBean = null;
                    videoFileBean = null;
                    videoFilePicBean = null;
                    showLoadingDialog("正在上传");
                    // Uploads start with the pictures; phoneUploadSuccess then chains through
                    // audio, video and thumbnail.
                    if (curPicBeans.size() > 0) {
                        // num is reset to 0 above, so this starts with the first picture
                        // and phoneUploadSuccess carries on the chain from there.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.png", RequestBody.create(MediaType.parse("application/octet-stream"), new File(addPicBeans.get(num).getPath())));
                        mPresenter.phoneUpload("risk", part, "1");
                    } else {
                        // With no pictures, the chain starts with audio or video. The callback's
                        // num of 1 is already at least curPicBeans.size() of 0, so
                        // phoneUploadSuccess goes straight to the remaining media.
                        if (!TextUtils.isEmpty(audioPath)) {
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
                    }
                } else {
                    ToastUtil.shortShow(canCommit());
                }
                break;
            case R.id.ll_select_person:
                // The current toUserCodes is passed along so the chooser can show the existing
                // selection.
                if (curPos == 0) {
                    intent.setClass(this, DailyPersonActivity.class);
                    intent.putExtra("bundle_title", "选择接收人");
                    intent.putExtra("bundle_from", "more");
                    intent.putExtra("bundle_id", toUserCodes);
                    startActivityForResult(intent, REQ_DAILY_POINT_PATROL_CODE);
                } else {
                    intent.setClass(this, NoticeGroupActivity.class);
                    intent.putExtra("bundle_id", toUserCodes);
                    startActivityForResult(intent, REQ_NOTICE_GROUP_CODE);
                }
                break;
        }
    }

    private void setGravity(BasePickerView pickerView) {
        // The dialog is null when the picker was not built in dialog mode, and then nothing is
        // shown.
        Dialog mDialog = pickerView.getDialog();
        if (null != mDialog) {
            // Makes the picker span the full width at the bottom, matching the window settings
            // below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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

    private String canCommit() {
        // Besides validating, stores the trimmed title and body in the fields that saveNotice
        // sends.
        messageTitle = etTitle.getText().toString().trim();
        content = etException.getText().toString().trim();

        if (TextUtils.isEmpty(messageTitle)) {
            return "请输入通知标题";
        } else if (messageTitle.length() > 30) {
            return "通知标题最多30个字";
        } else if (StringUtil.containOther(messageTitle)) {
            return "通知标题不可包含特殊字符";
        }

        if (TextUtils.isEmpty(content)) {
            return "请输入通知内容";
        } else if (content.length() > 5000) {
            return "通知内容最多5000个字";
        }
        if (TextUtils.isEmpty(toUserCodes)) {
            return "请选择接收人";
        }
        return "ok";
    }

    private void saveNotice() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins picture URLs with commas and drops the trailing one, so two uploads give "a,b" and
        // none gives "".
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


        // Each URL field keeps its "" default unless the matching upload returned a non-empty URL.
        if (videoFileBean != null && !TextUtils.isEmpty(videoFileBean.getFileUrl())) {
            videoUrl = videoFileBean.getFileUrl();
        }
        if (videoFilePicBean != null && !TextUtils.isEmpty(videoFilePicBean.getFileUrl())) {
            videoImgUrl = videoFilePicBean.getFileUrl();
        }

        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            audioUrl = audioFileBean.getFileUrl();
        }

        // An audio length of 0 leaves saudioLength as "", so no length is sent without a
        // recording.
        if (audioLength > 0) {
            saudioLength = String.valueOf(audioLength);
        }
        mPresenter.sendNotice(videoUrl, videoImgUrl, videoLength, images, saudioLength, audioUrl, messageTitle, content, toUserCodes, toType);
    }

    @Override
    public void onDelete(int whichPosition) {
        // The same index works for both lists because the pictures lead both lists in the same
        // order.
        addPicBeans.remove(whichPosition);
        curPicBeans.remove(whichPosition);

        // If a placeholder is still second to last, it is replaced with the right kind; otherwise
        // one is inserted before the last tile. In both cases the add tile returns after a
        // deletion.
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
    public void onPicClick(int realPosition, String path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        ArrayList<String> strings = new ArrayList<>();
        // The preview receives every chosen picture path plus the tapped index.
        for (AddPicBean addPicBean : curPicBeans) {
            strings.add(addPicBean.getPath());
        }
        intent.putStringArrayListExtra("bundle_extra", strings);
        intent.putExtra("bundle_flag", "file");
        intent.putExtra("index", realPosition);
        startActivity(intent);
    }

    @Override
    public void onDeleteVideo(int whichPosition) {
        // Clearing these paths keeps the send chain from uploading the deleted video or its
        // thumbnail.
        videoPath = "";
        videoLength = "";
        videoImgPath = "";
        addPicBeans.remove(whichPosition);
        // Restores the placeholder: NOAUDIOONLY when four pictures remain, NOAUDIO otherwise,
        // either by replacing the existing tile or by inserting before the last tile.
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
        // Plays the stored videoPath full screen rather than the path the adapter passes in.
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoPath, "");
    }

    @Override
    public void onVideoPath(String path) {
        // Records the audio file path reported by the adapter; the send chain uploads it with tag
        // "2".
        audioPath = path;
    }

    @Override
    public void onVideoLength(int length) {
        audioLength = length;
    }

    /**
     * Each case removes the entry just before the last tile. Case 0 leaves that slot empty and
     * sets isShow false; cases 1 to 3 put in a new placeholder of the named kind. Callers must
     * ensure a placeholder is actually in that slot.
     */
    private void onControlVideoPic(int type) {
        switch (type) {
            case 0: //隐藏音频和视频
                addPicBeans.remove(addPicBeans.size() - 2);
                isShow = false;
                break;
            case 1: //显示音频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIO));
                isShow = true;
                break;
            case 2: //展示视频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOPIC));
                isShow = true;
                break;
            case 3: //只展示音频
                addPicBeans.remove(addPicBeans.size() - 2);
                addPicBeans.add(addPicBeans.size() - 1, new AddPicBean("", AddPicBean.Type.NOAUDIOONLY));
                isShow = true;
                break;

        }
    }

    @Override
    public void onBackPressedSupport() {
        // 对于 JZVideoPlayer 在全屏的时候需要交给 JZVideoPlayer 先处理
        if (JZVideoPlayer.backPress()) {
            // The player consumed the back press, for example by leaving full screen, so the
            // activity stays open.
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
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // Changing the type clears the chosen recipients, since person ids and group ids come from
        // different chooser screens.
        this.curPos = option1;
        toType = noticeTypeBeans.get(this.curPos).getKey();
        tvType.setText(noticeTypeBeans.get(this.curPos).getVal());

        toUserCodes = "";
        tvSelectPerson.setText("");

    }
}
