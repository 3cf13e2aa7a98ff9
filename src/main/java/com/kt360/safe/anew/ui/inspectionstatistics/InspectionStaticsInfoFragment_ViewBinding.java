/*
 * Fills the fragment's recycler and swipe-layout fields from its view after the base binding has
 * done its part. unbind sets them back to null, so the fragment holds no views once its view is
 * released.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class InspectionStaticsInfoFragment_ViewBinding<T extends InspectionStaticsInfoFragment> extends BaseFragment_ViewBinding<T> {
  public InspectionStaticsInfoFragment_ViewBinding(T target, Finder finder, Object source) {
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
