/*
 * Creates the binding that attaches recyclerView to its layout view for a DailyPointInfoFragment;
 * the returned Unbinder reverses it.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPointInfoFragment_ViewBinder implements ViewBinder<DailyPointInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, DailyPointInfoFragment target, Object source) {
    return new DailyPointInfoFragment_ViewBinding<>(target, finder, source);
  }
}
