/*
 * Fills the header icon, list and swipe layout fields of BroadResourceActivity. It also makes the
 * icon call onViewClicked, the method the activity marks for iv_right. unbind clears the fields
 * and takes the listener back off the icon.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * Binds the category list and the search button of BroadResourceActivity.
 */
public class BroadResourceActivity_ViewBinding<T extends BroadResourceActivity> extends BaseActivity_ViewBinding<T> {
  private View ivRightView;

  public BroadResourceActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debounced, so a quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // Removing the listener drops the icon's reference to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
