/*
 * Butter Knife binder that creates a DailyExceptionActivity_ViewBinding, which looks up the
 * activity's views and wires its click handlers.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyExceptionActivity_ViewBinder implements ViewBinder<DailyExceptionActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyExceptionActivity target, Object source) {
    return new DailyExceptionActivity_ViewBinding<>(target, finder, source);
  }
}
