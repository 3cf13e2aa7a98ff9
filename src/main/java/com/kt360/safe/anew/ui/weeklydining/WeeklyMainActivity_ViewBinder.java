/*
 * Used by the binding library to bind a WeeklyMainActivity: bind builds a
 * WeeklyMainActivity_ViewBinding and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyMainActivity_ViewBinder implements ViewBinder<WeeklyMainActivity> {
  @Override
  public Unbinder bind(Finder finder, WeeklyMainActivity target, Object source) {
    return new WeeklyMainActivity_ViewBinding<>(target, finder, source);
  }
}
