/*
 * Entry point the binding library uses for PatrolListActivity; bind returns a
 * PatrolListActivity_ViewBinding that serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolListActivity_ViewBinder implements ViewBinder<PatrolListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PatrolListActivity target, Object source) {
    return new PatrolListActivity_ViewBinding<>(target, finder, source);
  }
}
