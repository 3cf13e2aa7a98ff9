/*
 * Shows the details of one remote broadcast task handed in by the caller, and lets the user
 * preview its audio, play it now, schedule it, cancel, reset, delete or edit it. The task bean
 * arrives as a parcelable extra. initData and setStatus render it, choosing the action rows and
 * the content panel (text, audio or FM) from its exec type, exec status and resource type. Clicks
 * go through onViewClicked to the presenter's controlDeviceByphone, or to phoneTaskUpload once a
 * date has been picked, and results come back through the contract callbacks. The isTime, timeId
 * and timeDay fields remember the last request so showError can resend it in forced mode, and
 * isEdit decides whether the caller gets RESULT_OK on back.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadDetailPresenter;
import com.kt360.safe.anew.presenter.contract.BroadDetailContract;
import com.kt360.safe.anew.ui.home.DatePickActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.UUID;

/**
 * 远程广播详情
 */
public class BroadDetailActivity extends BaseActivity<BroadDetailPresenter> implements BroadDetailContract.View {
    /**
     * Mode string sent in place of TASKCONTROL when the user confirms the conflict dialog in
     * showError.
     */
    private static final String FORCE = "FORCE";
    /**
     * Request codes that tell onActivityResult whether the result is a picked date (1125) or an
     * edited task bean (1126).
     */
    private static final int REQ_BROAD_TIME_CODE = 1125;
    private static final int REQ_BROAD_EDIT_CODE = 1126;
    /**
     * Mode string passed as the first argument of each normal, non-forced presenter request from
     * this screen.
     */
    private static final String TASKCONTROL = "taskControl";
    /**
     * Views bound by BroadDetailActivity_ViewBinding; the clickable ones among them are also
     * routed to onViewClicked.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_output)
    TextView tvOutput;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_audio_bg_imge)
    ImageView ivAudioBgImge;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.rl_play_voice)
    RelativeLayout rlPlayVoice;
    @BindView(R.id.tv_res_name)
    TextView tvResName;
    @BindView(R.id.tv_fm_name)
    TextView tvFmName;
    @BindView(R.id.tv_fm_time)
    TextView tvFmTime;
    @BindView(R.id.tv_fm_turn)
    TextView tvFmTurn;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.ll_play_now)
    LinearLayout llPlayNow;
    @BindView(R.id.ll_play_time)
    LinearLayout llPlayTime;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;

    /**
     * Task being shown; read from the intent in initEventAndData and replaced when the edit screen
     * returns a new one.
     */
    private BroadTaskBean broadTaskBean;
    /**
     * Taken from the bundle_flag extra and sent as the date for delete, cancel and reset requests.
     */
    private String curDay = "";//当前显示的日
    /**
     * True after a scheduled upload and false after play now; showError uses it to choose which
     * request to resend.
     */
    private boolean isTime = false;
    /**
     * Date string returned by the date picker, kept so a forced retry can reuse it.
     */
    private String timeDay = "";
    /**
     * Set by each task action except the audio preview; when true, the back handler returns
     * RESULT_OK to the caller.
     */
    private boolean isEdit = false;
    /**
     * Id generated for a scheduled upload and reused unchanged if that upload is forced after a
     * conflict.
     */
    private String timeId = "";
    /**
     * Player for the task's audio file; created after initData and stopped in onDestroy.
     */
    private HomeworkAudioPlayer mPlayer;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_broad_detail;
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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("任务详情");
        initGoback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_OK with an empty intent only when an action ran; otherwise
                // the activity finishes without setting a result.
                if (isEdit) {
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
        // The intent must carry the task under bundle_extra, because initData reads broadTaskBean
        // right away.
        curDay = getIntent().getStringExtra("bundle_flag");
        broadTaskBean = getIntent().getParcelableExtra("bundle_extra");
        initData();
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);

    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        tvTaskName.setText(broadTaskBean.getTaskName());
        tvName.setText(broadTaskBean.getAuthorName());
        tvTime.setText(TimeUtil.getSecToMin(broadTaskBean.getTimeLong()));
        tvOutput.setText(broadTaskBean.getOutputName());
        // Execution count plus the unit 次; for example, 3 becomes "3次".
        tvTimes.setText(broadTaskBean.getExecTimes() + "次");

