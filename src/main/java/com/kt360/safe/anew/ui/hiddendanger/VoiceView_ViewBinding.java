/*
 * Holds the ButterKnife bindings for VoiceView. The constructor finds each required child view and
 * writes it into the target's fields, then wires the delete and play views to onViewClicked.
 * unbind reverses this by nulling the fields and detaching both listeners, and it can succeed only
 * once.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class VoiceView_ViewBinding<T extends VoiceView> implements Unbinder {
  protected T target;

  private View ivVoiceDelete;

  private View playVoice;

  /**
   * The required-view lookups fail with an exception if the inflated layout lacks a view with that
   * id or it has another type, so the layout and the annotations must match.
   */
  public VoiceView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivVoiceIcon = finder.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    target.tvVoiceText = finder.findRequiredViewAsType(source, R.id.tv_voice_text, "field 'tvVoiceText'", TextView.class);
    target.tvVoiceSec = finder.findRequiredViewAsType(source, R.id.tv_voice_sec, "field 'tvVoiceSec'", TextView.class);
    target.tvVoiceComplete = finder.findRequiredViewAsType(source, R.id.tv_voice_complete, "field 'tvVoiceComplete'", TextView.class);
    target.llAddVoice = finder.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'llAddVoice'", LinearLayout.class);
    target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);
    target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);
    target.flVoice = finder.findRequiredViewAsType(source, R.id.fl_voice, "field 'flVoice'", FrameLayout.class);
    View view;
    // Only the delete and play views are kept in fields, because unbind needs them to remove their
    // click listeners.
    view = finder.findRequiredView(source, R.id.iv_voice_delete, "method 'onViewClicked'");
    ivVoiceDelete = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one rapid
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_voice, "method 'onViewClicked'");
    playVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivVoiceIcon = null;
    target.tvVoiceText = null;
    target.tvVoiceSec = null;
    target.tvVoiceComplete = null;
    target.llAddVoice = null;
    target.audioBgImge = null;
    target.voicetime = null;
    target.flVoice = null;

    // Removing the listeners means the views no longer reference the target through these
    // callbacks.
    ivVoiceDelete.setOnClickListener(null);
    ivVoiceDelete = null;
    playVoice.setOnClickListener(null);
    playVoice = null;

    this.target = null;
  }
}
