/*
 * Connects a news-area header holder to its views. The constructor fills the holder's three view
 * fields and sends debounced clicks on the select icon and on the parent row to the holder's
 * onViewClicked(View). unbind reverses this. It clears the fields and listeners and drops the
 * target, so a second unbind finds target null and throws.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class NewsAreaAdapter$HeaderViewHolder_ViewBinding<T extends NewsAreaAdapter.HeaderViewHolder> implements Unbinder {
  /**
   * Needed by unbind to clear the holder's fields. It is set to null there, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View ivParentSelectView;

  private View rlParentView;

  public NewsAreaAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // A single lookup serves both the field and the listener, so the raw View is held before it is
    // cast.
    view = finder.findRequiredView(source, R.id.iv_parent_select, "field 'ivParentSelect' and method 'onViewClicked'");
    target.ivParentSelect = finder.castView(view, R.id.iv_parent_select, "field 'ivParentSelect'", ImageView.class);
    ivParentSelectView = view;
    // Both clickable views call the same holder method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_parent, "method 'onViewClicked'");
    rlParentView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.ivParentSelect = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released holder.
    ivParentSelectView.setOnClickListener(null);
    ivParentSelectView = null;
    rlParentView.setOnClickListener(null);
    rlParentView = null;

    this.target = null;
  }
}
