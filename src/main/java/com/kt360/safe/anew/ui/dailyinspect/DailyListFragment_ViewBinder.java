/*
 * Creates the DailyListFragment_ViewBinding that looks up the fragment's list and refresh layout;
 * the returned Unbinder later clears them.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyListFragment_ViewBinder implements ViewBinder<DailyListFragment> {
  @Override
  public Unbinder bind(Finder finder, DailyListFragment target, Object source) {
    return new DailyListFragment_ViewBinding<>(target, finder, source);
  }
}
