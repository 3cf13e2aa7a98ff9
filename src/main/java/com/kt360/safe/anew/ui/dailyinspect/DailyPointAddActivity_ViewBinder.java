/*
 * Creates the DailyPointAddActivity_ViewBinding that fills the form's views and click handlers;
 * the returned Unbinder later detaches them.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPointAddActivity_ViewBinder implements ViewBinder<DailyPointAddActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyPointAddActivity target, Object source) {
    return new DailyPointAddActivity_ViewBinding<>(target, finder, source);
  }
}
