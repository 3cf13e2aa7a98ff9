/*
 * Binds the report list screen's recycler view, swipe-refresh layout and right-hand text view onto
 * the activity after the base binding has run. Debounced clicks on the text view go to
 * onViewClicked(). unbind() reverses all of this by clearing the fields and detaching the
 * listener.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class ReportListActivity_ViewBinding<T extends ReportListActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;

  public ReportListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // One view both fills tvRight and gets the click listener; it is also kept in tvRightView so
    // unbind() can still detach the listener after tvRight is cleared.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before super.unbind(), so the fields can still be nulled
    // afterwards; unbind runs once per binding, since a second call finds tvRightView already
    // null.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
