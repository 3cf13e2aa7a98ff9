/*
 * Shows one class attendance leave record and lets the user edit, delete, call or play its media.
 * initEventAndData reads "bundle_id" and "bundle_flag" from the intent and asks the presenter to
 * load the record. The presenter answers through getCheckinginLeaveByIdSuccess, which fills the
 * views and stores the bean that the click handlers read, or through showError. Delete also goes
 * through the presenter and ends in deleteCheckinginLeaveSuccess, which closes the screen. Edit
 * opens ClassEditActivity for a result, and onActivityResult loads the record again with the id it
 * returns.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassInfoPresenter;
import com.kt360.safe.anew.presenter.contract.ClassInfoContract;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

//班级考勤详情
public class ClassInfoActivity extends BaseActivity<ClassInfoPresenter> implements ClassInfoContract.View, PicVideoAdapter.OnItemPicListener {
    /**
     * The edit and delete icons are both hidden when the intent's bundle_flag is "leave".
     */
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Shows only the last character of the student's name, as a short badge next to the full name.
     */
    @BindView(R.id.tv_name_last)
    TextView tvNameLast;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_ill_name)
    TextView tvIllName;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;
    @BindView(R.id.tv_symptom_name)
    TextView tvSymptomName;
    @BindView(R.id.tv_ill_time)
    TextView tvIllTime;
    @BindView(R.id.ll_ill)
    LinearLayout llIll;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * This row plays the record's getFilePath recording. rlPlayVoice plays a separate getAudioUrl
     * recording, and each row has its own duration label and animation image.
     */
    @BindView(R.id.play_voice)
    RelativeLayout playVoice;
    @BindView(R.id.tv_leave_name)
    TextView tvLeaveName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.voicetime)
    TextView voicetime;
    @BindView(R.id.audio_bg_imge)
    ImageView audioBgImge;
    private HomeworkAudioPlayer mPlayer; //语音播放器
    @BindView(R.id.rl_play_voice)
    RelativeLayout rlPlayVoice;
    @BindView(R.id.tv_voicetime)
    TextView tvVoicetime;
    @BindView(R.id.iv_audio_bg_imge)
    ImageView ivAudioBgImge;

    //编辑请假后刷新详情
    private static final int REQ_LEAVE_CODE = 2006;
    /**
     * Starts empty, is set from the intent's "bundle_id", and is replaced by the id the editor
     * returns. Delete and reload both use the current value.
     */
    private String checkingInLeaveId = "";
    /**
     * Stays null until the first load succeeds. onViewClicked checks it to ignore taps that need
     * record data.
     */
    private ClassLeaveInfoBean classLeaveInfoBean;
    private PicVideoAdapter adapter;

    /**
     * These two rows are shown only when getIsOutConfirm is the string "true".
     */
    @BindView(R.id.ll_leave_confirm)
    LinearLayout ll_leave_confirm;
    @BindView(R.id.ll_leave_name)
    LinearLayout ll_leave_name;
    /**
     * Only delete opens a loading dialog, so dismissing it here covers a failed delete. For a
     * failed load, the call has no dialog to close.
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getCheckinginLeaveByIdSuccess(final ClassLeaveInfoBean classLeaveInfoBean) {
        this.classLeaveInfoBean = classLeaveInfoBean;
        // substring(length - 1) keeps the final character. For a three-character name, that is
        // substring(2), the third character.
        tvNameLast.setText(classLeaveInfoBean.getStuName().substring(classLeaveInfoBean.getStuName().length() - 1));
        tvName.setText(classLeaveInfoBean.getStuName());
        tvClassName.setText(classLeaveInfoBean.getClassName());
        // Status "1" is shown as personal leave (事假) and hides the illness block. Any other status
        // is shown as sick leave (病假), and the illness, symptom and date fields are filled.
        if (classLeaveInfoBean.getCheckingInStatus().equals("1")) {
            tvType.setText("事假");
            llIll.setVisibility(View.GONE);
        } else {
            tvType.setText("病假");
            llIll.setVisibility(View.VISIBLE);
            tvIllName.setText(classLeaveInfoBean.getIllTypeName());
            tvSymptomName.setText(classLeaveInfoBean.getSymptomName());
            tvDiagnoseTime.setText(classLeaveInfoBean.getDiagnoseTime());
            tvIllTime.setText(classLeaveInfoBean.getIllTime());
        }
        tvStart.setText(classLeaveInfoBean.getStartTime());
        tvEnd.setText(classLeaveInfoBean.getEndTime());
        tvInfo.setText(classLeaveInfoBean.getLeaveReason());
        // The voice row appears only when a file path exists. The duration goes through
        // TimeUtil.getSecToMin, and an empty length leaves the label blank instead of showing a
        // stale value.
        if (!TextUtils.isEmpty(classLeaveInfoBean.getFilePath())) {
            playVoice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(classLeaveInfoBean.getResultDataLength())) {
                voicetime.setText(TimeUtil.getSecToMin(classLeaveInfoBean.getResultDataLength()));
            } else {
                voicetime.setText("");
            }
        } else {
            playVoice.setVisibility(View.GONE);
        }
        if(classLeaveInfoBean.getIsOutConfirm().equals("true")) {
            ll_leave_confirm.setVisibility(View.VISIBLE);
            ll_leave_name.setVisibility(View.VISIBLE);
        }else{
            ll_leave_confirm.setVisibility(View.GONE);
            ll_leave_name.setVisibility(View.GONE);
        }

        // These three are set whatever the confirm flag is. The flag only decides whether their
        // rows are visible.
        tvLeaveName.setText(classLeaveInfoBean.getOutConfirmUserName());
        tvTeacherName.setText(classLeaveInfoBean.getReportToTeacherName());
        tvContent.setText(classLeaveInfoBean.getOutDescription());

        // The grid is hidden only when both the image list and the video thumbnail are empty.
        if (TextUtils.isEmpty(classLeaveInfoBean.getImages()) && TextUtils.isEmpty(classLeaveInfoBean.getVideoImgUrl())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // With no images, the adapter gets an empty array and shows only the video thumbnail.
            // Otherwise the comma-separated string is split, so "a.jpg,b.jpg" gives two picture
            // entries.
            String[] aPics = new String[0];
            adapter = TextUtils.isEmpty(classLeaveInfoBean.getImages())
                    ?
                    new PicVideoAdapter(aPics,classLeaveInfoBean.getVideoImgUrl()) :
                    new PicVideoAdapter(classLeaveInfoBean.getImages().split(","),
                    classLeaveInfoBean.getVideoImgUrl());
            // A new adapter and layout manager are set on every load, so a reload after an edit
            // rebuilds the three-column grid from the fresh data.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemPicListener(this);
        }
        if (!TextUtils.isEmpty(classLeaveInfoBean.getAudioUrl())) {
            rlPlayVoice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(classLeaveInfoBean.getAudioLength())) {
                tvVoicetime.setText(TimeUtil.getSecToMin(classLeaveInfoBean.getAudioLength()));
            } else {
                tvVoicetime.setText("");
            }

        } else {
            rlPlayVoice.setVisibility(View.GONE);
        }
    }

    /**
     * A successful delete shows the server's message and closes the screen, because the record it
     * showed is gone.
     */
    @Override
    public void deleteCheckinginLeaveSuccess(String info) {
        dismissLoadingDialog();
        ToastUtil.shortShow(info);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_class_info;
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
        setTitle("请假详情");
        initGoback();
        // Created before any tap can happen. Both voice rows and onDestroy use this one player.
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        // Kept hidden until the loaded record shows whether a voice file exists.
        playVoice.setVisibility(View.GONE);
        checkingInLeaveId = getIntent().getStringExtra("bundle_id");
        if (getIntent().getStringExtra("bundle_flag").equals("leave")) {
            ivDelete.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
        }
        // The record loads asynchronously. Until getCheckinginLeaveByIdSuccess runs,
        // classLeaveInfoBean is null, and edit, call or play clicks are ignored.
        mPresenter.getCheckinginLeaveById(checkingInLeaveId);
    }

    @OnClick({R.id.iv_delete, R.id.iv_edit, R.id.play_voice, R.id.iv_phone, R.id.iv_teacher_phone, R.id.rl_play_voice})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Delete is allowed before the record loads because it needs only checkingInLeaveId. Every
        // other action reads the bean.
        if (classLeaveInfoBean == null && view.getId() != R.id.iv_delete) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                showLoadingDialog("加载中");
                mPresenter.deleteCheckinginLeave(checkingInLeaveId);
                break;
            case R.id.iv_edit:
                intent.setClass(this, ClassEditActivity.class);
                // The editor gets the record id, the student and the current status.
                // precheckingInStatus is sent as an empty string.
                intent.putExtra("bundle_id", classLeaveInfoBean.getCheckingInLeaveId());
                intent.putExtra("stuCode", classLeaveInfoBean.getStuCode());
                intent.putExtra("stuName", classLeaveInfoBean.getStuName());
                intent.putExtra("checkingInStatus", classLeaveInfoBean.getCheckingInStatus());
                intent.putExtra("precheckingInStatus", "");
                startActivityForResult(intent, REQ_LEAVE_CODE);
                break;
            case R.id.iv_phone:
                //学生电话
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + classLeaveInfoBean.getStuPhone())));
                break;
            case R.id.iv_teacher_phone:
                //老师电话
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + classLeaveInfoBean.getReportToTeacherPhone())));
                break;
            case R.id.play_voice:
                // The stored path is relative, so BUSINESS_URL is put in front of it. The full URL
                // is passed twice, and the image view is the one the player animates while
                // playing.
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + classLeaveInfoBean.getFilePath(), audioBgImge, Constants.BUSINESS_URL + classLeaveInfoBean.getFilePath());
                break;
            case R.id.rl_play_voice:
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + classLeaveInfoBean.getAudioUrl(), ivAudioBgImge, Constants.BUSINESS_URL + classLeaveInfoBean.getAudioUrl());
                break;
        }
    }


    /**
     * The video played is the record's getVideoUrl with BUSINESS_URL in front of it, not the
     * string the adapter passes in.
     */
    @Override
    public void onItemVideo(String video) {
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + classLeaveInfoBean.getVideoUrl(), "");
    }

    /**
     * The cast assumes the adapter hands over an ArrayList. The index i opens the pager on the
     * tapped picture, and "url" marks the entries as remote addresses.
     */
    @Override
    public void onItemPic(int i, List<String> bPics) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) bPics);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", i);
        startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        // backPress returns true when it has just left fullscreen video. That back press is used
        // up so the screen stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground, so playback
        // does not go on in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the voice playback so it does not go on after the screen closes.
        mPlayer.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so a cancelled edit does not trigger a reload. The reload uses
        // the id that the editor returns under "id".
        if (resultCode == RESULT_OK && requestCode == REQ_LEAVE_CODE) {
            checkingInLeaveId = data.getStringExtra("id");
            mPresenter.getCheckinginLeaveById(checkingInLeaveId);
        }
    }
}
