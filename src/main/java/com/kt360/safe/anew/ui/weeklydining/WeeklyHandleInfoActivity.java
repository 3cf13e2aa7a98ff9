/*
 * Shows the details of one rectification handling record. The activity reads an "id" extra, asks
 * the injected presenter for the record, and fills the text, a three-column picture/video grid and
 * a voice row from the result in queryExceptionHandlingDetailsSuccess. The record is kept in a
 * field, so later taps on the voice row or a video cell can build full URLs by putting
 * Constants.BUSINESS_URL in front of its relative paths. Picture taps open PicViewpagerActivity
 * and video taps play fullscreen. Pausing or closing the screen releases video and voice playback.
 */
package com.kt360.safe.anew.ui.weeklydining;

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
import com.kt360.safe.anew.model.beanpo.WeeklyHandlePo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.WeeklyDiningHandleInfoPresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningHandleInfoContract;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class WeeklyHandleInfoActivity extends BaseActivity<WeeklyDiningHandleInfoPresenter>
  implements WeeklyDiningHandleInfoContract.View, PicVideoAdapter.OnItemPicListener {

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
   * Built only when the record has images or a video thumbnail; otherwise it stays null and the
   * grid is hidden.
   */
  private PicVideoAdapter adapter;
  /**
   * Null until the presenter's success callback runs, so the voice click handler must check it
   * first.
   */
  private WeeklyHandlePo weeklyHandlePo;
  private HomeworkAudioPlayer mPlayer;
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

    // Created before the request is sent, so the player already exists when onDestroy calls stop,
    // even if no record ever loads.
    mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
    String exceptionHandlingId = getIntent().getStringExtra("id");
    // With no id, no request is made and the grid and voice row are hidden; the text view keeps
    // whatever the layout gives it.
    if (!TextUtils.isEmpty(exceptionHandlingId)){
      mPresenter.queryExceptionHandlingDetails(exceptionHandlingId);
    }else {
      recyclerView.setVisibility(View.GONE);
      playVoice.setVisibility(View.GONE);
    }

  }

  @OnClick(R.id.play_voice)
  public void onViewClicked() {
    // A tap that arrives before the details have loaded does nothing.
    if (weeklyHandlePo == null) {
      return;
    }
    // The same relative path is passed twice after the server prefix.
    mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + weeklyHandlePo.audioUrl, audioBgImge, Constants.BUSINESS_URL + weeklyHandlePo.audioUrl);
  }

  @Override
  public void queryExceptionHandlingDetailsSuccess(WeeklyHandlePo weeklyHandlePo) {
    this.weeklyHandlePo = weeklyHandlePo;
    tvContent.setText(this.weeklyHandlePo.rectify);
    // The grid is hidden only when both the image list and the video thumbnail are empty.
    if (TextUtils.isEmpty(this.weeklyHandlePo.images)&&TextUtils.isEmpty(this.weeklyHandlePo.videoImgUrl)){
      recyclerView.setVisibility(View.GONE);
    }else {
      recyclerView.setVisibility(View.VISIBLE);
      String[] image=new String[]{};
      // An empty image array still lets the adapter show the video thumbnail on its own.
      if (TextUtils.isEmpty(this.weeklyHandlePo.images)){
        adapter = new PicVideoAdapter(image,  this.weeklyHandlePo.videoImgUrl);
      }else {
        // images is a comma-separated string; for example, "a.jpg,b.jpg" becomes two grid entries.
        adapter = new PicVideoAdapter(this.weeklyHandlePo.images.split(","),  this.weeklyHandlePo.videoImgUrl);
      }
      recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      recyclerView.setAdapter(adapter);
      adapter.setOnItemPicListener(this);
    }

    // The voice row is shown only when there is an audio URL; a missing length shows an empty
    // duration rather than stale text.
    if (!TextUtils.isEmpty(this.weeklyHandlePo.audioUrl)){
      playVoice.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(this.weeklyHandlePo.audioLength)){
        voicetime.setText(TimeUtil.getSecToMin(this.weeklyHandlePo.audioLength));
      }else {
        voicetime.setText("");
      }
    }else {
      playVoice.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(ApiException e) {
    ToastUtil.shortShow(e.getDisplayMessage());
  }

  @Override
  public void onItemVideo(String url) {
    // The URL comes from the stored record's videoUrl, not from the url argument, and the
    // fullscreen title is empty.
    JZVideoPlayerStandard.startFullscreen(this,
      JZVideoPlayerStandard.class,Constants.BUSINESS_URL+weeklyHandlePo.videoUrl, "");
  }

  @Override
  public void onItemPic(int pos, List<String> images) {
    Intent intent = new Intent(this, PicViewpagerActivity.class);
    // The cast requires the list the adapter passes to be an ArrayList.
    intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) images);
    intent.putExtra("bundle_flag", "url");
    intent.putExtra("index",pos);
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
    // Video playback is stopped whenever the screen leaves the foreground, not only when it is
    // destroyed.
    JZVideoPlayer.releaseAllVideos();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the voice playback so it does not go on after the screen closes.
    mPlayer.stop();
  }

}
