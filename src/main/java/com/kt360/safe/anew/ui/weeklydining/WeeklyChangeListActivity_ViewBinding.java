/*
 * Looks up the required RecyclerView and SwipeRefreshLayout of a WeeklyChangeListActivity and
 * stores them in its fields after the base binding runs; unbind later clears the same fields.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class WeeklyChangeListActivity_ViewBinding<T extends WeeklyChangeListActivity> extends BaseActivity_ViewBinding<T> {
  public WeeklyChangeListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
