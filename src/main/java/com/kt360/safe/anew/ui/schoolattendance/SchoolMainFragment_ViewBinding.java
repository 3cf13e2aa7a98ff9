/*
 * Binds the school attendance fragment's nine display views as fields after the base binding has
 * run. It then finds the four count rows and sends debounced clicks on each one to
 * onViewClicked(View), which tells them apart by view id. The rows have no fields on the fragment;
 * the binding keeps them itself so unbind() can remove their listeners after clearing the nine
 * fields.
 */
package com.kt360.safe.anew.ui.schoolattendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import com.scrollablelayout.ScrollableLayout;

// Generated code from Butter Knife. Do not modify!
public class SchoolMainFragment_ViewBinding<T extends SchoolMainFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These four references exist only for unbind(); nothing else reads them.
   */
  private View llSickNumView;

  private View llThingNumView;

  private View llArriveNumView;

  private View llOutNumView;

  public SchoolMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvSchoolRate = finder.findRequiredViewAsType(source, R.id.tv_school_rate, "field 'tvSchoolRate'", TextView.class);
    target.tvSchoolNum = finder.findRequiredViewAsType(source, R.id.tv_school_num, "field 'tvSchoolNum'", TextView.class);
    target.tvSickNum = finder.findRequiredViewAsType(source, R.id.tv_sick_num, "field 'tvSickNum'", TextView.class);
    target.tvThingNum = finder.findRequiredViewAsType(source, R.id.tv_thing_num, "field 'tvThingNum'", TextView.class);
    target.tvCutNum = finder.findRequiredViewAsType(source, R.id.tv_cut_num, "field 'tvCutNum'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.slRoot = finder.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", ScrollableLayout.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view;
    // Each row is required: a layout missing ll_sick_num, or any of the other three ids, makes
    // binding throw rather than leaving the row inert.
    view = finder.findRequiredView(source, R.id.ll_sick_num, "method 'onViewClicked'");
    llSickNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the fragment's single handler switch on the clicked row's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_thing_num, "method 'onViewClicked'");
    llThingNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_arrive_num, "method 'onViewClicked'");
    llArriveNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_out_num, "method 'onViewClicked'");
    llOutNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the nine fields can still be nulled through it.
    T target = this.target;
    super.unbind();

    target.tvSchoolRate = null;
    target.tvSchoolNum = null;
    target.tvSickNum = null;
    target.tvThingNum = null;
    target.tvCutNum = null;
    target.recyclerView = null;
    target.slRoot = null;
    target.swipeLayout = null;
    target.tvTotal = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, and the saved
    // rows are then nulled, so unbind() runs only once per binding.
    llSickNumView.setOnClickListener(null);
    llSickNumView = null;
    llThingNumView.setOnClickListener(null);
    llThingNumView = null;
    llArriveNumView.setOnClickListener(null);
    llArriveNumView = null;
    llOutNumView.setOnClickListener(null);
    llOutNumView = null;
  }
}
