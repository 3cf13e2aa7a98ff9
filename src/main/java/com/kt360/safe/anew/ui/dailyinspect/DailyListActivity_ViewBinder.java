/*
 * Creates the DailyListActivity_ViewBinding that looks up the activity's indicator and pager; the
 * returned Unbinder later clears them.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyListActivity_ViewBinder implements ViewBinder<DailyListActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyListActivity target, Object source) {
    return new DailyListActivity_ViewBinding<>(target, finder, source);
  }
}
