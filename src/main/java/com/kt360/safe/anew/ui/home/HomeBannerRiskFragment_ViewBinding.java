/*
 * Fills the fragment's recyclerView and swipeLayout with views found by id in the source after the
 * base binding has run, and nulls them again on unbind.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class HomeBannerRiskFragment_ViewBinding<T extends HomeBannerRiskFragment> extends BaseFragment_ViewBinding<T> {
  public HomeBannerRiskFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // the view has another type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local first so the fields can still be cleared after the base unbind
    // runs.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
