/*
 * Wires NewsFilterActivity's view fields and click handling for ButterKnife. The constructor finds
 * each required view by id in the source, casts it to the field's type and stores it on the
 * activity. The six clickable views also get a debouncing listener that forwards to onViewClicked,
 * and their View references are kept here. unbind clears the activity's fields and uses those kept
 * references to detach the listeners, so it must follow the constructor.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class NewsFilterActivity_ViewBinding<T extends NewsFilterActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept apart from the activity's fields so unbind can still reach the clickable views to remove
   * their listeners after those fields are nulled.
   */
  private View tvStartView;
  private View tvEndView;
  private View tvResetView;
  private View tvSureView;
  private View llPointView;
  private View llAreaView;

  public NewsFilterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // field and method in that error, so a removed or renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, which keeps a
    // double tap from running onViewClicked twice, for example finishing with a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mcvCalender = finder.findRequiredViewAsType(source, R.id.mcv_calender, "field 'mcvCalender'", MaterialCalendarView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
    target.llPoint = finder.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLevel = finder.findRequiredViewAsType(source, R.id.recycler_view_level, "field 'recyclerViewLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so the fields below are cleared on the same activity whatever
    // super.unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.tvStart = null;
    target.tvEnd = null;
    target.mcvCalender = null;
    target.recyclerView = null;
    target.tvPoint = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llPoint = null;
    target.tvArea = null;
    target.llArea = null;
    target.recyclerViewLevel = null;

    // Each listener captures the activity, so removing it from the view drops that reference
    // before the kept View is released.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
  }
}
