/*
 * Binds a WeeklyInfoActivity by creating its view binding, which also serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyInfoActivity_ViewBinder implements ViewBinder<WeeklyInfoActivity> {
  @Override public Unbinder bind(Finder finder, WeeklyInfoActivity target, Object source) {
    return new WeeklyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
