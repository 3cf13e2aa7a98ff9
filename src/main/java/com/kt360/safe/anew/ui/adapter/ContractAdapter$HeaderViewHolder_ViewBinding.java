/*
 * Looks up the header row's four views by id in source, stores them in the holder's fields, and
 * sends taps on the row container to the holder's onViewClicked through a debouncing listener.
 * unbind reverses all of this and may run only once.
 */
package com.kt360.safe.anew.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class ContractAdapter$HeaderViewHolder_ViewBinding<T extends ContractAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable container apart from target.rlParent so unbind can still detach its
   * listener.
   */
  private View rlParentView;

  public ContractAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // A single lookup both fills rlParent and receives the listener. A missing id throws, and the
    // message names the field and the method.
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
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.tvNum = null;
    target.rlParent = null;

    rlParentView.setOnClickListener(null);
    rlParentView = null;

    this.target = null;
  }
}
