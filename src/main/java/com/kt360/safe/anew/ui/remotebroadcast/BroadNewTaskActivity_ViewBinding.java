/*
 * Fills the view fields of BroadNewTaskActivity from its layout and sends clicks on eleven views
 * to its single onViewClicked method, passing the clicked view. Every lookup is a required one, so
 * a missing id or a view of the wrong class fails at bind time rather than later as a null. Each
 * clickable view is also kept in a private field here so that unbind can take its listener off.
 * After that, unbind nulls the activity's fields so nothing reaches the views once they are
 * released.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;
import com.kt360.safe.anew.ui.hiddendanger.VoiceView;

/**
 * Binds the new broadcast task form; the eleven clickable views go to onViewClicked.
 */
public class BroadNewTaskActivity_ViewBinding<T extends BroadNewTaskActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views that carry a click listener, held so unbind can detach it. ll_area and ll_number have no
   * field on the activity, so these are the only references to them.
   */
  private View viewTvRight;

  private View viewLlArea;

  private View viewLlNumber;

  private View viewLlTime;

  private View viewIbText;

  private View viewIbVoice;

  private View viewIbFav;

  private View viewIbFm;

  private View viewRlPlayVoice;

  private View viewIvFm1;

  private View viewIvFm2;

  public BroadNewTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each clickable view: the view is found once, cast into the activity field where
    // one exists, and then kept in its private field.
    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The listener is debounced, so a fast double tap calls onViewClicked once. It captures the
    // final target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only findRequiredViewAsType, which finds and casts in one
    // step.
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = finder.findRequiredView(source, R.id.ib_text, "field 'ibText' and method 'onViewClicked'");
    target.ibText = finder.castView(view, R.id.ib_text, "field 'ibText'", ImageButton.class);
    viewIbText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_voice, "field 'ibVoice' and method 'onViewClicked'");
    target.ibVoice = finder.castView(view, R.id.ib_voice, "field 'ibVoice'", ImageButton.class);
    viewIbVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_fav, "field 'ibFav' and method 'onViewClicked'");
    target.ibFav = finder.castView(view, R.id.ib_fav, "field 'ibFav'", ImageButton.class);
    viewIbFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_fm, "field 'ibFm' and method 'onViewClicked'");
    target.ibFm = finder.castView(view, R.id.ib_fm, "field 'ibFm'", ImageButton.class);
    viewIbFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view under voice_view must be a VoiceView, or the cast fails when the activity binds.
    target.voiceView = finder.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", VoiceView.class);
    target.ivAudioBgImge = finder.findRequiredViewAsType(source, R.id.iv_audio_bg_imge, "field 'ivAudioBgImge'", ImageView.class);
    target.tvVoiceTime = finder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_play_voice, "field 'rlPlayVoice' and method 'onViewClicked'");
    target.rlPlayVoice = finder.castView(view, R.id.rl_play_voice, "field 'rlPlayVoice'", RelativeLayout.class);
    viewRlPlayVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmName = finder.findRequiredViewAsType(source, R.id.tv_fm_name, "field 'tvFmName'", TextView.class);
    target.tvFmTime = finder.findRequiredViewAsType(source, R.id.tv_fm_time, "field 'tvFmTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_fm1, "field 'ivFm1' and method 'onViewClicked'");
    target.ivFm1 = finder.castView(view, R.id.iv_fm1, "field 'ivFm1'", ImageView.class);
    viewIvFm1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fm2, "field 'ivFm2' and method 'onViewClicked'");
    target.ivFm2 = finder.castView(view, R.id.iv_fm2, "field 'ivFm2'", ImageView.class);
    viewIvFm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmTurn = finder.findRequiredViewAsType(source, R.id.tv_fm_turn, "field 'tvFmTurn'", TextView.class);
    target.llFm = finder.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    target.tvResName = finder.findRequiredViewAsType(source, R.id.tv_res_name, "field 'tvResName'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_ib_fm = finder.findRequiredViewAsType(source, R.id.ll_ib_fm, "field 'll_ib_fm'", LinearLayout.class);
    // Bound for clicks only; the description names just the method, and the activity gets no field
    // for it.
    view = finder.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_number, "method 'onViewClicked'");
    viewLlNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local because super.unbind() runs before the activity fields are cleared.
    T target = this.target;
    super.unbind();

    // Once nulled, any use of these fields after unbind fails at once instead of touching released
    // views.
    target.tvRight = null;
    target.etTitle = null;
    target.tvArea = null;
    target.ibText = null;
    target.ibVoice = null;
    target.ibFav = null;
    target.ibFm = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.voiceView = null;
    target.ivAudioBgImge = null;
    target.tvVoiceTime = null;
    target.rlPlayVoice = null;
    target.tvFmName = null;
    target.tvFmTime = null;
    target.ivFm1 = null;
    target.ivFm2 = null;
    target.tvFmTurn = null;
    target.llFm = null;
    target.tvResName = null;
    target.llTime = null;
    target.ll_ib_fm = null;

    // Removing each listener drops the anonymous class and its hold on the activity, so views that
    // outlive the activity do not keep it reachable.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlNumber.setOnClickListener(null);
    viewLlNumber = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewIbText.setOnClickListener(null);
    viewIbText = null;
    viewIbVoice.setOnClickListener(null);
    viewIbVoice = null;
    viewIbFav.setOnClickListener(null);
    viewIbFav = null;
    viewIbFm.setOnClickListener(null);
    viewIbFm = null;
    viewRlPlayVoice.setOnClickListener(null);
    viewRlPlayVoice = null;
    viewIvFm1.setOnClickListener(null);
    viewIvFm1 = null;
    viewIvFm2.setOnClickListener(null);
    viewIvFm2 = null;
  }
}
