/*
 * Connects WeeklyHandleInfoActivity's annotated view fields to views found in the layout. It also
 * routes taps on the voice row to the activity's onViewClicked. The constructor does the lookups
 * and wiring, and unbind clears the fields and the listener. unbind should run once the views are
 * no longer used, because it leaves the activity's view fields null.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class WeeklyHandleInfoActivity_ViewBinding<T extends WeeklyHandleInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View playVoiceClickView;

  public WeeklyHandleInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);
    target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);
    View view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onViewClicked'");
    target.playVoice = finder.castView(view, R.id.play_voice, "field 'playVoice'", RelativeLayout.class);
    playVoiceClickView = view;
    // The debouncing listener forwards a tap to onViewClicked on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyHandleInfoActivity target = (WeeklyHandleInfoActivity) this.target;

    super.unbind();

    target.tvContent = null;
    target.recyclerView = null;
    target.audioBgImge = null;
    target.voicetime = null;
    target.playVoice = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    playVoiceClickView.setOnClickListener(null);
    playVoiceClickView = null;
  }
}
