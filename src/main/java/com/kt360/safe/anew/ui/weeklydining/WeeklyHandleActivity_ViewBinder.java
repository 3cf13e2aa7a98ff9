/*
 * Returns a new WeeklyHandleActivity_ViewBinding for the target, passing on the finder and the
 * view source.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyHandleActivity_ViewBinder implements ViewBinder<WeeklyHandleActivity> {
  @Override
  public Unbinder bind(Finder finder, WeeklyHandleActivity target, Object source) {
    return new WeeklyHandleActivity_ViewBinding<>(target, finder, source);
  }
}
