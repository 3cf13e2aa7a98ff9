/*
 * Binds a WeeklyChangeListActivity by passing the finder, target and source to a new
 * WeeklyChangeListActivity_ViewBinding and returning it as the Unbinder.
 */
package com.kt360.safe.anew.ui.weeklydining;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyChangeListActivity_ViewBinder implements ViewBinder<WeeklyChangeListActivity> {
  @Override
  public Unbinder bind(Finder finder, WeeklyChangeListActivity target, Object source) {
    return new WeeklyChangeListActivity_ViewBinding<>(target, finder, source);
  }
}
