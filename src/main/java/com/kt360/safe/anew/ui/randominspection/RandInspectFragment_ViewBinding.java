/*
 * Fills the fragment's recyclerView and swipeLayout fields from the inflated layout and clears
 * them again on unbind. The constructor lets the base binding run first, then looks up each view
 * by id. The Butter Knife finder raises an error naming the field if a view is missing or of
 * another type.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class RandInspectFragment_ViewBinding<T extends RandInspectFragment> extends BaseFragment_ViewBinding<T> {
  public RandInspectFragment_ViewBinding(T target, Finder finder, Object source) {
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
