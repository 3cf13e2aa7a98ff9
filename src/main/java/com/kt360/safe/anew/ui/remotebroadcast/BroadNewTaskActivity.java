/*
 * Screen for creating or editing a remote broadcast task. The intent extras choose between add
 * mode and edit mode and set the execution type. In edit mode the fields are first filled from the
 * passed BroadTaskBean. The user picks one of four resource kinds (text, saved audio resource, FM
 * channel or recorded voice), plus an area, a play count and a start time; each picker is a child
 * activity whose result comes back through onActivityResult. On submit, isCanCommit validates the
 * input and copies the chosen kind's fields into the shared resid/resname/timelong/fileUrl fields.
 * A fresh recording is then uploaded first and the task is sent from phoneUploadSuccess; otherwise
 * phoneTaskUpload is called directly, and a conflict error (code 2) offers a forced resubmit.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadNewTaskPresenter;
import com.kt360.safe.anew.presenter.contract.BroadNewTaskContract;
import com.kt360.safe.anew.ui.hiddendanger.VoiceView;
import com.kt360.safe.anew.ui.home.DatePickActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @describe 新建广播任务
 */

public class BroadNewTaskActivity extends BaseActivity<BroadNewTaskPresenter> implements BroadNewTaskContract.View, VoiceView.OnEventListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ib_text)
    ImageButton ibText;
    @BindView(R.id.ib_voice)
    ImageButton ibVoice;
    @BindView(R.id.ib_fav)
    ImageButton ibFav;
    @BindView(R.id.ib_fm)
    ImageButton ibFm;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.voice_view)
    VoiceView voiceView;
    @BindView(R.id.iv_audio_bg_imge)
    ImageView ivAudioBgImge;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.rl_play_voice)
    RelativeLayout rlPlayVoice;
    @BindView(R.id.tv_fm_name)
    TextView tvFmName;
    @BindView(R.id.tv_fm_time)
    TextView tvFmTime;
    @BindView(R.id.iv_fm1)
    ImageView ivFm1;
    @BindView(R.id.iv_fm2)
    ImageView ivFm2;
    @BindView(R.id.tv_fm_turn)
    TextView tvFmTurn;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.tv_res_name)
    TextView tvResName;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_ib_fm)
    LinearLayout ll_ib_fm;


    /**
     * Request codes tell onActivityResult which picker a result came from, so they must stay
     * distinct from each other.
     */
    private static final int REQ_BROAD_TIMES_CODE = 1120;//播放次数
    private static final int REQ_BROAD_FAV_CODE = 1121;//资源收藏
    private static final int REQ_BROAD_FM_CODE = 1122;//fm
    private static final int REQ_BROAD_OUTPUT_CODE = 1123;//区域
    private static final int REQ_BROAD_TIME_CODE = 1124;//播放时间
    /**
     * First argument of phoneTaskUpload: FORCE is used for the forced resubmit after a conflict
     * and after a voice upload, TASKCONTROL for an ordinary submit.
     */
    private static final String FORCE = "FORCE";
    private static final String TASKCONTROL = "taskControl";

    /**
     * The fields from here to fileUrl are the values actually sent to phoneTaskUpload; isCanCommit
     * copies them from the per-kind fields below.
     */
    private String taskid = "";                 //广播ID
    private String taskname = "";               //广播名称
    private String taskcontent = "";            //广播内容
    private String exectimes = "";              //执行次数
    private String outputid = "";               //输出通道id
    private String pstarttime = "";             //广播定时执行时间
    private String timelong = "";               //语音长度
    /**
     * Resource type codes are compared as strings throughout, so "0" and 0 are not
     * interchangeable.
     */
    private String restype = "";                //资源类型：0文本     1音频 2fm  3语音
    private String resid = "";                  //资源id
    private String resname = "";                //资源名称
    private String exectype = "";               //执行类型
    private String outputName = "";
    private String fileUrl = "";


    /**
     * Saved-resource selection, filled from the BroadResourceActivity result or, when editing,
     * from the bean.
     */
    private String resResid = "";
    private String resFileUrl = "";
    private String resFileName = "";
    private String resTimeLong = "";


    /**
     * FM channel selection, filled from the BroadFmActivity result or, when editing, from the
     * bean.
     */
    private String fmResid = "";
    private String fmName = "";
    private String fmTimeLong = "";

    /**
     * A new local recording, set through the VoiceView callbacks onPath and onLength; audioLength
     * is later sent as the voice length.
     */
    private String audioPath = "";
    private int audioLength = 0;

    /**
     * An existing recording restored from the edited bean; it is used only when no new recording
     * was made.
     */
    private String audioResid = "";
    private String audioFileUrl = "";
    private String audioFileName = "";
    private String audioTimeLong = "";
    /**
     * "add" means a new task; any other value is treated as edit mode, where broadTaskBean must
     * have been passed.
     */
    private String from = "";
    private BroadTaskBean broadTaskBean;
    private HomeworkAudioPlayer mPlayer;//语音播放器

    /**
     * Error code 2 is a broadcast conflict: the dialog resubmits the already-validated fields with
     * FORCE, and every other code only shows a toast.
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        if (e.getCode() == 2) {
            showWarningDialog("广播冲突", e.getDisplayMessage(), "强制执行", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // The loading dialog is closed and reopened so a new spinner covers the forced
                    // request.
                    dismissLoadingDialog();
                    showLoadingDialog("加载中");
                    // Voice tasks are sent with resource type "1", the same value
                    // phoneUploadSuccess uses after uploading a recording.
                    if (restype.equals("3")) {
                        mPresenter.phoneTaskUpload(FORCE, resname, taskname, timelong, taskid, taskcontent, exectimes, outputid, pstarttime, "1", resid, exectype);
                    } else {
                        mPresenter.phoneTaskUpload(FORCE, resname, taskname, timelong, taskid, taskcontent, exectimes, outputid, pstarttime, restype, resid, exectype);
                    }
                }
            });
        } else {
            ToastUtil.shortShow(e.getDisplayMessage());
        }
    }


    /**
     * Second step of a voice submit. The server's file id becomes resid, the name is the current
     * user name plus a fixed suffix, and the recorded length is used. The task is then always sent
     * with FORCE.
     */
    @Override
    public void phoneUploadSuccess(FileBean subBean, String flag) {
        //语音上传成功 提交任务
        resid = subBean.getFileId();
        resname = MyApplication.getInstance().getCurrentAccount().getUserName() + "-广播喊话语音指令";
        timelong = String.valueOf(audioLength);
        fileUrl = subBean.getFileUrl();
        mPresenter.phoneTaskUpload(FORCE, resname, taskname, timelong, taskid, taskcontent, exectimes, outputid, pstarttime, "1", resid, exectype);
    }

    /**
     * After a task is saved in edit mode, the bean is updated and returned as the activity result.
     * In add mode the screen just closes.
     */
    @Override
    public void phoneTaskUploadSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.shortShow(msg);
        if (from.equals("edit")) {
            broadTaskBean.setTaskName(taskname);
            broadTaskBean.setOutputName(outputName);
            broadTaskBean.setId(taskid);
            broadTaskBean.setExecTimes(exectimes);
            broadTaskBean.setExecType(exectype);
            broadTaskBean.setOutputId(outputid);
            broadTaskBean.setTimeLong(timelong);
            // The bean keeps the resource id in its fileUrl and the URL in its fileUrlName,
            // matching how setStatusData reads them back.
            broadTaskBean.setFileUrl(resid);
            broadTaskBean.setFileInfoName(resname);
            broadTaskBean.setFileUrlName(fileUrl);
            broadTaskBean.setTaskContent(taskcontent);
            broadTaskBean.setResType(restype);
            Intent intent = new Intent();
            intent.putExtra("bundle_extra", broadTaskBean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_broad_new_task;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    /**
     * Callers must pass bundle_flag and bundle_from, because equals is called on both. Execution
     * type "9" hides the start-time row.
     */
    @Override
    protected void initEventAndData() {
        exectype = getIntent().getStringExtra("bundle_flag");
        from = getIntent().getStringExtra("bundle_from");
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback();
        if (exectype.equals("9")) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
        }
        if (from.equals("add")) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("提交");
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("保存");
            // Only edit mode reads the bean; in add mode broadTaskBean stays null, and initData
            // and setStatusData must not touch it.
            broadTaskBean = getIntent().getParcelableExtra("bundle_extra");
        }
        initData();
    }

    /**
     * In add mode this sets the defaults: text type, one play and immediate start. In edit mode it
     * restores the saved values.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        //播放器实例化
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        voiceView.setOnEventListener(this);
        if (from.equals("add")) {
            restype = "0";
            exectimes = "1";
            outputName = "";
            setIbStatus(restype);
            etTitle.setText(taskname);
            tvArea.setText(outputName);
            tvNumber.setText(exectimes + "次");
            tvTime.setText("立即执行");
        } else {
            //修改页面   恢复之前的数据
            taskid = broadTaskBean.getId();
            taskname = broadTaskBean.getTaskName();
            exectimes = broadTaskBean.getExecTimes();
            outputid = broadTaskBean.getOutputId();
            outputName = broadTaskBean.getOutputName();
            restype = broadTaskBean.getResType();
            etTitle.setText(taskname);
            tvArea.setText(outputName);
            tvNumber.setText(exectimes + "次");
            // setStatusData must run before setIbStatus, because setIbStatus decides whether to
            // show the saved-resource and FM panels from resResid and fmResid.
            setStatusData(restype);
            setIbStatus(restype);
        }

        // Accounts whose device type is "3700" do not get the FM option.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentAccount().getDeviceType()) && MyApplication.getInstance().getCurrentAccount().getDeviceType().equals("3700")) {
            ll_ib_fm.setVisibility(View.GONE);
        } else {
            ll_ib_fm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * VoiceView reports the recorded file's path here; a non-empty audioPath is what triggers an
     * upload on submit.
     */
    @Override
    public void onPath() {
        audioPath = voiceView.getFilePath();
    }

    @Override
    public void onLength(int length) {
        //语音设置资源
        audioLength = length;
    }

    /**
     * Edit-mode only, because it reads broadTaskBean. It copies the bean's resource fields for the
     * saved type into that type's own fields and views.
     */
    @SuppressLint("SetTextI18n")
    private void setStatusData(String restype) {
        switch (restype) {
            case "0":
                taskcontent = broadTaskBean.getTaskContent();
                // Text tasks still keep the saved time length, so it is resent unless isCanCommit
                // clears it.
                timelong = broadTaskBean.getTimeLong();
                etContent.setText(taskcontent);
                break;
            case "1":
                resResid = broadTaskBean.getFileUrl();
                resFileName = broadTaskBean.getFileInfoName();
                resTimeLong = broadTaskBean.getTimeLong();
                resFileUrl = broadTaskBean.getFileUrlName();
                tvResName.setText(resFileName);
                tvVoiceTime.setText(TimeUtil.getSecToMin(resTimeLong));
                rlPlayVoice.setVisibility(View.VISIBLE);
                tvResName.setVisibility(View.VISIBLE);
                break;
            case "2":
                // When both are present, the FM tune value wins over the file info name, because
                // it is assigned second.
                if (!TextUtils.isEmpty(broadTaskBean.getFileInfoName())) {
                    fmName = broadTaskBean.getFileInfoName();
                }
                if (!TextUtils.isEmpty(broadTaskBean.getFmtune())) {
                    fmName = broadTaskBean.getFmtune();
                }
                fmResid = broadTaskBean.getFileUrl();
                fmTimeLong = broadTaskBean.getTimeLong();
                tvFmName.setText(fmName);
                tvFmTime.setText(TimeUtil.getSecToMin(fmTimeLong));
                tvFmTurn.setText(fmName + "MHz");
                llFm.setVisibility(View.VISIBLE);
                break;
            case "3":
                audioResid = broadTaskBean.getFileUrl();
                audioFileUrl = broadTaskBean.getFileUrlName();
                audioFileName = broadTaskBean.getFileInfoName();
                audioTimeLong = broadTaskBean.getTimeLong();
                // The saved voice is handed to VoiceView for playback and is not re-uploaded
                // unless a new recording replaces it.
                voiceView.setUrl(audioFileUrl, audioTimeLong);
                break;
            default:
                break;
        }
    }

    /**
     * Selects exactly one of the four type buttons and shows only the matching input panel;
     * unknown codes leave the views unchanged.
     */
    private void setIbStatus(String restype) {
        switch (restype) {
            case "0":
                ibText.setSelected(true);
                ibVoice.setSelected(false);
                ibFav.setSelected(false);
                ibFm.setSelected(false);
                etContent.setVisibility(View.VISIBLE);
                voiceView.setVisibility(View.GONE);
                rlPlayVoice.setVisibility(View.GONE);
                tvResName.setVisibility(View.GONE);
                llFm.setVisibility(View.GONE);
                break;
            case "1":
                ibText.setSelected(false);
                ibVoice.setSelected(false);
                ibFav.setSelected(true);
                ibFm.setSelected(false);
                etContent.setVisibility(View.GONE);
                voiceView.setVisibility(View.GONE);
                // The saved-resource player appears only once a resource has been chosen, so
                // switching to this type with nothing picked shows an empty panel.
                if (TextUtils.isEmpty(resResid)) {
                    rlPlayVoice.setVisibility(View.GONE);
                    tvResName.setVisibility(View.GONE);
                } else {
                    rlPlayVoice.setVisibility(View.VISIBLE);
                    tvResName.setVisibility(View.VISIBLE);
                }
                llFm.setVisibility(View.GONE);
                break;
            case "2":
                ibText.setSelected(false);
                ibVoice.setSelected(false);
                ibFav.setSelected(false);
                ibFm.setSelected(true);
                etContent.setVisibility(View.GONE);
                voiceView.setVisibility(View.GONE);
                rlPlayVoice.setVisibility(View.GONE);
                tvResName.setVisibility(View.GONE);
                if (TextUtils.isEmpty(fmResid)) {
                    llFm.setVisibility(View.GONE);
                } else {
                    llFm.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                ibText.setSelected(false);
                ibVoice.setSelected(true);
                ibFav.setSelected(false);
                ibFm.setSelected(false);
                etContent.setVisibility(View.GONE);
                voiceView.setVisibility(View.VISIBLE);
                rlPlayVoice.setVisibility(View.GONE);
                tvResName.setVisibility(View.GONE);
                llFm.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Picking the saved-resource or FM type switches restype before the picker opens, so
     * cancelling the picker leaves that type selected with nothing chosen, and isCanCommit then
     * rejects the submit.
     */
    @OnClick({R.id.tv_right, R.id.ll_area, R.id.ll_number, R.id.ll_time, R.id.ib_text, R.id.ib_voice, R.id.ib_fav
            , R.id.ib_fm, R.id.rl_play_voice, R.id.iv_fm1, R.id.iv_fm2})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ib_text:
                restype = "0";
                setIbStatus(restype);
                break;
            case R.id.ib_voice:
                restype = "3";
                setIbStatus(restype);
                break;
            case R.id.ib_fav:
                restype = "1";
                setIbStatus(restype);
                intent.setClass(this, BroadResourceActivity.class);
                startActivityForResult(intent, REQ_BROAD_FAV_CODE);
                break;
            case R.id.ib_fm:
                restype = "2";
                setIbStatus(restype);
                intent.setClass(this, BroadFmActivity.class);
                startActivityForResult(intent, REQ_BROAD_FM_CODE);
                break;
            case R.id.ll_area:
                //播放区域
                intent.setClass(this, OutputActivity.class);
                // The current output id is sent along, and the picker returns the new id and name
                // under "area" and "areaName".
                intent.putExtra("area", outputid);
                intent.putExtra("from", "broad");
                intent.putExtra("bundle_title", "选择播报区域");
                startActivityForResult(intent, REQ_BROAD_OUTPUT_CODE);
                break;
            case R.id.ll_number:
                intent.setClass(this, BroadNumberActivity.class);
                intent.putExtra("bundle_extra", exectimes);
                startActivityForResult(intent, REQ_BROAD_TIMES_CODE);
                break;
            case R.id.ll_time:
                //定时执行时间
                intent.setClass(this, DatePickActivity.class);
                // With no start time chosen, flag "1" and the current time are passed; otherwise
                // flag "2" and the chosen time.
                if (TextUtils.isEmpty(pstarttime)) {
                    intent.putExtra("bundle_flag", "1");//标记当前时间
                    intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(Long.valueOf(TimeUtil.getTime())));
                } else {
                    intent.putExtra("bundle_flag", "2");
                    intent.putExtra("curDate", pstarttime);
                }
                intent.putExtra("bundle_from", "3");
                startActivityForResult(intent, REQ_BROAD_TIME_CODE);
                break;
            case R.id.iv_fm1:
            case R.id.iv_fm2:
                intent.setClass(this, BroadFmActivity.class);
                startActivityForResult(intent, REQ_BROAD_FM_CODE);
                break;
            case R.id.rl_play_voice:
                //播放资源音频
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + resFileUrl, ivAudioBgImge, Constants.BUSINESS_URL + resFileUrl);
                break;
            case R.id.tv_right:
                //校验是否可提交
                if (isCanCommit().equals("ok")) {
                    //提交任务
                    showLoadingDialog("加载中");
                    //判断是否需要上传语音
                    if (restype.equals("3") && !TextUtils.isEmpty(audioPath)) {
                        //如果是喊话模式，且已录音   将录音文件上传
                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(audioPath));
                        // The recording goes in a multipart field named "file" under its local
                        // file name.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(audioPath).getName(), body);
                        mPresenter.phoneUpload("broadcast", part, "2");
                    } else {
                        //提交广播任务
                        mPresenter.phoneTaskUpload(TASKCONTROL, resname, taskname, timelong, taskid, taskcontent, exectimes, outputid, pstarttime, restype, resid, exectype);
                    }

                } else {
                    ToastUtil.shortShow(isCanCommit());
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_BROAD_TIMES_CODE) {
                exectimes = data.getStringExtra("bundle_extra");
                tvNumber.setText(exectimes + "次");
            } else if (requestCode == REQ_BROAD_FAV_CODE) {
                resResid = data.getStringExtra("resResid");
                resFileName = data.getStringExtra("resFileName");
                resTimeLong = data.getStringExtra("resTimeLong");
                resFileUrl = data.getStringExtra("resFileUrl");
                tvResName.setText(resFileName);
                tvVoiceTime.setText(TimeUtil.getSecToMin(resTimeLong));
                rlPlayVoice.setVisibility(View.VISIBLE);
                tvResName.setVisibility(View.VISIBLE);
            } else if (requestCode == REQ_BROAD_FM_CODE) {
                fmName = data.getStringExtra("fmName");
                fmResid = data.getStringExtra("fmResid");
                fmTimeLong = data.getStringExtra("fmTimeLong");
                tvFmName.setText(fmName);
                tvFmTime.setText(TimeUtil.getSecToMin(fmTimeLong));
                // The MHz label uses the separate fmTurn extra, while the name and time use fmName
                // and fmTimeLong.
                tvFmTurn.setText(data.getStringExtra("fmTurn") + "MHz");
                llFm.setVisibility(View.VISIBLE);
            } else if (requestCode == REQ_BROAD_OUTPUT_CODE) {
                outputid = data.getStringExtra("area");
                outputName = data.getStringExtra("areaName");
                tvArea.setText(outputName);
            } else if (requestCode == REQ_BROAD_TIME_CODE) {
                // An empty start time means the task runs at once, which is shown as the immediate
                // label.
                pstarttime = data.getStringExtra("curDate");
                if (TextUtils.isEmpty(pstarttime)) {
                    tvTime.setText("立即执行");
                } else {
                    tvTime.setText(pstarttime);
                }
            }
        }
    }

    /**
     * Builds a new task id from a random UUID with its hyphens removed, so the 36-character form
     * becomes 32 characters.
     */
    private String getUUid() {
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        // 去掉"-"符号
        String temp = str.replaceAll("-", "");
        return temp;
    }

    /**
     * [校验内容是否可提交，返回"ok"则表示可以提交，否则返回提交失败的message]
     *
     */
    private String isCanCommit() {
        // Checks run in a fixed order (title, area, then the resource type) and the first failing
        // message is returned. Along the way it writes taskname, taskcontent and the submit fields
        // as side effects.
        taskname = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(taskname)) {
            return "请输入广播标题";
        }
        if (TextUtils.isEmpty(outputid)) {
            return "请选择播报区域";
        }
        if (restype.equals("0")) {
            taskcontent = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(taskcontent)) {
                return "请输入广播内容";
            }
            // Text tasks clear the resource fields, so values left over from another type are not
            // sent.
            resid = "";
            resname = "";
            timelong = "";
            fileUrl = "";
        }

        if (restype.equals("3")) {
            // A voice task needs either a new recording or a saved one. With a new recording the
            // resource fields stay unset here, because phoneUploadSuccess fills them after the
            // upload.
            if (TextUtils.isEmpty(audioPath) && TextUtils.isEmpty(audioResid)) {
                return "请录音后提交";
            } else if (TextUtils.isEmpty(audioPath) && !TextUtils.isEmpty(audioResid)) {
                resid = audioResid;
                resname = audioFileName;
                timelong = audioTimeLong;
                fileUrl = audioFileUrl;
            }
        }
        if (restype.equals("1")) {
            // For saved resources, the URL is what decides whether a resource has been chosen.
            if (TextUtils.isEmpty(resFileUrl)) {
                return "请选择资源文件";
            }
            resid = resResid;
            resname = resFileName;
            timelong = resTimeLong;
            fileUrl = resFileUrl;
        }
        if (restype.equals("2")) {
            // FM tasks are checked by channel name and never carry a file URL.
            if (TextUtils.isEmpty(fmName)) {
                return "请选择FM频道";
            }
            resid = fmResid;
            resname = fmName;
            timelong = fmTimeLong;
            fileUrl = "";
        }

        // Add mode creates a new id on every successful check; edit mode keeps the id taken from
        // the bean.
        if (from.equals("add")) {
            taskid = getUUid();
        }
        return "ok";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback started from the saved-resource player when the screen is destroyed.
        if (mPlayer != null) mPlayer.stop();
    }
}
