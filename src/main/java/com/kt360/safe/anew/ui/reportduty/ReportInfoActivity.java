/*
 * Shows one duty report read-only. initEventAndData takes the report id from the launching intent
 * and asks the presenter for it. queryDutyByIdSuccess then fills the text fields, a three-column
 * grid of photos with an optional video cover, a voice row, and a second grid of line photos. The
 * loaded report is kept in reportInfoBean, which the voice row and the video cell read later for
 * their relative URLs, each prefixed with Constants.BUSINESS_URL. Tapping a photo opens
 * PicViewpagerActivity at that index.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ReportInfoBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ReportInfoPresenter;
import com.kt360.safe.anew.presenter.contract.ReportInfoContract;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ReportInfoActivity extends BaseActivity<ReportInfoPresenter> implements ReportInfoContract.View, PicVideoAdapter.OnItemPicListener {

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_take_name)
    TextView tvTakeName;

    @BindView(R.id.tv_take_phone)
    TextView tvTakePhone;

    @BindView(R.id.tv_flag)
    TextView tvFlag;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.audio_bg_imge)
    ImageView audioBgImge;

    @BindView(R.id.voicetime)
    TextView voicetime;

    @BindView(R.id.play_voice)
    RelativeLayout playVoice;

    @BindView(R.id.recycler_view_line)
    RecyclerView recyclerViewLine;

    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    private PicVideoAdapter adapter, lineAdapter;
    /**
     * Null until queryDutyByIdSuccess runs. The voice row only becomes visible, and the photo grid
     * only gets its adapter, in that method after this is set, so their handlers read it without a
     * check.
     */
    private ReportInfoBean reportInfoBean;
    private HomeworkAudioPlayer mPlayer;

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryDutyByIdSuccess(ReportInfoBean bean) {
        reportInfoBean = bean;
        tvDate.setText(reportInfoBean.getDutyTime());
        tvName.setText(reportInfoBean.getUserName());
        tvPhone.setText(reportInfoBean.getUserPhone());
        tvTakeName.setText(reportInfoBean.getTakeUserName());
        tvTakePhone.setText(reportInfoBean.getTakeUserPhone());
        tvCreateName.setText(bean.getCreateUserName());
        tvTypeName.setText(bean.getDutyTypeName());
        // A flag of "1" shows 正常 (normal); any other value, for example "0", shows 异常 (abnormal).
        if (reportInfoBean.getDutyFlag().equals("1")) {
            tvFlag.setText("正常");
        } else {
            tvFlag.setText("异常");
        }
        // An empty or null description shows 暂无 (none) instead of a blank line.
        if (!TextUtils.isEmpty(reportInfoBean.getDutyDesc())) {
            tvDesc.setText(reportInfoBean.getDutyDesc());
        } else {
            tvDesc.setText("暂无");
        }
        // The grid is built when there are photos, a video cover, or both; with a cover but no
        // photos, the adapter gets a zero-length array made from the empty list.
        if (!TextUtils.isEmpty(reportInfoBean.getDutyPhoto()) || !TextUtils.isEmpty(reportInfoBean.getVideoImgUrl())) {
            List<String> list = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            // Photos arrive as one comma-separated string, so "a.jpg,b.jpg" yields two cells; the
            // video cover URL goes in as the second argument.
            adapter = new PicVideoAdapter(TextUtils.isEmpty(reportInfoBean.getDutyPhoto()) ? list.toArray(new String[list.size()]) : reportInfoBean.getDutyPhoto().split(","), reportInfoBean.getVideoImgUrl());
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemPicListener(this);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // The voice row shows whenever an audio URL exists. Its length label is formatted by
        // TimeUtil.getSecToMin when a length is stored, and left blank otherwise.
        if (!TextUtils.isEmpty(reportInfoBean.getAudioUrl())) {
            playVoice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reportInfoBean.getAudioLength())) {
                voicetime.setText(TimeUtil.getSecToMin(reportInfoBean.getAudioLength()));
            } else {
                voicetime.setText("");
            }
        } else {
            playVoice.setVisibility(View.GONE);
        }

        // Line photos use their own grid and adapter with an empty second argument, so only
        // pictures appear. Taps open the same viewer as onItemPic, and video taps are ignored.
        if (!TextUtils.isEmpty(reportInfoBean.getLinePhoto())) {
            List<String> list = new ArrayList<>();
            recyclerViewLine.setVisibility(View.VISIBLE);
            lineAdapter = new PicVideoAdapter(TextUtils.isEmpty(reportInfoBean.getLinePhoto()) ? list.toArray(new String[list.size()]) : reportInfoBean.getLinePhoto().split(","), "");
            recyclerViewLine.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerViewLine.setAdapter(lineAdapter);
            lineAdapter.setOnItemPicListener(new PicVideoAdapter.OnItemPicListener() {
                @Override
                public void onItemPic(int position, List<String> list) {
                    Intent intent = new Intent(ReportInfoActivity.this, PicViewpagerActivity.class);
                    // The cast requires the adapter to hand over an ArrayList, since
                    // putStringArrayListExtra only accepts that type.
                    intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) list);
                    intent.putExtra("bundle_flag", "url");
                    intent.putExtra("index", position);
                    startActivity(intent);
                }

                @Override
                public void onItemVideo(String url) {

                }
            });
        } else {
            recyclerViewLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_report_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("详情");
        initGoback();
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        // The id comes from the "bundle_id" extra that ReportListActivity puts in; with no id, no
        // request is made and the fields are never filled.
        String id = getIntent().getStringExtra("bundle_id");
        if (!TextUtils.isEmpty(id)) {
            mPresenter.queryDutyById(id);
        }
        // The photo grid and voice row start hidden; queryDutyByIdSuccess decides from the report
        // whether to show them.
        recyclerView.setVisibility(View.GONE);
        playVoice.setVisibility(View.GONE);
    }

    @OnClick(R.id.play_voice)
    public void onViewClicked() {
        // The audio URL is stored relative, so BUSINESS_URL is prepended. The same full URL fills
        // both string arguments, and audioBgImge is handed to the player with it.
        mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + reportInfoBean.getAudioUrl(), audioBgImge,
                Constants.BUSINESS_URL + reportInfoBean.getAudioUrl());
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    public void onItemVideo(String url) {
        // The url argument is not used. The fullscreen player starts with the report's own video
        // URL, prefixed by BUSINESS_URL, while the grid was given only the cover image.
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class,
                Constants.BUSINESS_URL + reportInfoBean.getVideoUrl(), "");
    }

    @Override
    public void onItemPic(int position, List<String> list) {
        Intent intent = new Intent(ReportInfoActivity.this, PicViewpagerActivity.class);
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) list);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        // When the video player takes the back press, for example to leave fullscreen, the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player here stops video playback once the screen leaves the foreground,
        // including a fullscreen one started from the grid.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the voice playback so it does not go on after the screen closes.
        mPlayer.stop();
    }
}
