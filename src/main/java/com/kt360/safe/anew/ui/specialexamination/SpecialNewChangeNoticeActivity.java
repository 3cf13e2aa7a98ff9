/*
 * Lists the problems recorded for one checked organisation and template, collects an inspection
 * summary, and submits a rectification notice. The presenter loads the list into the adapter on
 * start, on pull-to-refresh, after a deletion and after a return from the edit screen. Submitting
 * opens a signature dialog at stage "1" or "2". Each signature bitmap is saved to a temp file and
 * uploaded; a stage "1" upload is kept in checkbean and the dialog reopens at stage "2". The stage
 * "2" upload, or a skip, sends the notice with the stored URLs, and a successful send returns
 * RESULT_OK and finishes.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.app.Activity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialChangeNoticePresenter;
import com.kt360.safe.anew.presenter.contract.SpecialChangeNoticeContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialNewChangeListAdapter;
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

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Serves as the presenter's view and as listener for the adapter, the signature dialog and the
 * date picker, so every callback runs on this one instance and shares its fields.
 */
public class SpecialNewChangeNoticeActivity extends BaseActivity<SpecialChangeNoticePresenter> implements
        SpecialChangeNoticeContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, SpecialNewChangeListAdapter.OnSpecialItem, DialogSpecialNotice.OnButtonClickListener, OnTimeSelectListener{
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
    /**
     * Request code for the problem edit screen; a RESULT_OK return reloads the list.
     */
    private static final int REQ_SPECIAL_CHANGE = 1300;
    /**
     * Request code for the person picker; its result fills rectifyUserCode and tvSelectPerson.
     */
    private static final int REQ_SPECIAL_CHANGE_PERSON_CODE = 996;
    private SpecialNewChangeListAdapter adapter;
    /**
     * Handed to the adapter when it is created; each later load replaces the adapter's data
     * through setNewData.
     */
    private List<SpecialChangeBean> data = new ArrayList<>();

    /**
     * Upload result of the stage "1" signature. While its URL is non-empty, submit opens the
     * dialog straight at stage "2", and the final send passes this URL as the first file.
     */
    private FileBean checkbean;
    /**
     * 检查信息
     */
    private String checkedOrgCode                            = "";//检查orcCode
    private String checkTemplateId                           = "";//检查模板ID
    /**
     * Read from the intent; "1" hides the person row and lets submit go ahead without a rectifier.
     */
    private String checkFlg="";
    private DialogSpecialNotice dialogSpecialNotice;
    /**
     * Stays empty until a person is picked; both send calls pass it as it is.
     */
    private String rectifyUserCode = "";//传参整改人code
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Date shown in tvSelectDate and used to preset the picker; startDate and endDate bound the
     * picker from today to the end of 2030.
     */
    private Calendar dayDate;
    private TimePickerView pvTime;

    @Override
    public void showError(ApiException e) {
        // Clears both the loading dialog and the refresh spinner, because an error can come from a
        // refresh or from an action that shows the loading dialog.
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void deleteCheckProblemSuccess(String message) {
        ToastUtil.shortShow(message);
        // Reloads with the same arguments as onRefresh, so the deleted problem drops out of the
        // list.
        mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
    }

    @Override
    public void phoneUploadSuccess(FileBean checkbean, String type) {
        // type is the value that onItem passed to phoneUpload, i.e. the dialog stage.
        if (type.equals("1")){
            dismissLoadingDialog();
            dialogSpecialNotice.dismiss();
            // Keeps the first signature so the stage "2" upload and onSkip can send its URL.
            this.checkbean = checkbean;
            dialogSpecialNotice = new DialogSpecialNotice(this, "2",checkFlg);
            dialogSpecialNotice.setOnButtonClickListener(this);
        }else {
            // Stage "2": this.checkbean is the stored first upload and the parameter is the new
            // one; the loading dialog stays up until the send reports back.
            mPresenter.sendRectifyNotification("", rectifyUserCode, content.getText().toString().trim(), checkTemplateId, checkedOrgCode, this.checkbean.getFileUrl(),checkbean.getFileUrl());
        }
    }

    @Override
    public void getRectifyListSuccess(SpecialChangeBeanList list) {
        dismissLoadingDialog();
        adapter.setNewData(list.getCheckRectifyLst());
        swipeLayout.setRefreshing(false);
        // The person row is hidden when checkFlg is "1"; otherwise it shows only when at least one
        // problem is listed, which matches the rectifier check in onViewClicked.
        if(checkFlg.equals("1")){
            llSelectPerson.setVisibility(View.GONE);
        }else {
            if (adapter.getData().size()>0){
                llSelectPerson.setVisibility(View.VISIBLE);
            }else {
                llSelectPerson.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void sendRectifyNotificationSuccess(String message) {
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
        setResult(Activity.RESULT_OK);
        finish();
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
        setTitle("检查结果");
        initGoback();
        init();
        initRecycler();
        // The spinner is set by hand because calling onRefresh directly does not start it.
        swipeLayout.setRefreshing(true);
        onRefresh();
        requestWritePermissions();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_change_notice;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    private void init() {
        // The starting intent must supply orgCode, id and checkFlg; these feed every list request
        // and the final send.
        checkedOrgCode = getIntent().getStringExtra("orgCode");
        checkTemplateId = getIntent().getStringExtra("id");
        checkFlg = getIntent().getStringExtra("checkFlg");
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        //时间选择器
        pvTime = new TimePickerBuilder(this, this)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialNewChangeListAdapter(this, R.layout.a_item_special_new_change_list, data, "notice",true);
        adapter.setOnSpecialItem(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.a_layout_empty_special, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_right, R.id.ll_select_person, R.id.ll_select_date})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_right:
                // Submit rules: the summary must be non-empty. With checkFlg "1", or with an empty
                // problem list, the dialog opens at once; otherwise a rectifier must be picked
                // first. Example: two problems listed and no person picked gives a toast and no
                // dialog.
                if (!TextUtils.isEmpty(content.getText().toString().trim())){
                    if(checkFlg.equals("1")){
                        switchCheck();
                    }else {
                        if (adapter.getData().size() == 0){
                            switchCheck();
                        }else {
                            if (TextUtils.isEmpty(rectifyUserCode)){
                                ToastUtil.shortShow("请选择整改人");
                            }else {
                                switchCheck();
                            }
                        }
                    }
                }else {
                    ToastUtil.shortShow("请输入检查综述");
                }
                break;
            case R.id.ll_select_date:
                // Presets the picker to the last chosen date before showing it.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
            case R.id.ll_select_person:
                intent.setClass(this, DailyPersonActivity.class);
                intent.putExtra("bundle_title", "选择整改人");
                intent.putExtra("bundle_from","more");
                // The current selection is passed along so the picker can show it.
                intent.putExtra("bundle_id", rectifyUserCode);
                startActivityForResult(intent, REQ_SPECIAL_CHANGE_PERSON_CODE);
                break;
        }
    }

    //把时间选择器展示在底部
    private void setGravity(TimePickerView pv) {
        // The picker is shown only when it was built as a dialog, which isDialog(true) in init
        // provides. Its container is stretched to full width and its window slides in at the
        // bottom.
        Dialog mDialog = pv.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pv.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
            pv.show();
        }
    }

    private void switchCheck() {
        // Starts at stage "2" when a first signature is already uploaded, so submitting again does
        // not ask for the first signature a second time.
        if (checkbean != null && !TextUtils.isEmpty(checkbean.getFileUrl())){
            dialogSpecialNotice = new DialogSpecialNotice(this, "2",checkFlg);
        }else {
            dialogSpecialNotice = new DialogSpecialNotice(this, "1",checkFlg);
        }
        dialogSpecialNotice.setOnButtonClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press in the child screen, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SPECIAL_CHANGE_PERSON_CODE) {
                // bundle_extra carries the name to display; bundle_id carries the code that is
                // sent with the notice.
                tvSelectPerson.setText(data.getStringExtra("bundle_extra"));
                rectifyUserCode = data.getStringExtra("bundle_id");
            } else if(requestCode == REQ_SPECIAL_CHANGE){
                showLoadingDialog("加载中");
                mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onItemPic(int position, List<String> imgs) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        // Sends the image list with flag "url"; index is the clicked position, so the pager opens
        // on that picture.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) imgs);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String videoUrl, String imgUrl) {
        // Video paths from the list are relative, so BUSINESS_URL is put in front to form the
        // address that is played.
        String url = Constants.BUSINESS_URL;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, url + videoUrl, "");
    }

    @Override
    public void onEdit(String id, String requireName, String checkContentId) {
        Intent intent = new Intent();
        intent.setClass(this, SpecialChangeActivity.class);
        // The edit screen always gets a fixed standard score of "10" and isScored "false"; its
        // RESULT_OK return reloads the list.
        intent.putExtra("standardScore", "10");
        intent.putExtra("standard", requireName);
        intent.putExtra("scoreId", id);
        intent.putExtra("checkContentId", checkContentId);
        intent.putExtra("checkedOrgCode", checkedOrgCode);
        intent.putExtra("checkTemplateId", checkTemplateId);
        intent.putExtra("isScored","false");
        startActivityForResult(intent, REQ_SPECIAL_CHANGE);
    }

    @Override
    public void onChangeHandle(String id, String reasonFail, String standrandScore) {

    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onDelete(final String id) {
        showWarningDialog("是否确认删除该问题？", "确认删除", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Any open loading dialog is closed before a new one is shown for the delete
                // request.
                dismissLoadingDialog();
                showLoadingDialog("加载中");
                mPresenter.deleteCheckProblem(id);
            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
    }

    @Override
    public void onBackPressedSupport() {
        // Back first leaves full-screen video if it is playing, and only then closes the screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItem(Bitmap bitmap, String type) {
        // The bitmap goes to a new temp file and is uploaded as the multipart part "file" named
        // image.png under "specialcheck". type is carried through to phoneUploadSuccess.
        showLoadingDialog("加载中");
        File file = getFile();
        if (UploadFile.saveBitmap2SDCard(bitmap, file.getPath())) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.png", requestFile);
            mPresenter.phoneUpload("specialcheck", body, type);
        } else {
            // If the save fails, no upload is made, so the loading dialog is closed here.
            dismissLoadingDialog();
            ToastUtil.shortShow("保存签名失败");
        }
    }

    @Override
    public void onSkip() {
        // Skips the second signature: sends checkbean's URL and null for the second file, so a
        // stage "1" upload must already have succeeded.
        mPresenter.sendRectifyNotification("", rectifyUserCode, content.getText().toString().trim(), checkTemplateId, checkedOrgCode, checkbean.getFileUrl(),null);
    }

    private void requestWritePermissions() {
        // Write permission is asked for on start because signature files are saved to external
        // storage; a refusal only shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtil.show("您拒绝了写入权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtil.show("您拒绝了写入权限,请在设置中开启！");
                        }
                    }
                });
    }

    private File getFile() {
        // The name uses the current millisecond, so each signature gets its own file under temp on
        // external storage; the parent folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stores the picked date and updates the label in the same format used in init.
        dayDate.setTime(date);
        tvSelectDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
    }
}
