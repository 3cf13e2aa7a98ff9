/*
 * Looks up the item row's five views by id in source, stores them in the holder's fields, and
 * sends taps on the row container to the holder's onViewClicked through a debouncing listener.
 * unbind nulls the fields and detaches that listener, and it may run only once.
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

public class ContractAdapter$ItemViewHolder_ViewBinding<T extends ContractAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable container separately from target.rlChild so unbind can remove its listener
   * after the field is nulled.
   */
  private View rlChildView;

  public ContractAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headPhoto = finder.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.tvChildName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    View view;
    // One lookup fills rlChild and also gets the click listener. A missing id throws, and the
    // message names both the field and onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_child, "field 'rlChild' and method 'onViewClicked'");
    target.rlChild = finder.castView(view, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
    rlChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headPhoto = null;
    target.tvChildName = null;
    target.tvRoleName = null;
    target.rlChild = null;
    target.tvStatus = null;

    rlChildView.setOnClickListener(null);
    rlChildView = null;

    this.target = null;
  }
}
