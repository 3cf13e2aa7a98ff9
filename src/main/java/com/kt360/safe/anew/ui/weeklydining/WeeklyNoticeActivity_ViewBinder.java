/*
 * Used by the binding library to bind a WeeklyNoticeActivity: bind builds a
 * WeeklyNoticeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyNoticeActivity_ViewBinder implements ViewBinder<WeeklyNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, WeeklyNoticeActivity target, Object source) {
    return new WeeklyNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
