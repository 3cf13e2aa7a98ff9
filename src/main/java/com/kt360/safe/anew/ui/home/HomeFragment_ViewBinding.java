/*
 * Binds HomeFragment's list, refresh layout and right-hand image button by id, and routes taps on
 * that button to onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseFragment_ViewBinding<T> {
  private View ivRightView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the ivRight field and the click handler. The
    // DebouncingOnClickListener drops repeated taps that come in too quickly.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The raw view is kept here as well, so unbind can still detach its listener after the target
    // field is nulled.
    ivRightView = view;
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
    target.ivRight = null;

    // Removing the listener stops the view from keeping a reference to the fragment after unbind.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
