/*
 * Looks up the swipe layout and the list of BroadCommTaskFragment after the base fragment binding
 * has run, and stores them in its fields; unbind clears them again.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

/**
 * Binds the common task list of BroadCommTaskFragment.
 */
public class BroadCommTaskFragment_ViewBinding<T extends BroadCommTaskFragment> extends BaseFragment_ViewBinding<T> {
  public BroadCommTaskFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local because super.unbind() runs before these fields are nulled.
    T target = this.target;
    super.unbind();

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
