/*
 * Looks up the list's recycler view and its swipe-refresh container and stores them in the area
 * activity's fields, failing with the given description if either is absent; unbind reads the
 * target first, runs the superclass unbind, then clears both fields.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialAreaActivity_ViewBinding<T extends SpecialAreaActivity> extends BaseActivity_ViewBinding<T> {
  public SpecialAreaActivity_ViewBinding(T target, Finder finder, Object source) {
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
