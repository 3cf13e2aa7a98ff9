/*
 * Binds SpecialSchoolActivity's views by layout id and routes clicks on iv_right and tv_cancel to
 * onViewClicked. The constructor looks up each required view, assigns it to the activity field and
 * attaches the click listeners. unbind reverses this: it clears the activity's view fields and
 * detaches the listeners. Views are required, so a layout without one of these ids fails at bind
 * time.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialSchoolActivity_ViewBinding<T extends SpecialSchoolActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listeners from the same views.
   */
  private View ivRightView;

  private View tvCancelView;

  public SpecialSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The description text names the field in the error raised if the id is missing or has the
    // wrong type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    target.keyWorldsView = null;
    target.tvCancel = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
