/*
 * Binds the home activity's nine view fields by id and attaches debouncing click listeners to five
 * of them, each forwarding to onViewClicked, so that method's switch only ever sees those five
 * ids. A new id added to its switch never fires unless it is also wired here. Clickable views are
 * kept in fields so unbind can detach their listeners. Unbind nulls the target's fields after the
 * base unbind, then removes each listener and drops the stored view.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyHomeActivity_ViewBinding<T extends DailyHomeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View ivDailyBackView;

  private View tvDateView;

  private View rlUncheckedView;

  private View rlCheckedView;

  private View ivScanView;

  public DailyHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Lookup and cast are split so the raw View can be stored and given a listener; both steps
    // throw if the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.iv_daily_back, "field 'ivDailyBack' and method 'onViewClicked'");
    target.ivDailyBack = finder.castView(view, R.id.iv_daily_back, "field 'ivDailyBack'", ImageView.class);
    ivDailyBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only field: bound without a listener and not stored for unbind.
    target.tvUnchecked = finder.findRequiredViewAsType(source, R.id.tv_unchecked, "field 'tvUnchecked'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_unchecked, "field 'rlUnchecked' and method 'onViewClicked'");
    target.rlUnchecked = finder.castView(view, R.id.rl_unchecked, "field 'rlUnchecked'", RelativeLayout.class);
    rlUncheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChecked = finder.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_checked, "field 'rlChecked' and method 'onViewClicked'");
    target.rlChecked = finder.castView(view, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    rlCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The greeting views are display-only, filled by getDate.
    target.tvDayHour = finder.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tvDayHour'", TextView.class);
    target.tvDayContent = finder.findRequiredViewAsType(source, R.id.tv_day_content, "field 'tvDayContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() so the target's fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.ivDailyBack = null;
    target.tvDate = null;
    target.tvUnchecked = null;
    target.rlUnchecked = null;
    target.tvChecked = null;
    target.rlChecked = null;
    target.ivScan = null;
    target.tvDayHour = null;
    target.tvDayContent = null;

    // Each listener holds the activity through its captured target, so removing it lets the views
    // stop referencing the activity.
    ivDailyBackView.setOnClickListener(null);
    ivDailyBackView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    rlUncheckedView.setOnClickListener(null);
    rlUncheckedView = null;
    rlCheckedView.setOnClickListener(null);
    rlCheckedView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
