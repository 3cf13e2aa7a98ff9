/*
 * Creates or edits a student's class leave note in one of two forms: personal leave (status "1")
 * or sick leave (any other status, shown as the sick form). The launching intent supplies the
 * student, the status, the previous status and an optional leave id. With an id, the presenter
 * loads the record and getCheckinginLeaveByIdSuccess fills the form that matches its status. Each
 * form keeps its own dates and recording fields. canCommit validates the active form and copies
 * its values into the shared startTime, endTime, audioPath and filePath fields, which
 * saveClassLeave sends. When a recording path is set, the file is uploaded first and
 * phoneUploadSuccess continues the save; on success the final status, student code and record id
 * are returned to the caller.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ClassEditBean;
import com.kt360.safe.anew.model.bean.ClassIllListBean;
import com.kt360.safe.anew.model.bean.ClassIllTypeBean;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassEditPresenter;
import com.kt360.safe.anew.presenter.contract.ClassEditContract;
import com.kt360.safe.anew.ui.hiddendanger.VoiceView;
import com.kt360.safe.anew.ui.home.DatePickActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClassEditActivity extends BaseActivity<ClassEditPresenter> implements ClassEditContract.View{


    /**
     * Request codes that let onActivityResult tell apart the six DatePickActivity launches and the
     * student picker, so each value must stay distinct.
     */
    private static final int REQ_DIAGNOSE_CODE = 0x0BB9;  //诊断日期请求码
    private static final int REQ_SICK_CODE = 0x0BBA;   //患病日期请求码
    private static final int REQ_START_CODE = 0x0BBB;  //开始时间请求码
    private static final int REQ_END_CODE = 0x0BBC;  //结束时间请求码
    private static final int REQ_START1_CODE = 0x0BBD;  //事假开始时间请求码
    private static final int REQ_END1_CODE = 0x0BBE;  //事假结束时间请求码
    private static final int REQ_STUDENT_CODE = 0x0BBF;  //学生请求码

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name_right)
    ImageView ivNameRight;
    @BindView(R.id.btn_thing_leave)
    Button btnThingLeave;
    @BindView(R.id.btn_sick_leave)
    Button btnSickLeave;
    @BindView(R.id.ll_add_thing)
    LinearLayout llAddThing;
    @BindView(R.id.ll_add_sick)
    LinearLayout llAddSick;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.voice_view)
    VoiceView voiceView;

    @BindView(R.id.tv_sick_date)
    TextView tvSickDate;
    @BindView(R.id.tv_diagnose_date)
    TextView tvDiagnoseDate;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_start1)
    TextView tvStart1;
    @BindView(R.id.tv_end1)
    TextView tvEnd1;
    @BindView(R.id.et_info1)
    EditText etInfo1;
    @BindView(R.id.voice_view1)
    VoiceView voiceView1;

    /**
     * Option lists for the illness and symptom pickers. They stay empty until getIllListSuccess
     * fills them, and the pickers read entries from them by the selected position.
     */
    private List<ClassIllTypeBean> classIllTypeBeans = new ArrayList<>();
    private List<ClassIllTypeBean> classsymptoms = new ArrayList<>();
    /**
     * Last chosen positions, used as the initial selection when the matching picker is reopened.
     */
    private int curIllPos = 0;
    private int cursymptom = 0;

    private String stuName = "";
    /**
     * Set to true only when the activity starts without a student code; the name row opens the
     * student picker only while this is true.
     */
    private boolean canSelect = false;

    /**
     * Recording of the active form, copied by canCommit from pair 1 (personal) or pair 2 (sick); a
     * non-empty audioPath makes the save upload the file first.
     */
    private String audioPath ="";
    private int audioLength =0;
    private String audioPath1 = "";
    private int audioLength1 = 0;
    private String audioPath2 = "";
    private int audioLength2 = 0;

    /**
     * Stored file reference and length for each form, taken from a loaded record; a new recording
     * overwrites the path through the recorder callbacks in initView.
     */
    private String filePath1 = "";
    private String resultDataLength1 = "";
    private String filePath2 = "";
    private String resultDataLength2 = "";

    private String checkingInStatus = ""; //考勤状态 （1：请假（事假） 2：患病（病假）3：旷课）
    private String illTime = ""; //患病时间
    private String filePath = "";//文件地址
    private String resultDataLength = "";//录音长度
    private String stuCode = "";
    private String illType = "";
    private String symptom = "";
    private String checkingInLeaveId = "";
    private String leaveReason = "";//请假说明
    private String diagnoseTime = "";  //诊断时间
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    /**
     * Compared with "3" in saveOrUpdateCheckinginLeaveSuccess to decide which status is returned
     * to the caller.
     */
    private String precheckingInStatus ="";//之前的考勤状态

    /**
     * Per-form dates; canCommit copies one pair into startTime and endTime according to
     * checkingInStatus.
     */
    private String startTime1 = "";//事假开始时间
    private String endTime1 = "";//事假结束时间
    private String startTime2 = "";//病假开始时间
    private String endTime2 = "";//病假结束时间

    /**
     * Result of the recording upload; saveClassLeave prefers its URL over the stored filePath.
     */
    private FileBean audioFileBean;

    @Override
    public void showError(ApiException e) {
        // Also closes the dialog opened by a save, so a failed upload or save leaves the screen
        // usable again.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getIllListSuccess(ClassIllListBean classIllListBean) {
        // The lists are cleared and refilled in place rather than replaced, so the pickers built
        // later read the latest data.
        classIllTypeBeans.clear();
        classIllTypeBeans.addAll(classIllListBean.getIllType());

        classsymptoms.clear();
        classsymptoms.addAll(classIllListBean.getSymptom());
    }

    @Override
    public void getCheckinginLeaveByIdSuccess(ClassLeaveInfoBean classLeaveInfoBean) {
        // Only the form that matches the record's status is filled; a status other than "1" or "2"
        // fills neither form.
        if (classLeaveInfoBean.getCheckingInStatus().equals("1")) {
            startTime1 = classLeaveInfoBean.getStartTime();
            endTime1 = classLeaveInfoBean.getEndTime();
            tvStart1.setText(classLeaveInfoBean.getStartTime());
            tvEnd1.setText(classLeaveInfoBean.getEndTime());
            // An empty reason clears the box; either way, canCommit reads the reason back from the
            // text box, not from this field.
            if (TextUtils.isEmpty(classLeaveInfoBean.getLeaveReason())){
                etInfo1.setText("");
            }else {
                etInfo1.setText(classLeaveInfoBean.getLeaveReason());
                leaveReason = classLeaveInfoBean.getLeaveReason();
            }

            //存在录音地址
            if (!TextUtils.isEmpty(classLeaveInfoBean.getFilePath())){
                // An existing recording only sets filePath1, while audioPath1 stays empty, so the
                // file is not uploaded again unless a new recording replaces it.
                voiceView1.setUrl(classLeaveInfoBean.getFilePath(),classLeaveInfoBean.getResultDataLength());
                filePath1 = classLeaveInfoBean.getFilePath();
                resultDataLength1 = classLeaveInfoBean.getResultDataLength();
            }

        }else if (classLeaveInfoBean.getCheckingInStatus().equals("2")) {
            startTime2 = classLeaveInfoBean.getStartTime();
            endTime2 = classLeaveInfoBean.getEndTime();
            tvStart.setText(classLeaveInfoBean.getStartTime());
            tvEnd.setText(classLeaveInfoBean.getEndTime());
            if (TextUtils.isEmpty(classLeaveInfoBean.getLeaveReason())){
                etInfo.setText("");
            }else {
                etInfo.setText(classLeaveInfoBean.getLeaveReason());
                leaveReason = classLeaveInfoBean.getLeaveReason();
            }

            // The display name goes to the label while the key goes into symptom, which is the
            // value saved; the same split applies to illType below.
            if (!TextUtils.isEmpty(classLeaveInfoBean.getSymptomName())){
                tvSymptom.setText(classLeaveInfoBean.getSymptomName());
                symptom = classLeaveInfoBean.getSymptom();
            }

            if (!TextUtils.isEmpty(classLeaveInfoBean.getIllTypeName())){
                tvDiagnose.setText(classLeaveInfoBean.getIllTypeName());
                illType = classLeaveInfoBean.getIllType();
            }

            if (!TextUtils.isEmpty(classLeaveInfoBean.getIllTime())){
                tvSickDate.setText(classLeaveInfoBean.getIllTime());
                illTime = classLeaveInfoBean.getIllTime();
            }

            if (!TextUtils.isEmpty(classLeaveInfoBean.getDiagnoseTime())){
                tvDiagnoseDate.setText(classLeaveInfoBean.getDiagnoseTime());
                diagnoseTime = classLeaveInfoBean.getDiagnoseTime();
            }

            //存在录音地址
            if (!TextUtils.isEmpty(classLeaveInfoBean.getFilePath())){
                voiceView.setUrl(classLeaveInfoBean.getFilePath(),classLeaveInfoBean.getResultDataLength());
                filePath2 = classLeaveInfoBean.getFilePath();
                resultDataLength2 = classLeaveInfoBean.getResultDataLength();
            }
        }
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String type) {
        // Second step of a save that has a recording: keep the upload result, then send the leave
        // record with its URL. The type argument is not used.
        audioFileBean = fileBean;
        saveClassLeave();
    }

    @Override
    public void saveOrUpdateCheckinginLeaveSuccess(ClassEditBean classEditBean) {
        dismissLoadingDialog();
        ToastUtil.shortShow("保存成功");
        Intent intent=new Intent();
        // Example: previous status "3" and server status "2" returns "2"; previous "3" and any
        // other server status returns "3"; any other previous status returns the server's status
        // unchanged.
        if (!precheckingInStatus.equals("3")){//以前不是旷课
            intent.putExtra("checkingInStatus",classEditBean.getCheckinginStatus());
        }else {//以前是旷课
            if (!classEditBean.getCheckinginStatus().equals("1")&&!classEditBean.getCheckinginStatus().equals("2")){//既非事假也非病假，保留旷课状态
                intent.putExtra("checkingInStatus","3");
            }else {
                intent.putExtra("checkingInStatus",classEditBean.getCheckinginStatus());
            }
        }
        intent.putExtra("stuCode", stuCode);
        // Record id from the server, passed back together with the status and student code.
        intent.putExtra("id", classEditBean.getId());//请假记录id
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_class_edit;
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
    protected void initEventAndData() {
        stuName = getIntent().getStringExtra("stuName");//学生姓名
        stuCode = getIntent().getStringExtra("stuCode");//学生编号
        // checkingInStatus must be supplied: init calls equals on it, so a missing extra would
        // throw a NullPointerException.
        checkingInStatus = getIntent().getStringExtra("checkingInStatus");//考勤状态
        precheckingInStatus = getIntent().getStringExtra("precheckingInStatus");//之前的考勤状态
        checkingInLeaveId = getIntent().getStringExtra("bundle_id");

        //获取列表
        mPresenter.getIllList();

        init();
        initView();
    }


    private void init() {
        // An empty id means a new note; otherwise the stored record is requested and fills the
        // form asynchronously.
        if (TextUtils.isEmpty(checkingInLeaveId)) {
            setTitle("新增请假条");
            initGoback();
        } else {
            setTitle("编辑请假条");
            initGoback();
            //获取请假信息通过id
            mPresenter.getCheckinginLeaveById(checkingInLeaveId);
        }

        // Any status other than "1", including "3" for an absence, opens the sick leave form.
        if (checkingInStatus.equals("1")) {  //事假
            btnThingLeave.setSelected(true);
            btnSickLeave.setSelected(false);
            llAddThing.setVisibility(View.VISIBLE);
            llAddSick.setVisibility(View.GONE);
        } else {  //病假
            btnThingLeave.setSelected(false);
            btnSickLeave.setSelected(true);
            llAddThing.setVisibility(View.GONE);
            llAddSick.setVisibility(View.VISIBLE);
        }

        // With no student passed in, the user must choose one; canCommit rejects the save while
        // stuCode is empty.
        if (TextUtils.isEmpty(stuCode)) {
            ivNameRight.setVisibility(View.VISIBLE);
            tvName.setText("请选择");
            canSelect = true;
        } else {
            ivNameRight.setVisibility(View.GONE);
            tvName.setText(stuName);
        }

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

    }

    /**
     * The recorder callbacks write the new file path into both audioPath and filePath of their
     * form, so a fresh recording replaces a loaded URL and is uploaded on save.
     */
    private void initView() {
        voiceView.setOnEventListener(new VoiceView.OnEventListener() {
            @Override
            public void onPath() {
                audioPath2 = voiceView.getFilePath();
                filePath2 = voiceView.getFilePath();
            }

            @Override
            public void onLength(int length) {
                audioLength2 = length;
            }
        });
        voiceView1.setOnEventListener(new VoiceView.OnEventListener() {
            @Override
            public void onPath() {
                audioPath1 = voiceView1.getFilePath();
                filePath1 = voiceView1.getFilePath();
            }

            @Override
            public void onLength(int length) {
                audioLength1 = length;
            }
        });

    }


    @OnClick({R.id.tv_right, R.id.ll_name, R.id.btn_thing_leave, R.id.btn_sick_leave,
                  R.id.ll_symptom,R.id.ll_diagnose,R.id.ll_sick_date, R.id.ll_diagnose_date,
                 R.id.ll_start, R.id.ll_end,R.id.ll_start1, R.id.ll_end1})
    public void onViewClicked(View view) {
        // One Intent is created per click and only the cases that start another activity use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_name: //选择学生
                if (canSelect) {
                    intent.setClass(this, ClassStudentActivity.class);
                    // The class id from the launching intent is forwarded as bundle_id to the
                    // student list.
                    intent.putExtra("bundle_id", getIntent().getStringExtra("classId"));
                    startActivityForResult(intent, REQ_STUDENT_CODE);
                }
                break;
            case R.id.btn_thing_leave://事假
                btnThingLeave.setSelected(true);
                btnSickLeave.setSelected(false);
                llAddThing.setVisibility(View.VISIBLE);
                llAddSick.setVisibility(View.GONE);

                // Switching forms only changes the status; the other form's values are kept but
                // ignored by canCommit and the save.
                checkingInStatus = "1";
                break;
            case R.id.btn_sick_leave://病假
                btnThingLeave.setSelected(false);
                btnSickLeave.setSelected(true);
                llAddThing.setVisibility(View.GONE);
                llAddSick.setVisibility(View.VISIBLE);

                checkingInStatus = "2";
                break;
            case R.id.ll_diagnose: //诊断病症选择
                // Single-level picker: the chosen entry's key is stored for saving, its text is
                // shown, and its position is remembered for the next opening.
                OptionsPickerView diagnosePick = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        curIllPos = options1;
                        illType = classIllTypeBeans.get(options1).getKey();
                        tvDiagnose.setText(classIllTypeBeans.get(options1).getPickerViewText());
                    }
                }).isDialog(true).build();

                diagnosePick.setPicker(classIllTypeBeans);//一级选择器
                diagnosePick.setSelectOptions(curIllPos);
                setGravity(diagnosePick);
                break;
            case R.id.ll_symptom: //症状选择
                OptionsPickerView symptomPick = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        cursymptom = options1;
                        symptom = classsymptoms.get(options1).getKey();
                        tvSymptom.setText(classsymptoms.get(options1).getPickerViewText());
                    }
                }).isDialog(true).build();

                symptomPick.setPicker(classsymptoms);//一级选择器
                symptomPick.setSelectOptions(cursymptom);
                setGravity(symptomPick);
                break;
            case R.id.ll_sick_date: //患病时间
                // Each date row opens DatePickActivity with its stored value, or with the current
                // time formatted by TimeUtil when none is set yet; the result comes back in
                // onActivityResult under this row's request code.
                intent.setClass(this, DatePickActivity.class);
                if (TextUtils.isEmpty(illTime)) {
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("curDate", illTime);
                }
                intent.putExtra("bundle_from", "2");
                startActivityForResult(intent, REQ_SICK_CODE);
                break;
            case R.id.ll_diagnose_date: //诊断时间
                intent.setClass(this, DatePickActivity.class);
                if (TextUtils.isEmpty(diagnoseTime)) {
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("curDate", diagnoseTime);
                }
                intent.putExtra("bundle_from", "2");
                startActivityForResult(intent, REQ_DIAGNOSE_CODE);
                break;
            case R.id.ll_start: //开始时间  病假开始
                intent.setClass(this, DatePickActivity.class);
                if (TextUtils.isEmpty(startTime2)) {
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("curDate", startTime2);
                }
                intent.putExtra("bundle_from", "2");
                startActivityForResult(intent, REQ_START_CODE);
                break;
            case R.id.ll_end: //结束时间 病假结束
                intent.setClass(this, DatePickActivity.class);
                if (TextUtils.isEmpty(endTime2)) {
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("curDate", endTime2);
                }
                intent.putExtra("bundle_from", "2");
                startActivityForResult(intent, REQ_END_CODE);
                break;
            case R.id.ll_start1: //开始时间  事假开始
                intent.setClass(this, DatePickActivity.class);
                if (TextUtils.isEmpty(startTime1)) {
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("curDate", startTime1);
                }
                intent.putExtra("bundle_from", "2");
                startActivityForResult(intent, REQ_START1_CODE);
                break;
            case R.id.ll_end1: //结束时间 事假结束
                intent.setClass(this, DatePickActivity.class);
                if (TextUtils.isEmpty(endTime1)) {
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("curDate", endTime1);
                }
                intent.putExtra("bundle_from", "2");
                startActivityForResult(intent, REQ_END1_CODE);
                break;
            case R.id.tv_right:
                // canCommit must run first because it copies the active form into the shared
                // fields used below, including audioPath.
                if (canCommit().equals("ok")) {
                    showLoadingDialog("正在提交");
                   if (!TextUtils.isEmpty(audioPath)){
                       // The recording is sent as a multipart "file" part; phoneUploadSuccess then
                       // continues the save, and showError handles a failure.
                       RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                       MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), requestBody);
                       mPresenter.phoneUpload("risk", filePart, "2");
                   }else {
                       saveClassLeave();
                   }
                } else {
                    // canCommit is called a second time to get the message; with unchanged input
                    // it returns the same text.
                    ToastUtil.shortShow(canCommit());
                }
                break;
        }
    }

    /**
     * Returns "ok" or the message for the first failed check. Personal leave needs a reason; sick
     * leave needs a symptom and a diagnosed illness, while its reason, illness date and diagnosis
     * date are optional.
     */
    private String canCommit() {
        if (TextUtils.isEmpty(stuCode)) {
            return "请选择学生";
        }

        // Example: with status "2", startTime and endTime take startTime2 and endTime2, and the
        // personal dates are ignored.
        if (checkingInStatus.equals("1")){
            startTime = startTime1;
            endTime = endTime1;
        }else {
            startTime = startTime2;
            endTime = endTime2;
        }

        if (TextUtils.isEmpty(startTime)) {
            return "请选择开始时间";
        }

        if (TextUtils.isEmpty(endTime)) {
            return "请选择结束时间";
        }

        // Equal start and end times pass the check; only an end earlier than the start is
        // rejected.
        if (TimeUtil.timeStrToSecond2(endTime)<TimeUtil.timeStrToSecond2(startTime)){
            return "结束时间不能小于开始时间";
        }

        if (checkingInStatus.equals("1")) {
            leaveReason = etInfo1.getText().toString().trim();
            if (TextUtils.isEmpty(leaveReason)) {
                return "请填写请假说明";
            }
            audioPath = audioPath1;
            audioLength = audioLength1;
            filePath = filePath1;
            resultDataLength = resultDataLength1;
        } else {
            leaveReason = etInfo.getText().toString().trim();
            if (TextUtils.isEmpty(symptom)) {
                return "请选择症状";
            }

            if (TextUtils.isEmpty(illType)) {
                return "请选择诊断疾病";
            }
            audioPath = audioPath2;
            audioLength = audioLength2;
            filePath = filePath2;
            resultDataLength = resultDataLength2;
        }

        return "ok";
    }

    //保存请假条
    private void saveClassLeave() {
        // An uploaded file's URL replaces the stored path; if nothing was uploaded, the path
        // loaded with the record is sent unchanged.
        if (audioFileBean != null && !TextUtils.isEmpty(audioFileBean.getFileUrl())) {
            filePath = audioFileBean.getFileUrl();
        }

        // A new recording's length replaces the stored one. Example: a loaded length "12" with no
        // new recording leaves audioLength at 0, so "12" is sent.
        if (audioLength > 0) {
            resultDataLength = String.valueOf(audioLength);
        }

        mPresenter.saveOrUpdateCheckinginLeave(checkingInStatus, illTime, filePath, resultDataLength, stuCode,
                illType, symptom, checkingInLeaveId, leaveReason,startTime,endTime,diagnoseTime);
    }

    /**
     * 底部弹框
     * @param pickerView
     */
    private void setGravity(OptionsPickerView pickerView) {
        // The picker is shown only when it was built as a dialog; if getDialog returns null,
        // nothing is displayed.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            // Full-width content anchored to the bottom, so the picker rises from the bottom edge.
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

                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽度铺满，高度自适应

            }
            pickerView.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; each accepted result updates both the label and the
        // field that canCommit or the save reads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_DIAGNOSE_CODE) {  //诊断病症日期
                tvDiagnoseDate.setText(data.getStringExtra("curDate"));
                diagnoseTime = data.getStringExtra("curDate");
            } else if (requestCode == REQ_SICK_CODE) {  //患病时间
                tvSickDate.setText(data.getStringExtra("curDate"));
                illTime = data.getStringExtra("curDate");
            } else if (requestCode == REQ_START_CODE) { //开始时间
                tvStart.setText(data.getStringExtra("curDate"));
                startTime2 = data.getStringExtra("curDate");
            } else if (requestCode == REQ_END_CODE) { //结束时间
                tvEnd.setText(data.getStringExtra("curDate"));
                endTime2 = data.getStringExtra("curDate");
            } else if (requestCode == REQ_START1_CODE) { //事假开始时间
                tvStart1.setText(data.getStringExtra("curDate"));
                startTime1 =  data.getStringExtra("curDate");
            } else if (requestCode == REQ_END1_CODE) { //事假结束时间
                tvEnd1.setText(data.getStringExtra("curDate"));
                endTime1 = data.getStringExtra("curDate");
            } else if (requestCode == REQ_STUDENT_CODE) { //选择学生
                stuName = data.getStringExtra("stuName");
                // Setting stuCode here satisfies the first check in canCommit.
                stuCode = data.getStringExtra("stuCode");
                tvName.setText(stuName);
            }
        }
    }

}
