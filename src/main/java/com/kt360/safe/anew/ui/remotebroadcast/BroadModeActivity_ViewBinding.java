/*
 * Binds BroadModeActivity's five view fields from the layout and routes clicks on tv_right to
 * onViewClicked. unbind clears those fields and removes the click listener, after the base binding
 * has handled the inherited fields.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;
import com.kt360.safe.anew.ui.widget.HorizontalCircleRollingView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class BroadModeActivity_ViewBinding<T extends BroadModeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * A separate reference to the clickable view is kept so unbind can detach its listener even
   * after target.tvRight has been cleared.
   */
  private View tvRightView;

  public BroadModeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // One lookup serves both the field and the click method, and the error text names both if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // A debouncing listener ignores rapid repeated taps, so one burst of taps sends only one
    // update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDateWeek = finder.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tvDateWeek'", TextView.class);
    target.mcvCalender = finder.findRequiredViewAsType(source, R.id.mcv_calender, "field 'mcvCalender'", MaterialCalendarView.class);
    target.hRollingViewModeWeather = finder.findRequiredViewAsType(source, R.id.hs_weathermode, "field 'hRollingViewModeWeather'", HorizontalCircleRollingView.class);
    target.hRollingViewModeLesson = finder.findRequiredViewAsType(source, R.id.hs_lessonmode, "field 'hRollingViewModeLesson'", HorizontalCircleRollingView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the fields below can still
    // be cleared.
    T target = this.target;

    super.unbind();

    target.tvRight = null;
    target.tvDateWeek = null;
    target.mcvCalender = null;
    target.hRollingViewModeWeather = null;
    target.hRollingViewModeLesson = null;

    // Removing the anonymous listener stops the view from holding a reference to the activity
    // after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
