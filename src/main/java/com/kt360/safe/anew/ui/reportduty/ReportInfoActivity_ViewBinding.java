/*
 * Connects a ReportInfoActivity to its layout. The constructor finds every view by id and stores
 * it in the activity's matching field. The voice row is the only clickable view, and its taps go
 * to the activity's no-argument onViewClicked, which plays the report's audio. unbind clears all
 * those fields and removes the voice row's listener.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ReportInfoActivity_ViewBinding<T extends ReportInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can still detach the listener after the activity's playVoice field has been
   * cleared.
   */
  private View viewPlayVoice;

  public ReportInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or the view has another type.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTakeName = finder.findRequiredViewAsType(source, R.id.tv_take_name, "field 'tvTakeName'", TextView.class);
    target.tvTakePhone = finder.findRequiredViewAsType(source, R.id.tv_take_phone, "field 'tvTakePhone'", TextView.class);
    target.tvFlag = finder.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);
    target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);
    // The voice row is found as a plain View and cast for the field, and the same object receives
    // the listener.
    View view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onViewClicked'");
    target.playVoice = finder.castView(view, R.id.play_voice, "field 'playVoice'", RelativeLayout.class);
    viewPlayVoice = view;
    // Debounced, so taps that arrive before clicks are re-enabled after an earlier tap do not
    // start playback again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no arguments and always
        // plays the loaded report's audio.
        target.onViewClicked();
      }
    });
    target.recyclerViewLine = finder.findRequiredViewAsType(source, R.id.recycler_view_line, "field 'recyclerViewLine'", RecyclerView.class);
    target.tvCreateName = finder.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTypeName = finder.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.tvDate = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTakeName = null;
    target.tvTakePhone = null;
    target.tvFlag = null;
    target.tvDesc = null;
    target.recyclerView = null;
    target.audioBgImge = null;
    target.voicetime = null;
    target.playVoice = null;
    target.recyclerViewLine = null;
    target.tvCreateName = null;
    target.tvTypeName = null;

    // Removing the listener releases the anonymous listener, which holds the activity, from the
    // view.
    viewPlayVoice.setOnClickListener(null);
    viewPlayVoice = null;
  }
}
