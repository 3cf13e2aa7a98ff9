/*
 * Binds BroadDetailActivity's views and click handling through ButterKnife's Finder. The
 * constructor looks up each required view and casts it into the activity's field. For the seven
 * clickable views it also installs a debouncing listener that forwards to onViewClicked and keeps
 * the view in its own field. unbind reverses this by nulling the activity's fields and then
 * detaching and dropping those listeners, so it relies on the constructor having run.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class BroadDetailActivity_ViewBinding<T extends BroadDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * References to the clickable views, held so unbind can remove their listeners.
   */
  private View tvRightView;

  private View rlPlayVoiceView;

  private View llPlayNowView;

  private View llPlayTimeView;

  private View llDeleteView;

  private View llCancelView;

  private View llResetView;

  public BroadDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    // super runs first so the base binding is in place before this class's fields.
    // findRequiredView fails when the id is absent from source, and its message carries the
    // description string naming the field and method.
    super(target, finder, source);

    View view;
    // Clickable views use findRequiredView plus castView instead of findRequiredViewAsType,
    // because the raw View is both kept for the listener and cast into the field.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before it re-enables itself
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and need no listener.
    target.tvTaskName = finder.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOutput = finder.findRequiredViewAsType(source, R.id.tv_output, "field 'tvOutput'", TextView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAudioBgImge = finder.findRequiredViewAsType(source, R.id.iv_audio_bg_imge, "field 'ivAudioBgImge'", ImageView.class);
    target.tvVoiceTime = finder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_play_voice, "field 'rlPlayVoice' and method 'onViewClicked'");
    target.rlPlayVoice = finder.castView(view, R.id.rl_play_voice, "field 'rlPlayVoice'", RelativeLayout.class);
    rlPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResName = finder.findRequiredViewAsType(source, R.id.tv_res_name, "field 'tvResName'", TextView.class);
    target.tvFmName = finder.findRequiredViewAsType(source, R.id.tv_fm_name, "field 'tvFmName'", TextView.class);
    target.tvFmTime = finder.findRequiredViewAsType(source, R.id.tv_fm_time, "field 'tvFmTime'", TextView.class);
    target.tvFmTurn = finder.findRequiredViewAsType(source, R.id.tv_fm_turn, "field 'tvFmTurn'", TextView.class);
    target.llFm = finder.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_play_now, "field 'llPlayNow' and method 'onViewClicked'");
    target.llPlayNow = finder.castView(view, R.id.ll_play_now, "field 'llPlayNow'", LinearLayout.class);
    llPlayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_play_time, "field 'llPlayTime' and method 'onViewClicked'");
    target.llPlayTime = finder.castView(view, R.id.ll_play_time, "field 'llPlayTime'", LinearLayout.class);
    llPlayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = finder.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
    target.llReset = finder.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the clearing below does not depend
    // on this.target afterwards.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the views held by the activity; after this, the activity's view
    // fields must not be used.
    target.tvRight = null;
    target.tvTaskName = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvOutput = null;
    target.tvTimes = null;
    target.tvContent = null;
    target.ivAudioBgImge = null;
    target.tvVoiceTime = null;
    target.rlPlayVoice = null;
    target.tvResName = null;
    target.tvFmName = null;
    target.tvFmTime = null;
    target.tvFmTurn = null;
    target.llFm = null;
    target.llPlayNow = null;
    target.llPlayTime = null;
    target.llDelete = null;
    target.llCancel = null;
    target.llReset = null;

    // Listeners are removed from the kept views so they no longer call back into the activity, and
    // then the references are dropped.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlPlayVoiceView.setOnClickListener(null);
    rlPlayVoiceView = null;
    llPlayNowView.setOnClickListener(null);
    llPlayNowView = null;
    llPlayTimeView.setOnClickListener(null);
    llPlayTimeView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
  }
}
