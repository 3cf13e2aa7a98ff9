/*
 * Runs the base fragment binding, then looks up the RecyclerView and SwipeRefreshLayout by id,
 * failing at bind time if either is absent or of another type. unbind lets the base class unbind
 * first and then nulls both fields, so the fragment drops its view references.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class DailyListFragment_ViewBinding<T extends DailyListFragment> extends BaseFragment_ViewBinding<T> {
  public DailyListFragment_ViewBinding(final T target, Finder finder, Object source) {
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
