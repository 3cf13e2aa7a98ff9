/*
 * Wires NoticeNewActivity's layout into its fields and click handlers, and undoes that wiring on
 * unbind. The constructor runs the parent binding first. It then looks up each required view by
 * resource id, and the quoted text names the field in Butter Knife's error if a view is absent or
 * of the wrong type. Taps on reset, confirm and close all go to the activity's single
 * onViewClicked, which tells them apart by view id. The three clickable views are kept in fields
 * so unbind can detach their listeners after clearing the activity's references.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NoticeNewActivity_ViewBinding<T extends NoticeNewActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; tv_reset is both a bound field and a click
   * source.
   */
  private View tvResetView;

  private View tvSureView;

  private View ivCloseView;

  public NoticeNewActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvDailyList = finder.findRequiredViewAsType(source, R.id.tv_daily_list, "field 'tvDailyList'", TextView.class);
    target.flFilter = finder.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
    target.mcvCalender = finder.findRequiredViewAsType(source, R.id.mcv_calender, "field 'mcvCalender'", MaterialCalendarView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once with findRequiredView because the same view serves both the tvReset field and
    // the listener; castView then checks its type.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.drawerlayout = finder.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.tv_text_type = finder.findRequiredViewAsType(source, R.id.tv_text_type, "field 'tv_text_type'", TextView.class);
    // iv_close has no field on the activity; it is bound only for its click handler, so
    // ivCloseView is the only reference to it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured into a local before super.unbind runs, so the nulling below still
    // reaches the activity even if the parent clears its own reference.
    T target = this.target;

    super.unbind();

    target.magicIndicator = null;
    target.tvDailyList = null;
    target.flFilter = null;
    target.vpLogin = null;
    target.mcvCalender = null;
    target.recyclerView = null;
    target.tvReset = null;
    target.tvSure = null;
    target.drawerlayout = null;
    target.tv_text_type = null;

    // Listeners are removed through the saved views rather than the target fields nulled above;
    // for iv_close this saved view is the only handle.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
