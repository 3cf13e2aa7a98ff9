/*
 * Binds HomeBannerCheckFragment's recyclerView and swipeLayout to the views with ids recycler_view
 * and swipeLayout, after the BaseFragment bindings are done. unbind nulls both fields after the
 * parent unbind. A missing view, or a view of the wrong type, makes binding fail.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class HomeBannerCheckFragment_ViewBinding<T extends HomeBannerCheckFragment> extends BaseFragment_ViewBinding<T> {
  public HomeBannerCheckFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
