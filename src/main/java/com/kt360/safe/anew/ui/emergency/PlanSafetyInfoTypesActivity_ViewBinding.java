/*
 * Looks up the activity's three views by id from the source and assigns them to its fields after
 * the base binding runs; unbind clears them again.
 */
package com.kt360.safe.anew.ui.emergency;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PlanSafetyInfoTypesActivity_ViewBinding<T extends PlanSafetyInfoTypesActivity> extends BaseActivity_ViewBinding<T> {
  public PlanSafetyInfoTypesActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails with the quoted field name if the id is not in the layout or the view has
    // a different type.
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields drops the activity's references to the views once unbinding runs.
    target.tvRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
