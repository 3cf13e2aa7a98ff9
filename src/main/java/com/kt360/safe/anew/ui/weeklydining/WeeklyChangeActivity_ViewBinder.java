/*
 * Binds a WeeklyChangeActivity by passing the finder, target and source to a new
 * WeeklyChangeActivity_ViewBinding and returning it as the Unbinder.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyChangeActivity_ViewBinder implements ViewBinder<WeeklyChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, WeeklyChangeActivity target, Object source) {
    return new WeeklyChangeActivity_ViewBinding<>(target, finder, source);
  }
}
