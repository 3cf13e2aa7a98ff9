/*
 * Connects the fragment's annotated fields to views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each view by id in the source, checks its type and
 * assigns it to the fragment field. Four clickable views also get a debouncing listener and are
 * kept in private fields. unbind() nulls every fragment field and removes those four listeners,
 * which undoes the wiring from the constructor.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import com.kt360.safe.view.RoundProgressBar;

public class InspectionStaticsFragment_ViewBinding<T extends InspectionStaticsFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These four views are kept only so that unbind() can detach their click listeners.
   */
  private View tvDateView;
  private View tvProblemView;
  private View llPointView;
  private View llPersonView;

  public InspectionStaticsFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description when the id is missing from the layout. The
    // view is then cast and kept, because it needs both a field and a listener.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // A DebouncingOnClickListener filters out repeated taps in quick succession, so one tap
    // produces one onViewClicked call and one screen launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are found and type-checked in one call; a missing view or one
    // of the wrong class fails with the given field description.
    target.circleView = finder.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", RoundProgressBar.class);
    target.tvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvDone = finder.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvUndone = finder.findRequiredViewAsType(source, R.id.tv_undone, "field 'tvUndone'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = finder.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPointRate = finder.findRequiredViewAsType(source, R.id.tv_point_rate, "field 'tvPointRate'", TextView.class);
    target.tvPointTotal = finder.findRequiredViewAsType(source, R.id.tv_point_total, "field 'tvPointTotal'", TextView.class);
    target.tvPointDone = finder.findRequiredViewAsType(source, R.id.tv_point_done, "field 'tvPointDone'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
    target.llPoint = finder.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonRate = finder.findRequiredViewAsType(source, R.id.tv_person_rate, "field 'tvPersonRate'", TextView.class);
    target.tvPersonTotal = finder.findRequiredViewAsType(source, R.id.tv_person_total, "field 'tvPersonTotal'", TextView.class);
    target.tvPersonDone = finder.findRequiredViewAsType(source, R.id.tv_person_done, "field 'tvPersonDone'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment needs this view both for its spinner and to register itself as the refresh
    // listener in init.
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.clContainer = finder.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.tvDayPointRate = finder.findRequiredViewAsType(source, R.id.tv_day_point_rate, "field 'tvDayPointRate'", TextView.class);
    target.tvWeekPointRate = finder.findRequiredViewAsType(source, R.id.tv_week_point_rate, "field 'tvWeekPointRate'", TextView.class);
    target.tvMonthPointRate = finder.findRequiredViewAsType(source, R.id.tv_month_point_rate, "field 'tvMonthPointRate'", TextView.class);
    target.tvDayPersonRate = finder.findRequiredViewAsType(source, R.id.tv_day_person_rate, "field 'tvDayPersonRate'", TextView.class);
    target.tvWeekPersonRate = finder.findRequiredViewAsType(source, R.id.tv_week_person_rate, "field 'tvWeekPersonRate'", TextView.class);
    target.tvMonthPersonRate = finder.findRequiredViewAsType(source, R.id.tv_month_person_rate, "field 'tvMonthPersonRate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before the base class unbinds, then every view field is nulled
    // so the fragment keeps no references to the released views.
    T target = this.target;
    super.unbind();
    target.tvDate = null;
    target.circleView = null;
    target.tvRate = null;
    target.tvDone = null;
    target.tvUndone = null;
    target.tvProblem = null;
    target.tvPointRate = null;
    target.tvPointTotal = null;
    target.tvPointDone = null;
    target.llPoint = null;
    target.tvPersonRate = null;
    target.tvPersonTotal = null;
    target.tvPersonDone = null;
    target.llPerson = null;
    target.swipeLayout = null;
    target.clContainer = null;
    target.tvDayPointRate = null;
    target.tvWeekPointRate = null;
    target.tvMonthPointRate = null;
    target.tvDayPersonRate = null;
    target.tvWeekPersonRate = null;
    target.tvMonthPersonRate = null;
    // Each anonymous listener holds the fragment. Clearing it drops the view's reference back to
    // the fragment, and the stored view is released after that.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvProblemView.setOnClickListener(null);
    tvProblemView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
  }
}
