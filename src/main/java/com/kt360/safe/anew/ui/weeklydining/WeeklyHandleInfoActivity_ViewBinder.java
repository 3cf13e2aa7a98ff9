/*
 * Binds a WeeklyHandleInfoActivity by creating its view binding, which also serves as the
 * Unbinder.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyHandleInfoActivity_ViewBinder implements ViewBinder<WeeklyHandleInfoActivity> {
  @Override public Unbinder bind(Finder finder, WeeklyHandleInfoActivity target, Object source) {
    return new WeeklyHandleInfoActivity_ViewBinding<>(target, finder, source);
  }
}
