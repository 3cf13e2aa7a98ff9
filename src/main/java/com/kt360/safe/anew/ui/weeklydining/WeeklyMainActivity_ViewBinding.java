/*
 * After the base binding runs, finds the activity's views, stores them in its fields and routes
 * clicks on the date row to onViewClicked; unbind undoes all of this in the same class.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class WeeklyMainActivity_ViewBinding<T extends WeeklyMainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can detach the click listener from the date row.
   */
  private View llDateView;

  public WeeklyMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Required lookups fail if a view is missing or has another type, so the layout ids and the
    // field types must match.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    // The debouncing listener drops rapid repeated clicks, so a fast double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyMainActivity target = (WeeklyMainActivity) this.target;

    // The base unbind runs first; then this class's fields and listener are cleared so the
    // activity keeps no stale views.
    super.unbind();

    target.tvDate = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
