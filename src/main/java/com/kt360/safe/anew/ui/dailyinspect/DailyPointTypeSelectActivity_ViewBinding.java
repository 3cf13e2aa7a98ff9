/*
 * Binds the list and refresh layout of DailyPointTypeSelectActivity for ButterKnife and clears
 * them in unbind. Each lookup fails with the quoted field description if the layout lacks that
 * view.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyPointTypeSelectActivity_ViewBinding<T extends DailyPointTypeSelectActivity> extends BaseActivity_ViewBinding<T> {
  public DailyPointTypeSelectActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyPointTypeSelectActivity target = (DailyPointTypeSelectActivity) this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
