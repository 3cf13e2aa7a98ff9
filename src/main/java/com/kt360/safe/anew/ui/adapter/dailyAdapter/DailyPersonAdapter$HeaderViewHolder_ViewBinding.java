/*
 * Binds a header holder's views by resource id and routes taps on the select icon and on the whole
 * header row to the holder's onViewClicked, which tells the two apart by view id. The constructor
 * fills the holder fields. Afterwards unbind may run only once, and it clears those fields and
 * both listeners.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyPersonAdapter$HeaderViewHolder_ViewBinding<T extends DailyPersonAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  private View ivParentSelectView;

  private View rlParentView;

  public DailyPersonAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    // The select icon is both a bound field and a click source, so it is looked up once and then
    // cast to ImageView.
    view = finder.findRequiredView(source, R.id.iv_parent_select, "field 'ivParentSelect' and method 'onViewClicked'");
    target.ivParentSelect = finder.castView(view, R.id.iv_parent_select, "field 'ivParentSelect'", ImageView.class);
    ivParentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The header row is only a click source and has no field on the holder, so only the view is
    // kept for unbind.
    view = finder.findRequiredView(source, R.id.rl_parent, "method 'onViewClicked'");
    rlParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.ivParentSelect = null;

    ivParentSelectView.setOnClickListener(null);
    ivParentSelectView = null;
    rlParentView.setOnClickListener(null);
    rlParentView = null;

    this.target = null;
  }
}
