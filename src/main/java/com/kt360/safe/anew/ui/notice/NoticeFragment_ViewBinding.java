/*
 * Connects a NoticeFragment to its layout by filling the list and swipe layout fields. unbind
 * clears both after the base class has unbound its own views.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> extends BaseFragment_ViewBinding<T> {
  public NoticeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), which may clear the shared target reference.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
