/*
 * Hands ButterKnife a DailyPointTypeSelectActivity_ViewBinding that binds the given activity's
 * views.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPointTypeSelectActivity_ViewBinder implements ViewBinder<DailyPointTypeSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyPointTypeSelectActivity target, Object source) {
    return new DailyPointTypeSelectActivity_ViewBinding<>(target, finder, source);
  }
}
