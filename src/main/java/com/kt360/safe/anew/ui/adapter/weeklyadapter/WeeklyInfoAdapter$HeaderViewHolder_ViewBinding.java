/*
 * Wires a WeeklyInfoAdapter header holder to its layout. The constructor looks up each required
 * view, assigns it to the holder's fields and routes clicks on the header row to the holder's
 * onViewClicked. unbind reverses all of this, and it may run only once.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class WeeklyInfoAdapter$HeaderViewHolder_ViewBinding<T extends WeeklyInfoAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the header row view.
   */
  private View view2131297471;

  public WeeklyInfoAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Looked up as a plain View first, so the same reference can be cast into rlParent and also
    // receive the click listener.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    view2131297471 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // holder, so one tap toggles the section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is nulled as the last step of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.tvNum = null;
    target.vLine = null;
    target.rlParent = null;

    view2131297471.setOnClickListener(null);
    view2131297471 = null;

    this.target = null;
  }
}
