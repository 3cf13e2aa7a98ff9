/*
 * Builds the view binding for the patrolling screen and returns it as the Unbinder that later
 * releases that screen's views.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolingActivity_ViewBinder implements ViewBinder<PatrolingActivity> {
  @Override
  public Unbinder bind(Finder finder, final PatrolingActivity target, Object source) {
    return new PatrolingActivity_ViewBinding<>(target, finder, source);
  }
}
