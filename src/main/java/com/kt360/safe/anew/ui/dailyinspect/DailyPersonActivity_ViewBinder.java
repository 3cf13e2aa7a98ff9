/*
 * Creates the DailyPersonActivity_ViewBinding that performs the view lookups and click wiring for
 * a given activity and source.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPersonActivity_ViewBinder implements ViewBinder<DailyPersonActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyPersonActivity target, Object source) {
    return new DailyPersonActivity_ViewBinding<>(target, finder, source);
  }
}