        setStatus(broadTaskBean.getResType());
        if (broadTaskBean.getExecType().equals("9")) {//常用广播
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("编辑");
            llPlayNow.setVisibility(View.VISIBLE);
            llPlayTime.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llPlayNow.setVisibility(View.VISIBLE);
            if (broadTaskBean.getExecStatus().equals("0") || broadTaskBean.getExecStatus().equals("20")) {
                llCancel.setVisibility(View.VISIBLE);
            }
            if (broadTaskBean.getExecStatus().equals("8")) {
                llReset.setVisibility(View.VISIBLE);
            }
            if (broadTaskBean.getExecStatus().equals("0") && !TextUtils.isEmpty(broadTaskBean.getAuthorId()) && broadTaskBean.getAuthorId().equals(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                llDelete.setVisibility(View.VISIBLE);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void setStatus(String resType) {
        switch (resType) {
            case "0":
                tvContent.setText(broadTaskBean.getTaskContent());
                tvContent.setVisibility(View.VISIBLE);
                rlPlayVoice.setVisibility(View.GONE);
                tvResName.setVisibility(View.GONE);
                llFm.setVisibility(View.GONE);
                break;
            case "1":
                tvVoiceTime.setText(TimeUtil.getSecToMin(broadTaskBean.getTimeLong()));
                tvResName.setText(broadTaskBean.getFileInfoName());
                tvContent.setVisibility(View.GONE);
                rlPlayVoice.setVisibility(View.VISIBLE);
                tvResName.setVisibility(View.VISIBLE);
                llFm.setVisibility(View.GONE);
                break;
            case "2":
                // Both FM labels prefer the file info name and fall back to fmtune; the second
                // also gets a MHz suffix, so an fmtune of "98.5" gives "98.5MHz".
                if (!TextUtils.isEmpty(broadTaskBean.getFileInfoName())) {
                    tvFmName.setText(broadTaskBean.getFileInfoName());
                } else {
                    tvFmName.setText(broadTaskBean.getFmtune());
                }
                if (!TextUtils.isEmpty(broadTaskBean.getFileInfoName())) {
                    tvFmTurn.setText(broadTaskBean.getFileInfoName() + "MHz");
                } else {
                    tvFmTurn.setText(broadTaskBean.getFmtune() + "MHz");
                }
                tvFmTime.setText(TimeUtil.getSecToMin(broadTaskBean.getTimeLong()));
                tvContent.setVisibility(View.GONE);
                rlPlayVoice.setVisibility(View.GONE);
                tvResName.setVisibility(View.GONE);
                llFm.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvVoiceTime.setText(TimeUtil.getSecToMin(broadTaskBean.getTimeLong()));
                tvResName.setText(broadTaskBean.getFileInfoName());
                tvContent.setVisibility(View.GONE);
                rlPlayVoice.setVisibility(View.VISIBLE);
                tvResName.setVisibility(View.VISIBLE);
                llFm.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_right, R.id.rl_play_voice, R.id.ll_play_now, R.id.ll_play_time, R.id.ll_delete,
            R.id.ll_cancel, R.id.ll_reset})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_play_voice:
                // Plays the task audio from BUSINESS_URL joined with the file URL name. The same
                // URL is passed twice, with ivAudioBgImge as the image the player works on.
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + broadTaskBean.getFileUrlName(), ivAudioBgImge, Constants.BUSINESS_URL + broadTaskBean.getFileUrlName());
                break;
            case R.id.ll_play_now://  立即播放
                // Clearing isTime makes a conflict on this request retry as a forced play now
                // instead of a scheduled upload. The start time is the current time formatted by
                // getDateTimeFromMillisecond3.
                isTime = false;
                isEdit = true;
                mPresenter.controlDeviceByphone(TASKCONTROL, broadTaskBean.getId(), TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()), "S", "cur");
                break;
            case R.id.ll_play_time:
                // Only picks a date here; the request itself is sent from onActivityResult.
                intent.setClass(BroadDetailActivity.this, DatePickActivity.class);
                intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime()));
                intent.putExtra("bundle_from", "4");         //默认显示今天
                startActivityForResult(intent, REQ_BROAD_TIME_CODE);
                break;
            case R.id.ll_delete:
                // Delete, cancel and reset send the same request with the action codes "D", "C"
                // and "R" and curDay as the date. They leave isTime as it was.
                isEdit = true;
                mPresenter.controlDeviceByphone(TASKCONTROL, broadTaskBean.getId(), curDay, "D", "cur");
                break;
            case R.id.ll_cancel:
                isEdit = true;
                mPresenter.controlDeviceByphone(TASKCONTROL, broadTaskBean.getId(), curDay, "C", "cur");
                break;
            case R.id.ll_reset:
                isEdit = true;
                mPresenter.controlDeviceByphone(TASKCONTROL, broadTaskBean.getId(), curDay, "R", "cur");
                break;
            case R.id.tv_right:
                // Opens the new-task screen in edit mode with the current bean; the edited bean
                // comes back under bundle_extra with REQ_BROAD_EDIT_CODE.
                intent.setClass(BroadDetailActivity.this, BroadNewTaskActivity.class);
                intent.putExtra("bundle_title", "修改常用广播");
                intent.putExtra("bundle_flag", "9");
                intent.putExtra("bundle_from", "edit");
                intent.putExtra("bundle_extra", broadTaskBean);
                startActivityForResult(intent, REQ_BROAD_EDIT_CODE);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early, so nothing is sent and isEdit stays unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_BROAD_TIME_CODE) {
            // A picked date sends a new scheduled upload built from the current bean. The resource
            // name is the file info name, or fmtune when that is empty, and a missing task content
            // or file URL becomes an empty string. isTime, timeDay and timeId are stored first so
            // showError can resend the same request.
            isTime = true;
            isEdit = true;
            timeDay = data.getStringExtra("curDate");
            timeId = getUUid();
            mPresenter.phoneTaskUpload(TASKCONTROL, TextUtils.isEmpty(broadTaskBean.getFileInfoName()) ? broadTaskBean.getFmtune() : broadTaskBean.getFileInfoName(), broadTaskBean.getTaskName(), broadTaskBean.getTimeLong(), timeId, TextUtils.isEmpty(broadTaskBean.getTaskContent()) ? "" : broadTaskBean.getTaskContent(), broadTaskBean.getExecTimes(), broadTaskBean.getOutputId(), timeDay, broadTaskBean.getResType(), TextUtils.isEmpty(broadTaskBean.getFileUrl()) ? "" : broadTaskBean.getFileUrl(), "");
        } else if (requestCode == REQ_BROAD_EDIT_CODE) {
            isEdit = true;
            // Replaces the shown task with the edited one and renders it again.
            broadTaskBean = data.getParcelableExtra("bundle_extra");
            initData();
        }


    }

    /**
     * 获取UUid
     */
    private String getUUid() {
        // Random UUID with its four hyphens stripped, so the 36-character form becomes 32 hex
        // characters.
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString().replaceAll("-", "");
        return uuidStr;
    }

    @Override
    public void controlDeviceByphoneSuccess(String requestId, String message) {
        // Shows the server message as a toast.
        ToastUtil.shortShow(message);

    }

    @Override
    public void phoneTaskUploadSuccess(String message) {
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
    }

    @Override
    public void showError(ApiException error) {
        // Error code 2 opens a warning titled 广播冲突 whose confirm button resends the last request
        // with FORCE. That is the scheduled upload with the stored timeId and timeDay if isTime is
        // set, otherwise a play now stamped with the current time and "uncur". Other codes only
        // show the message.
        if (error.getCode() == 2) {
            showWarningDialog("广播冲突", error.getDisplayMessage(), "强制执行", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    if (isTime) {
                        mPresenter.phoneTaskUpload(FORCE, TextUtils.isEmpty(broadTaskBean.getFileInfoName()) ? broadTaskBean.getFmtune() : broadTaskBean.getFileInfoName(), broadTaskBean.getTaskName(), broadTaskBean.getTimeLong(), timeId, TextUtils.isEmpty(broadTaskBean.getTaskContent()) ? "" : broadTaskBean.getTaskContent(), broadTaskBean.getExecTimes(), broadTaskBean.getOutputId(), timeDay, broadTaskBean.getResType(), TextUtils.isEmpty(broadTaskBean.getFileUrl()) ? "" : broadTaskBean.getFileUrl(), "");
                    } else {
                        mPresenter.controlDeviceByphone(FORCE, broadTaskBean.getId(), TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()), "S", "uncur");
                    }
                    // The loading dialog is dismissed once the forced request has been issued, not
                    // when it completes.
                    dismissLoadingDialog();
                }
            });
        } else {
            ToastUtil.shortShow(error.getDisplayMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPlayer is null only if initEventAndData never ran.
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }
}
