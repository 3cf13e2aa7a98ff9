/*
 * Shows one rectification-handling record: its description, a three-column grid of images and an
 * optional video, and an optional voice clip. initEventAndData asks the presenter for the record
 * only when the intent carries a non-empty checkRecityId. Otherwise the media areas are hidden and
 * nothing is loaded. The presenter answers through getCheckRecityInfoSuccess or showError. That
 * success callback stores the record, which the voice click and the video callback then read.
 * Picture taps open a pager screen, and video taps open a full-screen player that is released on
 * pause.
 */
package com.kt360.safe.anew.ui.randominspection;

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
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandHandleInfoPresenter;
import com.kt360.safe.anew.presenter.contract.RandHandleInfoContract;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改处理详情
 */
public class RandHandleInfoActivity extends BaseActivity<RandHandleInfoPresenter> implements RandHandleInfoContract.View, PicVideoAdapter.OnItemPicListener {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.audio_bg_imge)
    ImageView audioBgImge;
    @BindView(R.id.voicetime)
    TextView voicetime;
    @BindView(R.id.play_voice)
    RelativeLayout playVoice;

    /**
     * Created once in initEventAndData and stopped in onDestroy. The same player serves every tap
     * on play_voice.
     */
    private HomeworkAudioPlayer mPlayer;
    /**
     * Set only by getCheckRecityInfoSuccess. The voice and video handlers build their URLs from
     * it.
     */
    private SpecialChangeHandlePo specialChangeHandlePo;

    private PicVideoAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_rand_handle_info;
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
        setTitle("整改处理详情");
        initGoback();
        this.mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        String checkRecityId = getIntent().getStringExtra("checkRecityId");
        // With an empty or missing id no request is made, so the grid and voice row are hidden to
        // avoid showing empty controls.
        if (!TextUtils.isEmpty(checkRecityId)) {
            mPresenter.getCheckRecityInfo(checkRecityId);
        } else {
            recyclerView.setVisibility(View.GONE);
            playVoice.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.play_voice)
    public void onViewClicked() {
        // specialChangeHandlePo stays null until getCheckRecityInfoSuccess stores the record.
        if (specialChangeHandlePo == null) {
            return;
        }
        this.mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + specialChangeHandlePo.audioUrl, audioBgImge, Constants.BUSINESS_URL + specialChangeHandlePo.audioUrl);
    }

    @Override
    public void getCheckRecityInfoSuccess(SpecialChangeHandlePo changeHandlePo) {
        specialChangeHandlePo = changeHandlePo;
        tvContent.setText(specialChangeHandlePo.description);
        // The grid is shown when at least one of images or videoImgUrl is non-empty. For example,
        // images empty with a video thumbnail still shows a one-item grid.
        if (TextUtils.isEmpty(specialChangeHandlePo.images) && TextUtils.isEmpty(specialChangeHandlePo.videoImgUrl)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // An empty array lets the adapter be built with the video thumbnail alone when there
            // are no images.
            String[] imgs = new String[0];
            if (TextUtils.isEmpty(specialChangeHandlePo.images)) {
                adapter = new PicVideoAdapter(imgs, specialChangeHandlePo.videoImgUrl);
            } else {
                // images is a comma-separated list, so "a.jpg,b.jpg" becomes two grid cells.
                adapter = new PicVideoAdapter(specialChangeHandlePo.images.split(","), specialChangeHandlePo.videoImgUrl);
            }

            // Each time a record arrives, a new layout manager and adapter replace any previous
            // ones.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemPicListener(this);
        }

        //语音
        if (!TextUtils.isEmpty(specialChangeHandlePo.audioUrl)) {
            playVoice.setVisibility(View.VISIBLE);
            // audioLength is passed to TimeUtil.getSecToMin as text. An empty value clears the
            // label so no stale time is left from layout defaults.
            if (!TextUtils.isEmpty(specialChangeHandlePo.audioLength)) {
                voicetime.setText(TimeUtil.getSecToMin(specialChangeHandlePo.audioLength));
            } else {
                voicetime.setText("");
            }
        } else {
            playVoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItemVideo(String videoUrl) {
        // The full-screen player is given the video URL prefixed with Constants.BUSINESS_URL, like
        // the audio URL in onViewClicked.
        JZVideoPlayerStandard.startFullscreen(RandHandleInfoActivity.this, JZVideoPlayerStandard.class, Constants.BUSINESS_URL + specialChangeHandlePo.videoUrl, "");
    }

    @Override
    public void onItemPic(int position, List<String> pics) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        // The cast requires the adapter to hand over an ArrayList, because putStringArrayListExtra
        // accepts only that type.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) pics);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        // JZVideoPlayer.backPress returns true when it consumed the back press, such as leaving
        // full screen, so the activity stays open in that case.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops a running video when the screen goes to the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the voice playback so it does not go on after the screen closes.
        this.mPlayer.stop();
    }
}
