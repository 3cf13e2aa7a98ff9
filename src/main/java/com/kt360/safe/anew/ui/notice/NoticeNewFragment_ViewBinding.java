/*
 * Binds NoticeNewFragment's RecyclerView and SwipeRefreshLayout after the parent binding runs, and
 * clears both fields on unbind.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class NoticeNewFragment_ViewBinding<T extends NoticeNewFragment> extends BaseFragment_ViewBinding<T> {
  public NoticeNewFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held locally before super.unbind so the fields below can still be cleared.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
