/*
 * Butter Knife binding for the header holder: the constructor fills each of the holder's view
 * fields from the source by id and routes debounced clicks on the parent row to the holder's
 * onViewClicked. unbind later clears those fields and the listener. The constructor must run
 * before unbind, and unbind may be called only once.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class SpecialInfoAdapter$HeaderViewHolder_ViewBinding<T extends SpecialInfoAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the holder's own field has been
   * nulled.
   */
  private View rlParentView;

  public SpecialInfoAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    rlParentView = view;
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
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.tvNum = null;
    target.vLine = null;
    target.rlParent = null;

    rlParentView.setOnClickListener(null);
    rlParentView = null;

    this.target = null;
  }
}
