/*
 * After the base binding runs, looks up the required RecyclerView (recycler_view) and
 * SwipeRefreshLayout (swipeLayout) in the source and stores them in the activity. unbind clears
 * both fields after the base unbind.
 */
package com.kt360.safe.anew.ui.emergency;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PlanHistoryListActivity_ViewBinding<T extends PlanHistoryListActivity> extends BaseActivity_ViewBinding<T> {
  public PlanHistoryListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Both fields are nulled so the activity keeps no references to the views once unbound.
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
