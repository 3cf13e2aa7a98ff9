/*
 * Binds a SpecialExaminationFragment's recycler view and swipe-refresh layout from its root view
 * through ButterKnife's Finder, after the base fragment binding has bound its own views. On
 * unbind, the two fields are cleared again.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class SpecialExaminationFragment_ViewBinding<T extends SpecialExaminationFragment> extends BaseFragment_ViewBinding<T> {
  public SpecialExaminationFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    // The local copy keeps the target at hand for clearing its fields, whatever super.unbind does
    // to this.target.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
