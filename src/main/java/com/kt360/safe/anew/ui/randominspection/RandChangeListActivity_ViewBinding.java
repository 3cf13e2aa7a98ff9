/*
 * Butter Knife binding for RandChangeListActivity. The constructor fills the activity's recycler,
 * swipe layout and right-hand text view from the source after the base binding runs, and routes
 * that text view's clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling those three fields and detaching the listener.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandChangeListActivity_ViewBinding<T extends RandChangeListActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;

  public RandChangeListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Kept here so unbind can still detach the click listener after target.tvRight has been set to
    // null.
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
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
