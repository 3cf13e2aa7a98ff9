/*
 * Finds the confirm text view, the recycler view and the refresh layout in the source and stores
 * them in BroadCancelActivity's fields. Only the confirm view gets a click handler, which forwards
 * to onViewClicked. unbind drops the three fields and that one listener.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * Binds the task list and the confirm button of BroadCancelActivity.
 */
public class BroadCancelActivity_ViewBinding<T extends BroadCancelActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;

  public BroadCancelActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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

    target.tvRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // The confirm view is kept in tvRightView so that its listener can be removed here.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
