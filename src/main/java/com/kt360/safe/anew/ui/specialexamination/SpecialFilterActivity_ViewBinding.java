/*
 * Finds each required view in the source, stores it in the matching field of the activity, and
 * routes clicks on the four text buttons to the activity's onViewClicked. The four clickable views
 * are also kept here so that unbind can remove their listeners. unbind first calls the superclass
 * and then clears every activity field that the constructor set. A missing view or one of the
 * wrong type makes the finder calls fail while the constructor runs.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class SpecialFilterActivity_ViewBinding<T extends SpecialFilterActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * These references let unbind detach the click listeners even after the activity's own fields
   * have been set to null.
   */
  private View viewStart;
  private View viewEnd;
  private View viewReset;
  private View viewSure;

  public SpecialFilterActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base class binds its own views first, before this class binds the filter views.
    super(target, finder, source);

    View view;
    // If the view is missing, the finder uses this description string in its error.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcvCalender = finder.findRequiredViewAsType(source, R.id.mcv_calender, "field 'mcvCalender'", MaterialCalendarView.class);
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewStatus = finder.findRequiredViewAsType(source, R.id.recycler_view_status, "field 'recyclerViewStatus'", RecyclerView.class);
    target.llStatus = finder.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.recyclerViewType = finder.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewLevel = finder.findRequiredViewAsType(source, R.id.recycler_view_level, "field 'recyclerViewLevel'", RecyclerView.class);
    target.recyclerViewSort = finder.findRequiredViewAsType(source, R.id.recycler_view_sort, "field 'recyclerViewSort'", RecyclerView.class);
    target.tv_date_text = finder.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tv_date_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable first, so its fields can still be cleared after
    // super.unbind runs.
    T target = this.target;

    super.unbind();

    target.tvStart = null;
    target.tvEnd = null;
    target.mcvCalender = null;
    target.tvReset = null;
    target.tvSure = null;
    target.recyclerViewStatus = null;
    target.llStatus = null;
    target.recyclerViewType = null;
    target.recyclerViewLevel = null;
    target.recyclerViewSort = null;
    target.tv_date_text = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the target
    // activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
