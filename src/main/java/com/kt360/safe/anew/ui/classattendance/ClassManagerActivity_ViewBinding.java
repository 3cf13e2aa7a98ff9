/*
 * Fills ClassManagerActivity's view fields from source and sends clicks on the class row, date row
 * and leave button to onViewClicked. unbind undoes both steps. Each lookup is required: a missing
 * id throws, and the message names the quoted field or method. The three clicked views are kept in
 * fields so their listeners can be detached later.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ClassManagerActivity_ViewBinding<T extends ClassManagerActivity> extends BaseActivity_ViewBinding<T> {
  private View llClassView;

  private View llDateView;

  private View tvLeaveView;

  public ClassManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
    // A debouncing listener ignores rapid repeat taps, so one fast double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leave, "method 'onViewClicked'");
    tvLeaveView = view;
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
    // After this call, the activity's view fields are null. Any callback that still runs
    // afterwards, such as a late presenter response touching swipeLayout, would dereference null.
    super.unbind();

    target.tvClass = null;
    target.tvDate = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // Detaching the listeners drops their references to the activity.
    llClassView.setOnClickListener(null);
    llClassView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvLeaveView.setOnClickListener(null);
    tvLeaveView = null;
  }
}
