/*
 * Butter Knife entry point that builds the activity's view binding over the given source and
 * returns it as its Unbinder.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyExceptionListActivity_ViewBinder implements ViewBinder<DailyExceptionListActivity> {
  @Override public Unbinder bind(Finder finder, DailyExceptionListActivity target, Object source) {
    return new DailyExceptionListActivity_ViewBinding<>(target, finder, source);
  }
}
