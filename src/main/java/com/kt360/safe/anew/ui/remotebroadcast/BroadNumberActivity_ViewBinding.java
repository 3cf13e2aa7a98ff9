/*
 * Sets the list and swipe layout fields of BroadNumberActivity once the base activity binding has
 * run. unbind clears them again after the base has released its own bindings.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

/**
 * Finds the list views of BroadNumberActivity; a missing id fails as soon as the view is found.
 */
public class BroadNumberActivity_ViewBinding<T extends BroadNumberActivity> extends SimpleActivity_ViewBinding<T> {
  public BroadNumberActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() comes before these fields are cleared.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
