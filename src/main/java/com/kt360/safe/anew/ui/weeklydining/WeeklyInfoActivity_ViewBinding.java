/*
 * Connects WeeklyInfoActivity's list, swipe layout and two action buttons to views found in the
 * layout. Both buttons send taps to the same onViewClicked(View), which tells them apart by view
 * id. The button views are kept in fields so that unbind can detach their listeners after clearing
 * the activity's view fields.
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

public class WeeklyInfoActivity_ViewBinding<T extends WeeklyInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View tvCommitView;
  private View tvChangeView;

  public WeeklyInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The lookups are required: a missing id or a view of the wrong type fails during binding.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second button, and its view is stored separately
    // in tvChangeView.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyInfoActivity target = (WeeklyInfoActivity) this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvCommit = null;
    target.tvChange = null;

    // Detaching both listeners stops the views from keeping the activity reachable after
    // unbinding.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
