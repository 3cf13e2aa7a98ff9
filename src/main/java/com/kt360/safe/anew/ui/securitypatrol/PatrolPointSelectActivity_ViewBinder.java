/*
 * Builds the view binding for the patrol point selection screen; the returned Unbinder later
 * clears its views and click listener.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolPointSelectActivity_ViewBinder implements ViewBinder<PatrolPointSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, final PatrolPointSelectActivity target, Object source) {
    return new PatrolPointSelectActivity_ViewBinding<>(target, finder, source);
  }
}
