/*
 * Fills BroadFmActivity's list and swipe-layout fields from the inflated layout and clears them
 * again on unbind. The base binding handles the inherited fields first in both directions.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class BroadFmActivity_ViewBinding<T extends BroadFmActivity> extends BaseActivity_ViewBinding<T> {
  public BroadFmActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup fails when the id is absent or has another type, so the layout must
    // contain both views.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the fields below can still
    // be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
