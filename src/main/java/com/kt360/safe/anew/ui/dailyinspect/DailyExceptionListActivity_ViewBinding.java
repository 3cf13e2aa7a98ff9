/*
 * Finds the activity's RecyclerView and SwipeRefreshLayout by id in the source and assigns them to
 * its fields; unbind clears them after the base binding.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyExceptionListActivity_ViewBinding<T extends DailyExceptionListActivity> extends BaseActivity_ViewBinding<T> {
  public DailyExceptionListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if the id is missing from the layout or the view is of another type, so the layout
    // must contain both views.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    // Held in a local before super.unbind() so the fields can still be cleared after the base
    // unbind runs.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
