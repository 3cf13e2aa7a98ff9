/*
 * Entry point the binding library uses for PatrolHistoryFragment; bind returns a
 * PatrolHistoryFragment_ViewBinding that looks up the views, wires the arrow clicks and serves as
 * the Unbinder.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolHistoryFragment_ViewBinder implements ViewBinder<PatrolHistoryFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PatrolHistoryFragment target, Object source) {
    return new PatrolHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
