/*
 * Fills the header holder's four view fields by id from the source and routes debounced taps on
 * the parent row to the holder's onViewClicked. The constructor does all lookups and wiring.
 * unbind nulls the fields, removes the click listener and clears target, so it can succeed only
 * once.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class BroadTaskAdapter$HeaderViewHolder_ViewBinding<T extends BroadTaskAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can still remove the click listener after the holder's rlParent field has been
   * nulled.
   */
  private View rlParentClickView;

  public BroadTaskAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // One lookup serves both the rlParent field and the click listener, and the message names both
    // uses, so a layout missing this id reports both.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    rlParentClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.tvNum = null;
    target.rlParent = null;

    rlParentClickView.setOnClickListener(null);
    rlParentClickView = null;

    this.target = null;
  }
}
