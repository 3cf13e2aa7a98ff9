/*
 * Builds the view binding for the today's patrol fragment; the returned Unbinder later clears its
 * views and button listener.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolTodayFragment_ViewBinder implements ViewBinder<PatrolTodayFragment> {
  @Override
  public Unbinder bind(Finder finder, final PatrolTodayFragment target, Object source) {
    return new PatrolTodayFragment_ViewBinding<>(target, finder, source);
  }
}
