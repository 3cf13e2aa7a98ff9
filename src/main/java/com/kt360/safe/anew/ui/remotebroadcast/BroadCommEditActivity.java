/*
 * Loads a common broadcast task from the intent into editable copies and lets the user change its
 * title, text, output area and play count. Saving sends those copies under the task's own id. The
 * area and count come from two picker screens, whose results arrive in onActivityResult.
 * isCanCommit both validates the inputs and refreshes the copies from them, so it has to run
 * before submit. A conflict error offers a forced resend, and a success writes the copies back
 * into the bean and returns it to the caller.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadNewTaskPresenter;
import com.kt360.safe.anew.presenter.contract.BroadNewTaskContract;
import com.kt360.safe.anew.util.ToastUtil;

/**
 * 编辑常用广播：标题、文本内容、播报区域和播放次数；资源（音频、FM、语音）保持不变。
 * 收到 "bundle_extra"（BroadTaskBean），保存成功后把改过的任务放回 "bundle_extra" 返回 RESULT_OK
 */
public class BroadCommEditActivity extends BaseActivity<BroadNewTaskPresenter> implements BroadNewTaskContract.View {

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQ_BROAD_TIMES_CODE = 1134;
    private static final int REQ_BROAD_OUTPUT_CODE = 1135;
    /**
     * Command for a normal save; FORCE replaces it once the user accepts a conflict warning.
     */
    private static final String TASKCONTROL = "taskControl";
    private static final String FORCE = "FORCE";
    /**
     * Exec type of the common broadcasts.
     */
    private static final String EXEC_TYPE_COMM = "9";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_res_name)
    TextView tvResName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * The task as received. Its id and resource fields are sent unchanged, and the bean is
     * returned to the caller with the edited values on success.
     */
    private BroadTaskBean broadTaskBean;
    /**
     * Working copies of the task fields; submit sends them and phoneTaskUploadSuccess writes them
     * back into the bean.
     */
    private String taskname = "";
    private String taskcontent = "";
    private String exectimes = "";
    private String outputid = "";
    private String outputName = "";
    private String restype = "";
    private String resid = "";
    private String resname = "";
    private String timelong = "";

    @Override
    protected int getLayout() {
        return R.layout.a_activity_broad_comm_edit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        setTitle("编辑常用广播");
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        broadTaskBean = getIntent().getParcelableExtra("bundle_extra");
        taskname = broadTaskBean.getTaskName();
        taskcontent = broadTaskBean.getTaskContent();
        exectimes = broadTaskBean.getExecTimes();
        outputid = broadTaskBean.getOutputId();
        outputName = broadTaskBean.getOutputName();
        // A null resource type is treated as "0", a text broadcast.
        restype = broadTaskBean.getResType() == null ? "0" : broadTaskBean.getResType();
        timelong = broadTaskBean.getTimeLong();
        // As in the task editor, the resource id is kept in fileUrl; an FM task may carry its name
        // in fmtune only.
        resid = broadTaskBean.getFileUrl();
        resname = TextUtils.isEmpty(broadTaskBean.getFileInfoName()) ? broadTaskBean.getFmtune() : broadTaskBean.getFileInfoName();
        etTitle.setText(taskname);
        tvArea.setText(outputName);
        // The count is shown with the 次 suffix, e.g. "3" appears as "3次".
        tvNumber.setText(exectimes + "次");
        if ("0".equals(restype)) {
            // Only a text broadcast has content to edit here.
            etContent.setText(taskcontent);
            etContent.setVisibility(View.VISIBLE);
            tvResName.setVisibility(View.GONE);
        } else {
            etContent.setVisibility(View.GONE);
            tvResName.setVisibility(View.VISIBLE);
            // Type "2" shows the name with an MHz suffix, e.g. the name "98.5" appears as
            // "98.5MHz"; other types show the name as it is.
            tvResName.setText("2".equals(restype) ? resname + "MHz" : resname);
        }
    }

    @OnClick({R.id.tv_right, R.id.ll_area, R.id.ll_number})
    public void onViewClicked(View view) {
        // One intent is built per click; the save branch never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_area:
                intent.setClass(this, OutputActivity.class);
                // The current output id goes to the picker under "area", and the reply comes back
                // under "area" and "areaName".
                intent.putExtra("area", outputid);
                intent.putExtra("from", "broad");
                intent.putExtra("bundle_title", "选择播报区域");
                startActivityForResult(intent, REQ_BROAD_OUTPUT_CODE);
                break;
            case R.id.ll_number:
                intent.setClass(this, BroadNumberActivity.class);
                // The current count goes to the picker, and the chosen count comes back under the
                // same "bundle_extra" key.
                intent.putExtra("bundle_extra", exectimes);
                startActivityForResult(intent, REQ_BROAD_TIMES_CODE);
                break;
            case R.id.tv_right:
                String check = isCanCommit();
                if (check.equals("ok")) {
                    showLoadingDialog("加载中");
                    submit(TASKCONTROL);
                } else {
                    ToastUtil.shortShow(check);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns "ok" or the first message to show, checking the title, then the area, then the text
     * content (for a text task only). It also stores the trimmed title and content into the
     * working copies, e.g. "  早操  " becomes "早操", and these are what submit sends. For other
     * resource types, the content stays as it was loaded.
     */
    private String isCanCommit() {
        taskname = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(taskname)) {
            return "请输入广播标题";
        }
        if (TextUtils.isEmpty(outputid)) {
            return "请选择播报区域";
        }
        if ("0".equals(restype)) {
            taskcontent = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(taskcontent)) {
                return "请输入广播内容";
            }
        }
        return "ok";
    }

    /**
     * Sends the task under its own id, so the server updates it instead of adding a new one.
     */
    private void submit(String command) {
        // Bean fields that may be null are sent as empty strings. outputid needs no wrapping
        // because isCanCommit rejects an empty or null one.
        mPresenter.phoneTaskUpload(command, nonNull(resname), taskname, nonNull(timelong), broadTaskBean.getId(), nonNull(taskcontent),
                exectimes, outputid, "", restype, nonNull(resid), EXEC_TYPE_COMM);
    }

    private String nonNull(String value) {
        return value == null ? "" : value;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing reply intent leaves the current values unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_BROAD_TIMES_CODE) {
            exectimes = data.getStringExtra("bundle_extra");
            tvNumber.setText(exectimes + "次");
        } else if (requestCode == REQ_BROAD_OUTPUT_CODE) {
            outputid = data.getStringExtra("area");
            outputName = data.getStringExtra("areaName");
            tvArea.setText(outputName);
        }
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String flag) {
        // This screen keeps the task's resource and uploads no file.
    }

    @Override
    public void phoneTaskUploadSuccess(String message) {
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
        // The edited copies are written into the bean so the caller can update its list from the
        // returned task; the resource fields are left as they were.
        broadTaskBean.setTaskName(taskname);
        broadTaskBean.setTaskContent(taskcontent);
        broadTaskBean.setExecTimes(exectimes);
        broadTaskBean.setOutputId(outputid);
        broadTaskBean.setOutputName(outputName);
        Intent intent = new Intent();
        intent.putExtra("bundle_extra", broadTaskBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        // Code 2 is a broadcast conflict: the user may save again with FORCE.
        if (e.getCode() == 2) {
            showWarningDialog("广播冲突", e.getDisplayMessage(), "强制执行", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Resends the same validated fields with FORCE, so another success or error
                    // callback follows; another conflict brings this dialog up again.
                    dismissLoadingDialog();
                    showLoadingDialog("加载中");
                    submit(FORCE);
                }
            });
        } else {
            // Any other error only shows its message, and the screen stays open for another save.
            ToastUtil.shortShow(e.getDisplayMessage());
        }
    }
}
