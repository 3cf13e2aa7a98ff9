/*
 * Binds DailyPointSelectActivity's views for ButterKnife and wires its done button to
 * onViewClicked, then undoes all of this in unbind. Lookups go through the Finder, which fails
 * with the quoted field description when a view is missing.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyPointSelectActivity_ViewBinding<T extends DailyPointSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131297939;

  public DailyPointSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so the
    // result is not set and finish called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView1 = finder.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind() and then used to clear the bound fields.
    DailyPointSelectActivity target = (DailyPointSelectActivity) this.target;
    super.unbind();

    target.tvRight = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.swipeLayout = null;

    // Removes the listener and drops the held view, so the view no longer refers to the activity.
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
  }
}
