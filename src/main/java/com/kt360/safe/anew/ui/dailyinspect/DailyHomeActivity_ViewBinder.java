/*
 * Butter Knife entry point that builds the home activity's view binding over the given source and
 * returns it as its Unbinder.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyHomeActivity_ViewBinder implements ViewBinder<DailyHomeActivity> {
  @Override public Unbinder bind(Finder finder, DailyHomeActivity target, Object source) {
    return new DailyHomeActivity_ViewBinding<>(target, finder, source);
  }
}
