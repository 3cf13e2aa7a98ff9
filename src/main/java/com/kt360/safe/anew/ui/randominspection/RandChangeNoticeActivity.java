/*
 * Shows the list of problems found for one checked organisation and template, and submits the
 * check result as a notice. The organisation code and template id come from the intent extras
 * orgCode and id. The presenter loads the list into RandChangeListAdapter; the adapter's callbacks
 * open images or videos, the edit screen or a delete confirmation, and a saved edit or a delete
 * reloads the list. Submitting passes a warning dialog, then switchCheck opens
 * DialogSpecialNotice. onItem saves and uploads each signature bitmap, phoneUploadSuccess keeps
 * the first upload in checkbean and opens a second dialog, and the second upload or onSkip sends
 * the notification with rectifyUserCode, the trimmed content text and isVoiceCall.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandChangeNoticePresenter;
import com.kt360.safe.anew.presenter.contract.RandChangeNoticeContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandChangeListAdapter;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.DialogSpecialNotice;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.utils.Constants;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 随机检查通知
 */
public class RandChangeNoticeActivity extends BaseActivity<RandChangeNoticePresenter> implements RandChangeNoticeContract.View,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, RandChangeListAdapter.OnSpecialItem,
        DialogSpecialNotice.OnButtonClickListener, OnTimeSelectListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    /**
     * Date picker limited to year, month and day, between today and 2030-12-31; the day picked is
     * stored in dayDate by onTimeSelect.
     */
    private TimePickerView pvTime;
    private Calendar dayDate, startDate, endDate;
    private RandChangeListAdapter adapter;
    /**
     * Backing list given to the adapter when it is built; each later load replaces the contents
     * through setNewData.
     */
    private List<SpecialChangeBean> data = new ArrayList<>();
    private DialogSpecialNotice dialogSpecialNotice;
    /**
     * Upload result of the first signature. Its file URL is sent as the first file of every
     * notification, and a non-empty URL makes switchCheck open the dialog in mode "2".
     */
    private FileBean checkbean;
    /**
     * checkFlg starts as "1" and decides whether the rectifier row is hidden and whether
     * submitting needs a rectifier. The two codes are read from the intent in init and go into
     * every list request.
     */
    private String checkedOrgCode = "", checkTemplateId = "", checkFlg = "1";
    /**
     * Code returned by DailyPersonActivity under bundle_id; it stays empty until a person is
     * picked.
     */
    private String rectifyUserCode = "";
    /**
     * Held as the strings "true" and "false", flipped by the ll_notice row, and sent as the first
     * argument of sendRectifyNotification.
     */
    private String isVoiceCall = "false";
    /**
     * Request codes that onActivityResult tells apart: 1300 for the edit screen, 996 for the
     * person picker.
     */
    private static final int REQ_SPECIAL_CHANGE = 1300;
    private static final int REQ_SPECIAL_CHANGE_PERSON_CODE = 996;


    /**
     * Shared failure path for every presenter call, so it clears both the loading dialog and the
     * pull-to-refresh spinner.
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void deleteCheckProblemSuccess(String msg) {
        ToastUtil.shortShow(msg);
        // Reloads the list. The loading dialog opened in onDelete stays up until
        // getRectifyListSuccess or showError closes it.
        mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
    }

    @Override
    public void phoneUploadSuccess(FileBean bean, String voiceCall) {
        // A voiceCall of "1" marks the first signature: its upload is kept in checkbean and a new
        // dialog in mode "2" opens for the next signature. Any other value means the second upload
        // has finished, so the notice goes out with checkbean's URL first and this upload's URL
        // second.
        if (voiceCall.equals("1")) {
            dismissLoadingDialog();
            dialogSpecialNotice.dismiss();
            checkbean = bean;
            dialogSpecialNotice = new DialogSpecialNotice(this, "2",checkFlg);
            dialogSpecialNotice.setOnButtonClickListener(this);
        } else {
            mPresenter.sendRectifyNotification(isVoiceCall, "", rectifyUserCode, content.getText().toString().trim(), checkTemplateId, checkedOrgCode, checkbean.getFileUrl(), bean.getFileUrl());
        }
    }

    @Override
    public void getRectifyListSuccess(SpecialChangeBeanList bean) {
        dismissLoadingDialog();
        adapter.setNewData(bean.getCheckRectifyLst());
        swipeLayout.setRefreshing(false);
        // When checkFlg is "1" the rectifier row stays hidden. Otherwise it shows only if the
        // loaded list has items: 0 items hides it, 3 items show it.
        if (checkFlg.equals("1")){
            llSelectPerson.setVisibility(View.GONE);
        } else {
            if (adapter.getData().size() > 0){
                llSelectPerson.setVisibility(View.VISIBLE);
            } else {
                llSelectPerson.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void sendRectifyNotificationSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.shortShow(msg);
        // Reports success to the calling screen before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("检查结果");
        initGoback();
        // init must run before onRefresh, because the list request uses the org code and template
        // id that init reads from the intent. initRecycler must also run first, since
        // getRectifyListSuccess writes to adapter.
        init();
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
        requestWritePermissions();
    }

    private void init() {
        checkedOrgCode = getIntent().getStringExtra("orgCode");
        checkTemplateId = getIntent().getStringExtra("id");

        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);

        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // The picker range runs from the current moment to the end of 2030; dayDate starts at now
        // and is shown at once.
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));

        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        pvTime = new TimePickerBuilder(this, this)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
    }

    //初始化列表
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built on the data field in "notice" mode; this activity receives the adapter's item,
        // picture, video, edit and delete callbacks.
        adapter = new RandChangeListAdapter(this, R.layout.a_item_special_new_change_list, data, "notice", true);
        adapter.setOnSpecialItem(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(false);
        // Shown when a load returns an empty list.
        adapter.setEmptyView(R.layout.a_layout_empty_special, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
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
    protected int getLayout() {
        return R.layout.a_activity_rand_change_notice;
    }

    @OnClick({R.id.tv_right, R.id.ll_select_person, R.id.ll_select_date, R.id.ll_notice})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_right:
                // The rectifier check only applies when checkFlg is not "1" and the list is not
                // empty. With 2 problems and no person picked, submitting stops at a toast; with 0
                // problems, or with checkFlg "1", it goes straight to switchCheck.
                showWarningDialog("提示", "提交后检查结果不允许修改，是否确认提交？", "确认提交", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dismissLoadingDialog();
                        if (checkFlg.equals("1")){
                            switchCheck();
                        } else {
                            if (adapter.getData().size() == 0){
                                switchCheck();
                            } else {
                                if (TextUtils.isEmpty(rectifyUserCode)) {
                                    ToastUtil.shortShow("请选择整改人");
                                    return;
                                }
                                switchCheck();
                            }
                        }
                    }
                });
                break;
            case R.id.ll_select_person:
                intent.setClass(this, DailyPersonActivity.class);
                intent.putExtra("bundle_title", "选择整改人");
                intent.putExtra("bundle_from", "more");
                intent.putExtra("bundle_id", rectifyUserCode);
                startActivityForResult(intent, REQ_SPECIAL_CHANGE_PERSON_CODE);
                break;
            case R.id.ll_select_date:
                // Reopens the picker on the last chosen day rather than on today.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.ll_notice:
                // Flips the voice call flag and its checkbox icon together, so the icon matches
                // the value that is sent.
                if (isVoiceCall.equals("false")) {
                    isVoiceCall = "true";
                    ivNotice.setImageResource(R.drawable.check_all_active);
                } else {
                    isVoiceCall = "false";
                    ivNotice.setImageResource(R.drawable.check_all);
                }
                break;
        }
    }

    /**
     * 设置PV出现的位置
     *
     * @param pv
     */
    private void setGravity(TimePickerView pv) {
        // The picker is built with isDialog(true), so it has a dialog here. The container is
        // stretched to full width and the window is pinned to the bottom with a slide animation
        // before show. Without a dialog nothing is shown.
        Dialog mDialog = pv.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pv.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            pv.show();
        }
    }

    private void switchCheck() {
        // Once a first upload with a URL exists, mode "2" goes straight to the second signature;
        // otherwise mode "1" starts from the first.
        if (checkbean != null && !TextUtils.isEmpty(checkbean.getFileUrl())) {
            dialogSpecialNotice = new DialogSpecialNotice(this, "2",checkFlg);
        } else {
            dialogSpecialNotice = new DialogSpecialNotice(this, "1",checkFlg);
        }
        // The listener routes the dialog's onItem and onSkip calls back to this activity.
        dialogSpecialNotice.setOnButtonClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The person picker returns the display name under bundle_extra and the code under
        // bundle_id.
        if (resultCode == RESULT_OK && requestCode == REQ_SPECIAL_CHANGE_PERSON_CODE) {
            tvSelectPerson.setText(data.getStringExtra("bundle_extra"));
            rectifyUserCode = data.getStringExtra("bundle_id");
        }

        // A saved edit changes a problem, so the list is reloaded behind a loading dialog.
        if (resultCode == RESULT_OK && requestCode == REQ_SPECIAL_CHANGE) {
            showLoadingDialog("加载中");
            mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    @Override
    public void onItemPic(int index, List<String> list) {
        // Opens the full-screen image viewer at the tapped position; the list is cast to ArrayList
        // because this intent extra requires that type.
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) list);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String videoUrl, String imgUrl) {
        String SD_PATH = Constants.BUSINESS_URL;
        // The adapter passes a path relative to Constants.BUSINESS_URL, so the base is prefixed
        // before the video plays fullscreen.
        SD_PATH=SD_PATH+videoUrl;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, SD_PATH, "");
    }

    @Override
    public void onEdit(String scoreId, String standard, String checkContentId) {
        Intent intent = new Intent();
        intent.setClass(this, RandChangeEditActivity.class);
        // Sends fixed values: a standard score of 10 and an unscored state. The result comes back
        // under REQ_SPECIAL_CHANGE.
        intent.putExtra("standardScore", "10");
        intent.putExtra("standard", standard);
        intent.putExtra("scoreId", scoreId);
        intent.putExtra("checkContentId", checkContentId);
        intent.putExtra("checkedOrgCode", checkedOrgCode);
        intent.putExtra("checkTemplateId", checkTemplateId);
        intent.putExtra("isScored", "false");
        startActivityForResult(intent, REQ_SPECIAL_CHANGE);
    }

    @Override
    public void onDelete(final String scoreId) {
        showWarningDialog("是否确认删除该问题？", "确认删除", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dismissLoadingDialog();
                showLoadingDialog("加载中");
                mPresenter.deleteCheckProblem(scoreId);
            }
        });
    }

    @Override
    public void onChangeHandle(String scoreId, String status, String checkContentId) {
    }

    @Override
    public void onRefresh() {
        mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
    }

    @Override
    public void onPlayVoice() {
    }

    @Override
    public void onBackPressedSupport() {
        // Lets a fullscreen video close first; the activity goes back only when no player used the
        // press.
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
    public void onItem(Bitmap bitmap, String isVoiceCall) {
        //获取bitmap成功后的操作
        showLoadingDialog("加载中");
        // The signature bitmap is written to a new file on external storage, which relies on the
        // write permission requested at startup. If saving fails, the upload is skipped and a
        // toast is shown.
        File file = getFile();
        boolean flag = UploadFile.saveBitmap2SDCard(bitmap, file.getPath());
        if (flag) {
            //上传图片
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // Sent as the multipart form field "file", with the file name image.png and a generic
            // binary media type.
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", "image.png", requestBody);
            mPresenter.phoneUpload("specialcheck", file1, isVoiceCall);
        } else {
            dismissLoadingDialog();
            ToastUtil.shortShow("保存签名失败");
        }
    }

    @Override
    public void onSkip() {
        // Sends the notice without a second file; the first file URL is read from checkbean.
        mPresenter.sendRectifyNotification(isVoiceCall, "", rectifyUserCode, content.getText().toString().trim(), checkTemplateId, checkedOrgCode, checkbean.getFileUrl(), null);
    }


    /**
     * 申请写入权限
     */
    private void requestWritePermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only denials lead to a toast. The first message is shown when the system would still ask
        // again; the second tells the user to turn the permission on in settings.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtil.show("您拒绝了写入权限");
                            } else {
                                ToastUtil.show("您拒绝了写入权限,请在设置中开启！");
                            }
                        }

                    }
                });
    }

    //获取文件
    private File getFile() {
        // Each call makes a new file under temp on external storage, named by the current
        // millisecond, and creates the folder if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Keeps the chosen day so the next opening of the picker starts there.
        dayDate.setTime(date);
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
    }
}
