/*
 * Hands ButterKnife a DailyPointSelectActivity_ViewBinding for the given activity and view source,
 * which does the actual binding.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPointSelectActivity_ViewBinder implements ViewBinder<DailyPointSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyPointSelectActivity target, Object source) {
    return new DailyPointSelectActivity_ViewBinding<>(target, finder, source);
  }
}
