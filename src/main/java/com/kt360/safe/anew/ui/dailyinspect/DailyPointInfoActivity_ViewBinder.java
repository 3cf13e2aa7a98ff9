package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills the point detail screen's fields and click handlers.
 */
public final class DailyPointInfoActivity_ViewBinder implements ViewBinder<DailyPointInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyPointInfoActivity target, Object source) {
    // Each bind call creates a new binding; the returned Unbinder releases it.
    return new DailyPointInfoActivity_ViewBinding<>(target, finder, source);
  }
}
