/*
 * Shows the details of one handling record: its description, picture and video thumbnails, and an
 * optional voice clip. initEventAndData takes the record id from the intent and asks the injected
 * presenter to load it. The presenter answers through getCheckRecityInfoSuccess or showError. The
 * loaded record is stored in a field that the voice and video handlers read, and media addresses
 * are built by putting Constants.BUSINESS_URL in front of the stored paths. Video players are
 * released in onPause and voice playback is stopped in onDestroy.
 */
package com.kt360.safe.anew.ui.specialexamination;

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
import com.kt360.safe.anew.presenter.SpecialHandleInfoPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialHandleInfoContract;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SpecialHandleInfoActivity extends BaseActivity<SpecialHandleInfoPresenter> implements SpecialHandleInfoContract.View, PicVideoAdapter.OnItemPicListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.voicetime)
    TextView voicetime;
    @BindView(R.id.play_voice)
    RelativeLayout playVoice;

    private PicVideoAdapter adapter;

    /**
     * This field is null until the presenter's success callback runs, so handlers that read it
     * must first check for null.
     */
    private SpecialChangeHandlePo specialChangeHandlePo;
    @BindView(R.id.audio_bg_imge)
    ImageView audioBgImge;

    private HomeworkAudioPlayer mPlayer;


    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_handle_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("整改处理详情");
        initGoback();
        // The player is created once here and stopped in onDestroy.
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        String checkRecityId = getIntent().getStringExtra("checkRecityId");
        // If no id is passed, no request is made and the media and voice areas are hidden.
        if (!TextUtils.isEmpty(checkRecityId)) {
            mPresenter.getCheckRecityInfo(checkRecityId);
        }else {
            recyclerView.setVisibility(View.GONE);
            playVoice.setVisibility(View.GONE);
        }

    }


    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getCheckRecityInfoSuccess(SpecialChangeHandlePo specialChangeHandlePo) {
        this.specialChangeHandlePo = specialChangeHandlePo;
        tvContent.setText(this.specialChangeHandlePo.description);

        // An empty array stands for "no pictures" when only a video thumbnail exists.
        String[] imges=new String[0];
        if (TextUtils.isEmpty(specialChangeHandlePo.images)
                && TextUtils.isEmpty(specialChangeHandlePo.videoImgUrl)){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(specialChangeHandlePo.images)){
                adapter = new PicVideoAdapter(imges, specialChangeHandlePo.videoImgUrl);
            }else {
                // The images field is a comma-separated list. For example, "a.jpg,b.jpg" becomes
                // two grid entries, followed by the video thumbnail URL.
                adapter = new PicVideoAdapter(specialChangeHandlePo.images.split(","), specialChangeHandlePo.videoImgUrl);
            }
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemPicListener(this);
        }

        if (!TextUtils.isEmpty(specialChangeHandlePo.audioUrl)){
            playVoice.setVisibility(View.VISIBLE);
            // TimeUtil.getSecToMin formats the stored length. If the length is empty, the time
            // label is left blank.
            if (!TextUtils.isEmpty(specialChangeHandlePo.audioLength)){
                voicetime.setText(TimeUtil.getSecToMin(specialChangeHandlePo.audioLength));
            }else {
                voicetime.setText("");
            }
        }else {
            playVoice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.play_voice})
    public void onViewClicked() {
        // Clicks that come before the record has loaded are ignored.
        if (specialChangeHandlePo == null) {
            return;
        }
        // The same full address, BUSINESS_URL plus audioUrl, is passed for both of the player's
        // address arguments.
        mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + specialChangeHandlePo.audioUrl, audioBgImge,
                Constants.BUSINESS_URL + specialChangeHandlePo.audioUrl);
    }

    @Override
    public void onItemVideo(String url) {
        // The video is played from the record's videoUrl with the base URL in front. The url
        // argument is not used.
        JZVideoPlayerStandard.startFullscreen(SpecialHandleInfoActivity.this, JZVideoPlayerStandard.class,
                Constants.BUSINESS_URL + specialChangeHandlePo.videoUrl, "");
    }

    @Override
    public void onItemPic(int position, List<String> pics) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        // This cast needs the adapter to pass an ArrayList.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) pics);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }
    @Override
    public void onBackPressedSupport() {
        // When the video player handles the back press, for example by leaving fullscreen, the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing video is released when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the voice playback so it does not go on after the screen closes.
        mPlayer.stop();
    }

}
