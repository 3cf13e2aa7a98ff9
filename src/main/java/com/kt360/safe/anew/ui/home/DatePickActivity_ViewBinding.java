/*
 * Finds DatePickActivity's calendar, wheels, layouts and buttons by resource id and stores them in
 * its fields. It sends taps on tv_right, iv_now and iv_timing to the activity's onViewClicked. The
 * parent binding runs first. unbind clears every field and removes the three listeners.
 */
package com.kt360.safe.anew.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.contrarywind.view.WheelView;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DatePickActivity_ViewBinding<T extends DatePickActivity> extends SimpleActivity_ViewBinding<T> {
  private View tvRightClick;
  private View ivNowClick;
  private View ivTimingClick;

  /**
   * Each lookup is required, so a missing id, or a view that is not of the expected type, throws
   * while binding.
   */
  public DatePickActivity_ViewBinding(final T target, Finder finder, Object source) {
	super(target, finder, source);

	View view;
	// The view is kept as a plain View so the same reference can be cast into the field, saved for
	// unbind, and given a listener.
	view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
	target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
	tvRightClick = view;
	// Rapid repeated taps are dropped. The tapped view is passed on so that onViewClicked can
	// switch on its id.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	// The calendar, the three wheels and the two layouts take no clicks, so they go straight into
	// their fields.
	target.mcvCalender = finder.findRequiredViewAsType(source, R.id.mcv_calender, "field 'mcvCalender'", MaterialCalendarView.class);
	target.hourWheelView = finder.findRequiredViewAsType(source, R.id.hour, "field 'hourWheelView'", WheelView.class);
	target.minutesWheelView = finder.findRequiredViewAsType(source, R.id.minutes, "field 'minutesWheelView'", WheelView.class);
	target.secondsWheelView = finder.findRequiredViewAsType(source, R.id.sencond, "field 'secondsWheelView'", WheelView.class);
	target.llTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
	target.llBroad = finder.findRequiredViewAsType(source, R.id.ll_broad, "field 'llBroad'", LinearLayout.class);
	view = finder.findRequiredView(source, R.id.iv_now, "field 'ivNow' and method 'onViewClicked'");
	target.ivNow = finder.castView(view, R.id.iv_now, "field 'ivNow'", ImageView.class);
	ivNowClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	view = finder.findRequiredView(source, R.id.iv_timing, "field 'ivTiming' and method 'onViewClicked'");
	target.ivTiming = finder.castView(view, R.id.iv_timing, "field 'ivTiming'", ImageView.class);
	ivTimingClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
  }

  @Override
  public void unbind() {
	// The target is read before super.unbind() runs, so its fields can still be cleared
	// afterwards.
	T target = this.target;
	super.unbind();
	target.tvRight = null;
	target.mcvCalender = null;
	target.hourWheelView = null;
	target.minutesWheelView = null;
	target.secondsWheelView = null;
	target.llTime = null;
	target.llBroad = null;
	target.ivNow = null;
	target.ivTiming = null;
	// Removing the listeners before setting the saved views to null means unbind can run only
	// once.
	tvRightClick.setOnClickListener(null);
	tvRightClick = null;
	ivNowClick.setOnClickListener(null);
	ivNowClick = null;
	ivTimingClick.setOnClickListener(null);
	ivTimingClick = null;
  }
}
