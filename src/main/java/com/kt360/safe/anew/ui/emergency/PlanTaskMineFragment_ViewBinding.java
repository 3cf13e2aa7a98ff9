/*
 * Binds the fragment's recycler view from its layout on construction and clears that field in
 * unbind, after the base binding has run its own unbind.
 */
package com.kt360.safe.anew.ui.emergency;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class PlanTaskMineFragment_ViewBinding<T extends PlanTaskMineFragment> extends BaseFragment_ViewBinding<T> {
  public PlanTaskMineFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with an error naming the field if the layout has no recycler_view.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
  }
}
