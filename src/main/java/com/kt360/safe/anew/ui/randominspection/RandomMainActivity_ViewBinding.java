/*
 * Finds the three header views and the content frame in the source and stores them in
 * RandomMainActivity's fields. Clicks on the two tab buttons and the add icon are routed to the
 * single onViewClicked method, which tells them apart by view id. Each clickable view is also kept
 * here, so that unbind can remove its listener and drop every reference.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class RandomMainActivity_ViewBinding<T extends RandomMainActivity> extends SimpleActivity_ViewBinding<T> {
  private View btnTodayView;

  private View btnHistoryView;

  private View ivRightView;

  public RandomMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view surfaces at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    btnTodayView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame only receives fragments, so it gets no listener.
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be cleared
    // below.
    T target = this.target;

    super.unbind();

    target.btnToday = null;
    target.btnHistory = null;
    target.flContent = null;
    target.ivRight = null;

    // Listeners are removed so that the three views no longer call into the activity after unbind.
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
