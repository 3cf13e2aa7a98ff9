/*
 * Fills the patrol point selection screen's fields: the "完成" text view, the two lists and the
 * swipe refresh layout. Only the text view gets a click listener, which calls the target's
 * no-argument onViewClicked. unbind() clears all four fields and removes that listener.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PatrolPointSelectActivity_ViewBinding<T extends PatrolPointSelectActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131297939;

  public PatrolPointSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    // The debouncing listener suppresses repeated fast taps, which would otherwise send the
    // binding request more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.recyclerView1 = finder.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.swipeLayout = null;

    // Removing the listener releases the view's reference to the target held by the anonymous
    // listener.
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
  }
}
